/*
 * Exposes the global actions of the shared navigation graph under this fragment's name; each
 * method returns what MobileNavigationDirections gives, and the private constructor leaves only
 * the companion methods usable.
 */
package com.dallero.personalvpn.views.fragments.preferences

import androidx.navigation.NavDirections
import com.dallero.personalvpn.MobileNavigationDirections

class DeleteAccountPreferencesFragmentDirections private constructor() {
  companion object {
    fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()

    fun actionToNavServiceList(): NavDirections =
        MobileNavigationDirections.actionToNavServiceList()

    fun actionToNavTutorialPrivacy(): NavDirections =
        MobileNavigationDirections.actionToNavTutorialPrivacy()
  }
}
