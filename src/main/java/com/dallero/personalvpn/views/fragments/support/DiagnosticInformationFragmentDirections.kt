/*
 * Supplies the navigation actions for the diagnostic information screen. Each function delegates
 * to the shared MobileNavigationDirections, so the screen adds no actions of its own, and the
 * private constructor prevents creating instances.
 */
package com.dallero.personalvpn.views.fragments.support

import androidx.navigation.NavDirections
import com.dallero.personalvpn.MobileNavigationDirections

class DiagnosticInformationFragmentDirections private constructor() {
  companion object {
    fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()

    fun actionToNavServiceList(): NavDirections =
        MobileNavigationDirections.actionToNavServiceList()

    fun actionToNavTutorialPrivacy(): NavDirections =
        MobileNavigationDirections.actionToNavTutorialPrivacy()
  }
}
