/*
 * A bottom-anchored dialog that offers four rows: rate the app in the store, send a review by
 * email, later, and cancel. onCreate sets a frameless theme, onCreateDialog places the window at
 * the bottom centre, and onCreateView inflates the layout and registers this fragment as the click
 * listener for all four rows. onClick acts on the clicked view's id and then closes the dialog,
 * whichever row was chosen.
 */
package com.dallero.personalvpn.views.fragments.dialogfragments.ratingreview

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment

import com.dallero.personalvpn.R
import com.dallero.personalvpn.controllers.managers.share.EmailSender
import com.dallero.personalvpn.controllers.managers.share.SharableModelBuilder
import com.dallero.personalvpn.extensions.setOnRowClickListener

import timber.log.Timber

/**
 * This class asks user to either rate the app on playstore or send a review via email, and also shows
 * 'later' and cancel options that just close the dialog.
 */
class RatingReviewDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; these must not be read before that call.
     */
    private lateinit var rateViewGroup: Group
    private lateinit var reviewViewGroup: Group
    private lateinit var laterViewGroup: Group
    private lateinit var cancelButton: Button

    /**
     * Tries the store app's market: URI first, and opens the web store page only when no activity
     * can handle that URI.
     */
    private fun opentApplicationInStore() {
        val uri = Uri.parse("market://details?id=${context?.packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=${context?.packageName}")
                )
            )
        }
    }

    /**
     * When the fragment has no context, for example after it is detached, no email is sent and
     * only a debug line is logged.
     */
    private fun sendReviewEmail() {
        context?.let {
            EmailSender(it).sendEmail(SharableModelBuilder.getReviewEmail())
        } ?: Timber.d("Failed to send review email.")
    }

    /**
     * The later and cancel ids fall into the empty branch, so they only dismiss the dialog.
     * Dismissing comes after the rate or review action has been started.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rate_group -> {
                opentApplicationInStore()
            }
            R.id.review_group -> {
                sendReviewEmail()
            }
            else -> {}
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame, so the appearance comes from the layout
        // and RateDialogTheme.
        setStyle(STYLE_NO_FRAME, R.style.RateDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // A freshly built LayoutParams replaces the window attributes as a whole. Apart from
        // gravity, every field keeps the defaults of a new LayoutParams.
        val lp: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
        window!!.attributes = lp
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialogfragment_rate_and_review, container, false)
        rateViewGroup = view.findViewById(R.id.rate_group)
        reviewViewGroup = view.findViewById(R.id.review_group)
        laterViewGroup = view.findViewById(R.id.later_group)
        cancelButton = view.findViewById(R.id.cancel_button)

        // Each of the four controls reports to onClick, which tells them apart by view id.
        rateViewGroup.setOnRowClickListener(this)
        reviewViewGroup.setOnRowClickListener(this)
        laterViewGroup.setOnRowClickListener(this)
        cancelButton.setOnClickListener(this)

        return view
    }
}
