/*
 * Runs the contact support screen, where the user types a message, chooses whether to attach
 * diagnostic information, and taps a send action in the app bar. The options menu is enabled in
 * onCreate, inflated from menu_support, and recolored in onPrepareOptionsMenu. Its send item calls
 * sendEmailToContact, which reads the switch and the text at that moment and passes an email model
 * built by SharableModelBuilder to EmailSender.
 */
package com.dallero.personalvpn.views.fragments.support

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.controllers.managers.share.EmailSender
import com.dallero.personalvpn.controllers.managers.share.SharableModelBuilder
import com.dallero.personalvpn.extensions.hideKeyboard
import timber.log.Timber

class ContactSupportFragment : Fragment() {

    /**
     * Bound in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var includeDiagnosticInformationSwitch: Switch
    lateinit var contentEditText: AppCompatEditText

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Change appBar color
        activity?.let {
            // The cast requires the host activity to be MainActivity; any other host throws
            // ClassCastException here.
            val mainActivity = (it as MainActivity)
            mainActivity.appbar.
                            setBackgroundColor(mainActivity.resources.getColor(R.color.appBarColor))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected are not invoked.
        setHasOptionsMenu(true)
    }

    @SuppressLint("PrivateResource")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_support, menu)

        return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_contact_support, container, false)

        includeDiagnosticInformationSwitch = view.findViewById(R.id.include_diagnostic_information_switch)
        contentEditText = view.findViewById(R.id.content_edittext)

        // Diagnostic information is opted in by default each time the view is created.
        includeDiagnosticInformationSwitch.isChecked = true

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        Timber.d("Exiting View: Contact Support")
        // Hide keyboard
        hideKeyboard(contentEditText)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.menu_send -> {
                sendEmailToContact()
                // Returning true marks the click as consumed; any other item falls through to the
                // superclass result.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("PrivateResource")
    override fun onPrepareOptionsMenu(menu: Menu) {
        /**
         * This little bit of code changes the underlying colors of the text in the menu.
         */
        val menuSpan = SpannableString(getString(R.string.include_diagnostic_information_send))
        // Colors the whole title, from index 0 to its length, with colorAccent. The item is looked
        // up by id, so menu_send must be present in the inflated menu.
        menuSpan.setSpan(
                ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.colorAccent)
                ),
                0,
                menuSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        )
        menu.findItem(R.id.menu_send).title = menuSpan

        super.onPrepareOptionsMenu(menu)
    }

    private fun sendEmailToContact() {
        val currentCtx = context
        // The context is null when the fragment is not attached; in that case nothing is sent and
        // only a debug message is logged.
        if (null != currentCtx) {
            val isChecked = includeDiagnosticInformationSwitch.isChecked
            val contactMessage = contentEditText.text.toString()

            val emailSender = EmailSender(currentCtx)
            emailSender.sendEmail(SharableModelBuilder.getSupportEmail(currentCtx, isChecked, contactMessage))
        }else{
            Timber.d("Failed to send email to Support.")
        }
    }
}
