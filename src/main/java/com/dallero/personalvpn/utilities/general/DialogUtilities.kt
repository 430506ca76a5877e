/*
 * Builds the app's confirmation and notice dialogs in two styles. The first style returns a
 * MaterialAlertDialogBuilder themed with the shared overlay, with caller lambdas as button
 * listeners; the reset-password helper returns an already created AlertDialog. The second style
 * inflates a custom layout into a plain Dialog and wires its buttons by view id. Every function
 * returns its builder or Dialog without showing it, so the caller must call create() or show().
 * Most dialogs are made non-cancelable, which makes a button the only way out; the layout-based
 * ones dismiss themselves after running the supplied action.
 */
package com.dallero.personalvpn.utilities.general

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dallero.personalvpn.R

object DialogUtilities {

  /**
   * Each lambda is wrapped in DialogInterface.OnClickListener through its SAM constructor, and
   * `which` receives the button constant. With setCancelable(false), back presses and outside
   * touches are ignored, so exactly one of the two actions runs when the dialog closes.
   */
  fun getUpsertAndReconnectOnConnectedDialogBuilder(
    context: Context,
    changeServerLocationOnConnectedPositiveButtonAction: (dialog: DialogInterface, which: Int) -> Unit,
    changeServerLocationOnConnectedNegativeButtonAction: (dialog: DialogInterface, which: Int) -> Unit
  ): MaterialAlertDialogBuilder {
    val alertDialogBuilder = MaterialAlertDialogBuilder(
      context,
      R.style.ThemeOverlay_App_MaterialAlertDialog
    )

    alertDialogBuilder.setTitle(context.getString(R.string.change_server_location_on_connected_dialog_title))
    alertDialogBuilder.setMessage(context.getString(R.string.change_server_location_on_connected_dialog_message))
    alertDialogBuilder.setPositiveButton(
      context.getString(R.string.continue_button_label_text),
      DialogInterface.OnClickListener(changeServerLocationOnConnectedPositiveButtonAction)
    )
    alertDialogBuilder.setNegativeButton(
      context.getString(R.string.not_now_button_label),
      DialogInterface.OnClickListener(changeServerLocationOnConnectedNegativeButtonAction)
    )
    alertDialogBuilder.setCancelable(false)

    return alertDialogBuilder
  }

  /**
   * Unlike the other two-button builders, this one leaves cancelability at its default. If the
   * user dismisses it with back or an outside touch, neither lambda is called.
   */
  fun getDisconnectOnLogoutConfirmationDialogOnConnected(
    context: Context,
    disconnectOnLogoutPositiveButtonAction: (dialog: DialogInterface, which: Int) -> Unit,
    disconnectOnLogoutNegativeButtonAction: (dialog: DialogInterface, which: Int) -> Unit
  ): MaterialAlertDialogBuilder {
    return MaterialAlertDialogBuilder(
      context, R.style.ThemeOverlay_App_MaterialAlertDialog
    ).apply {
      setTitle(context.getString(R.string.logout_dialog_title))
      setMessage(context.getString(R.string.logout_dialog_message))
      setPositiveButton(
        context.getString(R.string.disconnect_button_label_text),
        DialogInterface.OnClickListener(disconnectOnLogoutPositiveButtonAction)
      )
      setNegativeButton(
        context.getString(R.string.not_now_button_label),
        DialogInterface.OnClickListener(disconnectOnLogoutNegativeButtonAction)
      )
    }
  }

  /**
   * There is a single button and the dialog is non-cancelable, so the positive action is the only
   * path out of this dialog.
   */
  fun getSwitchToActiveServiceDialogBuilder(
    context: Context,
    serviceExpiredPositiveButtonAction: (dialog: DialogInterface, which: Int) -> Unit
  ): MaterialAlertDialogBuilder {
    val alertDialogBuilder = MaterialAlertDialogBuilder(
      context,
      R.style.ThemeOverlay_App_MaterialAlertDialog
    )

    alertDialogBuilder.setTitle(
      context.getString(R.string.service_expired_alert_title)
    )
    alertDialogBuilder.setMessage(
      context.getString(R.string.service_expired_switching_to_only_active_service_alert_message)
    )
    alertDialogBuilder.setPositiveButton(
      context.getString(R.string.switch_button_label),
      DialogInterface.OnClickListener(serviceExpiredPositiveButtonAction)
    )
    alertDialogBuilder.setCancelable(false)

    return alertDialogBuilder
  }

  /**
   * It has the same title and structure as the switch dialog and differs only in its message and
   * button label.
   */
  fun getContinueToServiceListDialogBuilder(
    context: Context,
    serviceExpiredPositiveButtonAction: (dialog: DialogInterface, which: Int) -> Unit
  ): MaterialAlertDialogBuilder {
    val alertDialogBuilder = MaterialAlertDialogBuilder(
      context,
      R.style.ThemeOverlay_App_MaterialAlertDialog
    )

    alertDialogBuilder.setTitle(
      context.getString(R.string.service_expired_alert_title)
    )
    alertDialogBuilder.setMessage(
      context.getString(R.string.service_expired_continue_to_service_list_alert_message)
    )
    alertDialogBuilder.setPositiveButton(
      context.getString(R.string.continue_button_label_text),
      DialogInterface.OnClickListener(serviceExpiredPositiveButtonAction)
    )
    alertDialogBuilder.setCancelable(false)

    return alertDialogBuilder
  }

