/*
 * Click listener that forwards the stored listener, the dialog and the clicked view to one of four
 * DialogUtilities action handlers, chosen by kind. Nothing is dispatched until a click arrives.
 */
package com.dallero.personalvpn.utilities.general;

import android.app.Dialog;
import android.view.View;

public final class DialogChainClickListener implements View.OnClickListener {
  // Selects which DialogUtilities handler onClick() forwards to.
  public final int kind;
  public final Dialog dialog;
  public final View.OnClickListener listener;

  public DialogChainClickListener(View.OnClickListener listener, Dialog dialog, int kind) {
    this.kind = kind;
    this.listener = listener;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // 0 goes to allow-permission, 1 to delete-account confirmation and 2 to delete-account
    // warning. Any other value, for example 3 or -1, goes to the confirmation-error handler.
    switch (this.kind) {
      case 0:
        DialogUtilities.invokeAllowPermissionAction(this.listener, this.dialog, view);
        return;
      case 1:
        DialogUtilities.invokeDeleteAccountConfirmationAction(this.listener, this.dialog, view);
        return;
      case 2:
        DialogUtilities.invokeDeleteAccountWarningAction(this.listener, this.dialog, view);
        return;
      default:
        DialogUtilities.invokeDeleteAccountConfirmationErrorAction(this.listener, this.dialog, view);
        return;
    }
  }
}
