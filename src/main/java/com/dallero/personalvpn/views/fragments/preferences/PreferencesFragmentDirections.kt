/*
 * Exposes the navigation actions available from the preferences screen. Each one delegates to the
 * matching global action in MobileNavigationDirections, so it returns the same NavDirections used
 * elsewhere. The private constructor leaves only the companion functions usable.
 */
package com.dallero.personalvpn.views.fragments.preferences

import androidx.navigation.NavDirections

import com.dallero.personalvpn.MobileNavigationDirections

public class PreferencesFragmentDirections private constructor() {
  public companion object {
    public fun actionToNavTutorialPrivacy(): NavDirections =
        MobileNavigationDirections.actionToNavTutorialPrivacy()

    public fun actionToNavServiceList(): NavDirections =
        MobileNavigationDirections.actionToNavServiceList()

    public fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    public fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()
  }
}
