/*
 * Defers one of two static WireguardService notification calls on the stored service until run()
 * executes, with kind choosing which one.
 */
package com.dallero.personalvpn.services;

public final class WireguardServiceRunnable implements Runnable {
  // Selects which WireguardService action run() forwards to.
  public final int kind;
  public final WireguardService service;

  public WireguardServiceRunnable(WireguardService service, int kind) {
    this.kind = kind;
    this.service = service;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      // Only kind 0 shows the notification. Every other value, negatives included, hides it.
      case 0:
        WireguardService.showForegroundNotification(this.service);
        return;
      default:
        WireguardService.hideForegroundNotification(this.service);
        return;
    }
  }
}
