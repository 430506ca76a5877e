package com.dallero.personalvpn.controllers.managers.share

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.dallero.personalvpn.model.common.EmailModel

import timber.log.Timber

/**
 * Sends the given diagnostic email.
 */
class EmailSender(private val _context: Context) {

    /**
     * Launches system's default email sender activity to send the diagnostic email.
     * Shows a Toast when it fails to launch the correct activity, warning the user to do it manually.
     *
     * @param emailModel The email to be sent over the UI.
     */
    fun sendEmail(emailModel: EmailModel) {
        val addressArray = emailModel.addresses.toTypedArray()

        // SEND_MULTIPLE is used so the Uri list in EXTRA_STREAM can carry several attachments.
        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        emailIntent.type = "message/rfc822"

        emailIntent.putExtra(Intent.EXTRA_EMAIL, addressArray)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailModel.subject)
        val body = emailModel.body
        if (body != null) {
            // The body goes in as a one-item list; a null body leaves EXTRA_TEXT unset, while an
            // empty string still sets it.
            val stringList: ArrayList<String> = ArrayList()
            stringList.add(body)
            emailIntent.putExtra(Intent.EXTRA_TEXT, stringList)
        }

        Timber.d("Total attachments: ${emailModel.attachmentUris.size}")
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, emailModel.attachmentUris)

        // The attachment Uris are supplied through ClipData as well, so the receiver is able to read them.
        var clipData = ClipData.newRawUri("", Uri.EMPTY)
        // The clip starts with an empty placeholder item, so two attachments give three clip
        // items.
        for (uri in emailModel.attachmentUris) {
            clipData.addItem(ClipData.Item(uri))
        }
        emailIntent.clipData = clipData
        // Assignment replaces any earlier flags; only read access is granted.
        emailIntent.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION)


        try {
            _context.startActivity(emailIntent)
        } catch (ex: ActivityNotFoundException) {
            Timber.i("No email sender application found!")
            Toast.makeText(_context, "No email sender application found!", Toast.LENGTH_LONG).show()
        }
    }

}
