/*
 * Shows the service username and asks for a new service password in a frameless dialog, reporting
 * the result to the target fragment through ServicePasswordUpdateCallbackInterface. onCreate binds
 * the callback, onCreateView wires the two buttons, and onViewCreated fills in the username from
 * the fragment arguments. An update sends a non-empty trimmed password to the callback and closes
 * the dialog. Cancel closes it and reports the cancellation. The dialog stores nothing itself.
 */
package com.dallero.personalvpn.views.fragments.dialogfragments.credential

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallero.personalvpn.R
import com.dallero.personalvpn.extensions.hideKeyboard
import com.dallero.personalvpn.interfaces.callbacks.ServicePasswordUpdateCallbackInterface
import com.dallero.personalvpn.utilities.formatters.ServiceInformationFormatter

import timber.log.Timber

class ServiceCredentialDialogFragment: DialogFragment(), View.OnClickListener {

    /**
     * Must be set before any button press, either from a target fragment in onCreate or by direct
     * assignment.
     */
    lateinit var servicePasswordUpdateCallbackInterface: ServicePasswordUpdateCallbackInterface
    /**
     * Filled in onViewCreated from the service_username argument, falling back to empty when it is
     * absent.
     */
    lateinit var serviceUsername: String

    lateinit var serviceUsernameTextView: TextView
    lateinit var newPasswordLayout: TextInputLayout
    lateinit var newPasswordEditText: TextInputEditText
    lateinit var updateButton: Button
    lateinit var cancelButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
        if ( targetFragment != null ) {
            // The cast requires the target fragment to implement
            // ServicePasswordUpdateCallbackInterface.
            servicePasswordUpdateCallbackInterface = targetFragment as ServicePasswordUpdateCallbackInterface
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialogfragment_service_credential, container, false)

        serviceUsernameTextView = view.findViewById(R.id.service_username_textview)
        newPasswordLayout = view.findViewById(R.id.new_password_layout)
        newPasswordEditText = view.findViewById(R.id.new_password_edittext)
        updateButton = view.findViewById(R.id.update_button)
        cancelButton = view.findViewById(R.id.cancel_button)

        updateButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done here rather than in onCreate because the result is written into
        // serviceUsernameTextView, which exists only after onCreateView.
        serviceUsername = arguments?.getString("service_username", "") ?: ""
        val formattedUsername = ServiceInformationFormatter.serviceDisplayUsernameFormatter(serviceUsername)

        Timber.d("Service username: $formattedUsername")
        serviceUsernameTextView.text = formattedUsername
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The keyboard is hidden through the password field on every dismissal.
        newPasswordEditText.hideKeyboard()
    }

    private fun doChangeAccountPassword(newPassword: String) {
        servicePasswordUpdateCallbackInterface.onUpdateServicePassword(newPassword)
    }

    private fun validateAndChangeServicePassword() {
        // Trimming makes a password of only spaces count as empty and strips surrounding spaces
        // from a real one.
        val newPassword = newPasswordEditText.text.toString().trim()

        // Clears any earlier error so that a valid retry removes the message.
        newPasswordLayout.isErrorEnabled = false

        if ( newPassword.isNotEmpty() ) {
            // The callback runs before dismissal, unlike the IPsec dialog, which dismisses first.
            doChangeAccountPassword(newPassword)
            dialog?.dismiss()
        } else if ( newPassword.isEmpty() ){
            // Setting error text turns the error display back on, and the dialog stays open for
            // another try.
            newPasswordLayout.error = getString(R.string.new_service_password_empty_error_text)
        }
    }

    override fun onClick(view: View?) {
        when ( view?.id ) {
            R.id.update_button -> {
                validateAndChangeServicePassword()
            }
            R.id.cancel_button -> {
                // Dismisses first, then reports the cancellation, and no password reaches the
                // callback.
                dialog?.dismiss()
                servicePasswordUpdateCallbackInterface.onUpdateServicePasswordCancelled()
            }
        }
    }

}
