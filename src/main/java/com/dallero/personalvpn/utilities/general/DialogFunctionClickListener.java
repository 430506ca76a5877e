/*
 * Dialog button listener that routes a click to one of twelve static handlers, chosen by kind.
 * Each handler gets the stored target, the DialogInterface and the pressed button's which value.
 * Most handlers live in DialogUtilities. Kinds 9 and 10 go to ServiceListBaseFragment, and the
 * fallback goes to CertificateUtilities.
 */
package com.dallero.personalvpn.utilities.general;

import android.content.Context;
import android.content.DialogInterface;

import com.dallero.personalvpn.views.fragments.service.ServiceListBaseFragment;

import kotlin.jvm.functions.Function2;

public final class DialogFunctionClickListener implements DialogInterface.OnClickListener {
  // Selects which handler onClick() forwards to; target is a Function2 or, for the last case, a Context.
  public final int kind;
  /**
   * Typed as Object because the needed type depends on kind. The cast happens only in onClick, so
   * a target that does not match its kind is accepted at construction and throws
   * ClassCastException on the first click.
   */
  public final Object target;

  public DialogFunctionClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // Kinds come in pairs: 0/1 upsert positive/negative, 2/3 custom-gateway delete, 4/5 disconnect
    // on logout. 6, 7 and 8 are single actions.
    switch (this.kind) {
      case 0:
        DialogUtilities.invokeUpsertPositiveAction((Function2) this.target, dialogInterface, which);
        return;
      case 1:
        DialogUtilities.invokeUpsertNegativeAction((Function2) this.target, dialogInterface, which);
        return;
      case 2:
        DialogUtilities.invokeCustomGatewayDeletePositiveAction((Function2) this.target, dialogInterface, which);
        return;
      case 3:
        DialogUtilities.invokeCustomGatewayDeleteNegativeAction((Function2) this.target, dialogInterface, which);
        return;
      case 4:
        DialogUtilities.invokeDisconnectOnLogoutPositiveAction((Function2) this.target, dialogInterface, which);
        return;
      case 5:
        DialogUtilities.invokeDisconnectOnLogoutNegativeAction((Function2) this.target, dialogInterface, which);
        return;
      case 6:
        DialogUtilities.invokeResetPasswordCompletionAction((Function2) this.target, dialogInterface, which);
        return;
      case 7:
        DialogUtilities.invokeSwitchToActiveServiceAction((Function2) this.target, dialogInterface, which);
        return;
      case 8:
        DialogUtilities.invokeContinueToServiceListAction((Function2) this.target, dialogInterface, which);
        return;
      // Kinds 9 and 10 still expect a Function2, but dispatch to the fragment's own switch
      // handlers.
      case 9:
        ServiceListBaseFragment.onSwitchPositiveClick((Function2) this.target, dialogInterface, which);
        return;
      case 10:
        ServiceListBaseFragment.onSwitchNegativeClick((Function2) this.target, dialogInterface, which);
        return;
      // Every kind above 10, and every negative kind, lands here and needs a Context target
      // instead of a Function2.
      default:
        CertificateUtilities.confirmInstallCertificate((Context) this.target, dialogInterface, which);
        return;
    }
  }
}
