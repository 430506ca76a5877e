/*
 * Supplies the navigation actions for the contact support screen. Every function delegates to the
 * shared MobileNavigationDirections, so this screen defines no actions of its own, and the private
 * constructor prevents instantiation.
 */
package com.dallero.personalvpn.views.fragments.support

import androidx.navigation.NavDirections
import com.dallero.personalvpn.MobileNavigationDirections

class ContactSupportFragmentDirections private constructor() {
  companion object {
    fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()

    fun actionToNavServiceList(): NavDirections =
        MobileNavigationDirections.actionToNavServiceList()

    fun actionToNavTutorialPrivacy(): NavDirections =
        MobileNavigationDirections.actionToNavTutorialPrivacy()
  }
}
