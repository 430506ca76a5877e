/*
 * Click listener that passes its dialog and the clicked view to one of three DialogUtilities
 * dismiss handlers, chosen by kind.
 */
package com.dallero.personalvpn.utilities.general;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
  // Selects which DialogUtilities handler onClick() forwards to.
  public final int kind;
  public final Dialog dialog;

  public DialogDismissClickListener(Dialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        DialogUtilities.dismissAllowPermissionDialog(this.dialog, view);
        return;
      case 1:
        DialogUtilities.dismissDeleteAccountConfirmationDialog(this.dialog, view);
        return;
      // Any kind other than 0 or 1, including negatives, goes to the delete-account warning
      // dismissal.
      default:
        DialogUtilities.dismissDeleteAccountWarningDialog(this.dialog, view);
        return;
    }
  }
}
