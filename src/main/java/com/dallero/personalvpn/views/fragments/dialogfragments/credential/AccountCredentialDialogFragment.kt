/*
 * Shows a frameless dialog where the user enters the current and a new account password, checks
 * them, and hands them to a callback supplied by the target fragment. onCreate binds that callback
 * and the activity-scoped AccountViewModel. onCreateView finds the views and routes both buttons
 * to onClick. onViewCreated then fills in the username from the arguments and the remember-me box
 * from the stored credential. Submit runs validation, which calls the callback and dismisses only
 * on valid input, while cancel dismisses and reports the cancellation.
 */
package com.dallero.personalvpn.views.fragments.dialogfragments.credential

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallero.personalvpn.R
import com.dallero.personalvpn.extensions.hideKeyboard
import com.dallero.personalvpn.interfaces.callbacks.AccountPasswordUpdateCallbackInterface
import com.dallero.personalvpn.viewmodels.account.AccountViewModel
import timber.log.Timber

class AccountCredentialDialogFragment : DialogFragment(), View.OnClickListener {

  /**
   * Set in onCreate only when a target fragment exists, by a cast that throws if the target does
   * not implement the interface. onClick uses it without a check.
   */
  lateinit var accountPasswordUpdateCallbackInterface: AccountPasswordUpdateCallbackInterface

  lateinit var accountUsernameTextView : TextView

  lateinit var currentPasswordLayout : TextInputLayout
  lateinit var newPasswordLayout : TextInputLayout

  lateinit var currentPasswordEditText : TextInputEditText
  lateinit var newPasswordEditText : TextInputEditText

  lateinit var submitButton : Button
  lateinit var cancelButton : Button

  lateinit var rememberMeCheckBox : CheckBox

  private lateinit var accountViewModel: AccountViewModel

  lateinit var accountUsername : String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setStyle(STYLE_NO_FRAME, R.style.DialogTheme)

    targetFragment?.let { accountPasswordUpdateCallbackInterface = it as AccountPasswordUpdateCallbackInterface }

    // The model comes from the activity's store, so it is shared with other fragments of that
    // activity. If no activity is attached, the field stays unset and onViewCreated throws.
    activity?.let {
      accountViewModel = ViewModelProvider(it).get(AccountViewModel::class.java)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val rootView = inflater.inflate(R.layout.dialogfragment_account_credential, container, false)

    accountUsernameTextView = rootView.findViewById(R.id.account_username_textview)

    currentPasswordLayout = rootView.findViewById(R.id.current_password_layout)
    newPasswordLayout = rootView.findViewById(R.id.new_password_layout)

    currentPasswordEditText = rootView.findViewById(R.id.current_password_edittext)
    newPasswordEditText = rootView.findViewById(R.id.new_password_edittext)

    submitButton = rootView.findViewById(R.id.submit_button)
    cancelButton = rootView.findViewById(R.id.cancel_button)

    rememberMeCheckBox = rootView.findViewById(R.id.remember_me_checkbox)

    submitButton.setOnClickListener(this)
    cancelButton.setOnClickListener(this)

    return rootView
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    // Relies on onCreateView having already bound the edit text.
    currentPasswordEditText.hideKeyboard()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A missing arguments bundle or missing key both give an empty username, which is shown as is.
    accountUsername = arguments?.getString("account_username", "") ?: ""

    Timber.d("Account username: $accountUsername")

    accountUsernameTextView.text = accountUsername

    val storedAccountCredential = accountViewModel.getStoredAccountCredential()

    rememberMeCheckBox.isChecked = storedAccountCredential.hasStored
  }

  /**
   * Both inputs are trimmed, so whitespace-only text counts as empty. Errors are cleared first so
   * messages from an earlier attempt disappear. When both fields are empty, each gets its own
   * error in the same pass.
   */
  private fun validateAndChangeAccountPassword() {
    val currentPassword = currentPasswordEditText.text.toString().trim()
    val newPassword = newPasswordEditText.text.toString().trim()

    currentPasswordLayout.isErrorEnabled = false
    newPasswordLayout.isErrorEnabled = false

    if (newPassword.isEmpty() || currentPassword.isEmpty()) {
      if (currentPassword.isEmpty()) {
        currentPasswordLayout.error = getString(R.string.current_account_password_error_text)
      }

      if (newPassword.isEmpty()) {
        newPasswordLayout.error = getString(R.string.new_account_password_error_text)
      }
    } else {
      // The length is checked after trimming and only for the new password. For example, "
      // abc1234 " trims to 7 characters and gets the length error, while "abcd1234" (8) passes.
      if (newPassword.length >= 8) { // Check minimum password length
        doChangeAccountPassword(currentPassword, newPassword)

        // The dialog closes as soon as the callback returns, without waiting for any result of the
        // password change.
        dialog?.dismiss()
      } else {
        newPasswordLayout.error = getString(R.string.new_account_password_length_error_text)
      }
    }
  }

  private fun doChangeAccountPassword(currentPassword: String, newPassword: String) {
    accountPasswordUpdateCallbackInterface.onUpdateAccountPassword(currentPassword, newPassword)
  }

  override fun onClick(view: View?) {
    // Clicks from any view other than the two buttons fall through and do nothing.
    when(view?.id){
      R.id.submit_button->{
        validateAndChangeAccountPassword()
      }
      R.id.cancel_button -> {
        dialog?.dismiss()

        accountPasswordUpdateCallbackInterface.onUpdateAccountPasswordCancelled()
      }
    }
  }
}
