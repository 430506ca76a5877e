/*
 * Collects a username and password for the IPsec connection in a frameless dialog and hands them
 * to the target fragment through LoginCallbackInterface. onCreate binds the callback and the
 * activity's private preferences. onCreateView builds the form, labels the buttons by target
 * request code and prefills any saved credentials. onClick validates the input, then stores,
 * clears or leaves the saved credentials before reporting. The password is kept in preferences
 * only in the form returned by CryptographyManager's general-key encryption, and it is decrypted
 * when the form is prefilled.
 */
package com.dallero.personalvpn.views.fragments.dialogfragments.credential

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallero.personalvpn.R
import com.dallero.personalvpn.controllers.managers.cryptography.CryptographyManager
import com.dallero.personalvpn.extensions.hideKeyboard
import com.dallero.personalvpn.interfaces.callbacks.LoginCallbackInterface
import com.dallero.personalvpn.utilities.general.SpannableUtilities

class IpsecCredentialDialogFragment: DialogFragment(), View.OnClickListener {

    /**
     * onClick calls this for both buttons, so it must be set before a press, either from a target
     * fragment in onCreate or by direct assignment.
     */
    lateinit var loginCallbackInterface: LoginCallbackInterface
    lateinit var usernameLayout: TextInputLayout
    lateinit var passwordLayout: TextInputLayout
    lateinit var usernameEditText: TextInputEditText
    lateinit var passwordEditText: TextInputEditText
    lateinit var submitButton: Button
    lateinit var cancelButton: Button
    lateinit var noAccountTextView: TextView
    lateinit var storeCredentialCheckBox: CheckBox

    /**
     * Activity-scoped private preferences holding the HasStoredCredentials flag, the Username and
     * the encrypted Password; it stays null if no activity is attached during onCreate.
     */
    var preferences: SharedPreferences? = null

    /**
     * Set in onCreateView so that onClick clears saved credentials for an unchecked box only when
     * some existed as the form opened.
     */
    var hasStoredCredentials: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
        if ( targetFragment != null ) {
            // The cast requires the target fragment to implement LoginCallbackInterface.
            loginCallbackInterface = targetFragment as LoginCallbackInterface
        }

        preferences = activity?.getPreferences(Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialogfragment_ipsec_credential, container, false)

        usernameLayout = view.findViewById(R.id.username_layout)
        passwordLayout = view.findViewById(R.id.password_layout)
        usernameEditText = view.findViewById(R.id.username_edittext)
        passwordEditText = view.findViewById(R.id.password_edittext)
        submitButton = view.findViewById(R.id.submit_button)
        cancelButton = view.findViewById(R.id.cancel_button)
        noAccountTextView = view.findViewById(R.id.no_account_textview)
        storeCredentialCheckBox = view.findViewById(R.id.store_credentials_checkbox)

        // Button labels depend on the request code the dialog was opened with
        submitButton.text = when(targetRequestCode) {
            0 -> getString(R.string.connect_button_label)
            1, 2 -> getString(R.string.save_button_label)
            else -> getString(R.string.save_button_label)
        }
        cancelButton.text = when(targetRequestCode) {
            0, 1 -> getString(R.string.cancel_button_label)
            2 -> getString(R.string.skip_button_label)
            else -> getString(R.string.cancel_button_label)
        }

        // The non-null assertions here and below rely on preferences having been found in
        // onCreate.
        hasStoredCredentials = preferences?.getBoolean("HasStoredCredentials", false)!!
        if ( hasStoredCredentials ) {
            storeCredentialCheckBox.isChecked = true
            usernameEditText.setText(preferences?.getString("Username", "")!!)
            // The stored password is ciphertext, so it is decrypted with the same general key that
            // storeCredentials used to encrypt it.
            passwordEditText.setText(CryptographyManager.getInstance(requireContext()).getPlainContentUsingGeneralKey(preferences?.getString("Password", "")!!))
        }

        // LinkMovementMethod makes the link spans in the SpannableUtilities string respond to
        // taps.
        noAccountTextView.movementMethod = LinkMovementMethod.getInstance()
        noAccountTextView.text = context?.let { SpannableUtilities.getGotoPersonalVpnWebsiteSpannableString(it) }

        submitButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The keyboard is hidden through the username field by the hideKeyboard extension whenever
        // the dialog closes, whichever button closed it.
        usernameEditText.hideKeyboard()
    }

    /**
     * Writes the flag, the plain username and the general-key-encrypted password in one editor;
     * apply updates memory at once and writes to disk in the background.
     */
    fun storeCredentials(username: String, password: String) {
        val editor = preferences?.edit()
        editor?.putBoolean("HasStoredCredentials", true)
        editor?.putString("Username", username)
        editor?.putString("Password", CryptographyManager.getInstance(requireContext()).getEncryptedContentUsingGeneralKey(password))
        editor?.apply()
    }

    /**
     * Putting a null string removes that key, so later reads return the supplied default.
     */
    fun removeCredentials() {
        val editor = preferences?.edit()
        editor?.putBoolean("HasStoredCredentials", false)
        editor?.putString("Username", null)
        editor?.putString("Password", null)
        editor?.apply()
    }

    override fun onClick(view: View?) {
        when ( view?.id ) {
            R.id.submit_button -> {
                // Trimming makes input of only spaces count as empty, and the trimmed values are
                // the ones stored and passed to the callback.
                var username = usernameEditText.text.toString().trim()
                var password = passwordEditText.text.toString().trim()

                // Clearing old errors first makes each press show only the current problems;
                // assigning error text below turns the display back on.
                usernameLayout.isErrorEnabled = false
                passwordLayout.isErrorEnabled = false
                if ( password.isEmpty() || username.isEmpty() ) {
                    if ( username.isEmpty() ) {
                        usernameLayout.error = getString(R.string.vpn_username_empty_error_text)
                    }
                    if ( password.isEmpty() ) {
                        passwordLayout.error = getString(R.string.vpn_password_empty_error_text)
                    }
                } else {
                    // With the box unchecked and nothing saved before, preferences are left
                    // untouched.
                    if ( storeCredentialCheckBox.isChecked ) {
                        storeCredentials(username, password)
                    } else if ( hasStoredCredentials ) {
                        removeCredentials()
                    }
                    dialog?.dismiss()
                    targetFragment
                    // Runs after dismissal and receives the trimmed values.
                    loginCallbackInterface.onLoginPositiveAction(username, password)
                }
            }
            R.id.cancel_button -> {
                dialog?.dismiss()
                // Both cancel and skip end here, and nothing is written to preferences.
                loginCallbackInterface.onLoginNegativeAction()
            }
        }
    }

}