  /**
   * The builder sets no title and no buttons, and it is non-cancelable. The caller must add a
   * button or dismiss the dialog in code, or the user cannot close it.
   */
  fun deleteAccountConfirmationDialogBuilder(
    context: Context
  ): MaterialAlertDialogBuilder {
    val alertDialogBuilder = MaterialAlertDialogBuilder(
      context,
      R.style.ThemeOverlay_App_MaterialAlertDialog
    )

    alertDialogBuilder.setMessage(
      context.getString(R.string.delete_account_success)
    )
    alertDialogBuilder.setCancelable(false)

    return alertDialogBuilder
  }

  /**
   * Both actions are required, and because back and outside touches are blocked, one of them
   * always runs when the dialog closes.
   */
  fun customGatewayDeleteConfirmationDialogBuilder(
    context: Context,
    customGatewayDeleteConfirmationPositiveButtonAction: (dialog: DialogInterface, which: Int) -> Unit,
    customGatewayDeleteConfirmationNegativeButtonAction: (dialog: DialogInterface, which: Int) -> Unit
  ): MaterialAlertDialogBuilder {
    val alertDialogBuilder = MaterialAlertDialogBuilder(
      context,
      R.style.ThemeOverlay_App_MaterialAlertDialog
    )

    alertDialogBuilder.setTitle(context.getString(R.string.warning_label))
    alertDialogBuilder.setMessage(
      context.getString(R.string.delete_custom_gateway_alert_message)
    )
    alertDialogBuilder.setPositiveButton(
      context.getString(R.string.continue_button_label_text),
      DialogInterface.OnClickListener(customGatewayDeleteConfirmationPositiveButtonAction)
    )
    alertDialogBuilder.setNegativeButton(
      context.getString(R.string.not_now_button_label),
      DialogInterface.OnClickListener(customGatewayDeleteConfirmationNegativeButtonAction)
    )
    alertDialogBuilder.setCancelable(false)

    return alertDialogBuilder
  }

  /**
   * The dialog is returned already created, so callers only call show(). It stays cancelable, so
   * positiveAction never runs if the user backs out instead of pressing OK.
   */
  fun getResetPasswordCompletionConfirmationDialog(
    context: Context,
    positiveAction: (dialog: DialogInterface, which: Int) -> Unit
  ): AlertDialog {
    val builder = MaterialAlertDialogBuilder(
      context,
      R.style.ThemeOverlay_App_MaterialAlertDialog
    )

    builder.setTitle(context.getString(R.string.reset_password_succeeded_title))
    builder.setMessage(context.getString(R.string.reset_password_succeeded_message))
    builder.setPositiveButton(
      context.getString(R.string.ok_button_label),
      DialogInterface.OnClickListener(positiveAction)
    )

    return builder.create()
  }

  /**
   * The cancel button only dismisses the dialog. When positiveButtonAction is null, the allow
   * button gets no listener, so cancel becomes the only exit.
   */
  fun makeAllowPermissionDialog(
    activityContext: Activity,
    messageResId: Int,
    allowButtonTextResId: Int,
    positiveButtonAction: View.OnClickListener?
  ): Dialog = Dialog(activityContext).apply {
    setContentView(R.layout.dialog_allow_permission)
    setCancelable(false)

    // setText(Int) treats messageResId as a string resource id, so the argument must be an
    // R.string value and not a plain number.
    findViewById<TextView>(R.id.permission_description).setText(messageResId)

    findViewById<AppCompatButton>(R.id.cancel_button).setOnClickListener { dismiss() }

    val allowButton = findViewById<AppCompatButton>(R.id.allow_button)
    allowButton.setText(allowButtonTextResId)
    if (null != positiveButtonAction) {
      // The caller's action runs before dismiss(), so it still sees the dialog's views in place.
      allowButton.setOnClickListener { v ->
        positiveButtonAction.onClick(v)
        dismiss()
      }
    }
  }

  fun showDeleteAccountConfirmationDialog(
    activityContext: Activity,
    positiveButtonAction: View.OnClickListener?
  ): Dialog = Dialog(activityContext).apply {
    setContentView(R.layout.dialog_delete_account_confirmation)
    setCancelable(false)

    findViewById<AppCompatButton>(R.id.cancel_button).setOnClickListener { dismiss() }

    val deleteButton = findViewById<AppCompatButton>(R.id.delete_button)
    if (null != positiveButtonAction) {
      deleteButton.setOnClickListener {
        // The action receives the view with id `input` instead of the tapped button, so the
        // listener can read what the user entered in that view.
        positiveButtonAction.onClick(findViewById(R.id.input))
        dismiss()
      }
    }
  }

  /**
   * Only the delete button is wired here. With the dialog non-cancelable, that button is its only
   * exit, and only when an action is supplied.
   */
  fun showDeleteAccountConfirmationErrorDialog(
    activityContext: Activity,
    positiveButtonAction: View.OnClickListener?
  ): Dialog = Dialog(activityContext).apply {
    setContentView(R.layout.dialog_delete_account_confirmation_error)
    setCancelable(false)

    val deleteButton = findViewById<AppCompatButton>(R.id.delete_button)
    if (null != positiveButtonAction) {
      deleteButton.setOnClickListener { v ->
        positiveButtonAction.onClick(v)
        dismiss()
      }
    }
  }

  /**
   * This mirrors the confirmation dialog, but the action receives the tapped delete button itself.
   */
  fun showDeleteAccountWarningDialog(
    activityContext: Activity,
    positiveButtonAction: View.OnClickListener?
  ): Dialog = Dialog(activityContext).apply {
    setContentView(R.layout.dialog_delete_account_warning)
    setCancelable(false)

    findViewById<AppCompatButton>(R.id.cancel_button).setOnClickListener { dismiss() }

    val deleteButton = findViewById<AppCompatButton>(R.id.delete_button)
    if (null != positiveButtonAction) {
      deleteButton.setOnClickListener { v ->
        positiveButtonAction.onClick(v)
        dismiss()
      }
    }
  }
}
