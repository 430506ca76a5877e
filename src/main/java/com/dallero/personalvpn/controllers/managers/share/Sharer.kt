package com.dallero.personalvpn.controllers.managers.share

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.dallero.personalvpn.model.common.SharableModel

import timber.log.Timber

/**
 * Launches the generic sharing intent over the UI.
 */
class Sharer(private val _context: Context) {

    /**
     * Launches the system's default "sharing options" UI to manage the Sharable Model.
     * Shows a Toast when it fails to launch the correct activity.
     *
     * @param sharableModel The model to be shared.
     */
    fun shareLogs(sharableModel: SharableModel) {
        // Uris go only through EXTRA_STREAM here; no ClipData is set, unlike EmailSender.
        val sharingIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        sharingIntent.type = "text/*"
        // An empty attachment list is not rejected; the intent is still sent.
        Timber.d("Total attachments: ${sharableModel.attachmentUris.size}")
        sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, sharableModel.attachmentUris)
        sharingIntent.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION) // grant read access to the attached Uris
        try {
            // A missing target app only shows a Toast; the failure is not passed back to the
            // caller.
            _context.startActivity(sharingIntent)
        } catch (ex: ActivityNotFoundException) {
            Timber.i("No sharable application found!")
            Toast.makeText(_context, "No sharable application found!", Toast.LENGTH_LONG).show()
        }
    }

}
