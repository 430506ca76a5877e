/*
 * Forwards the four global actions reachable from password retrieval to
 * MobileNavigationDirections, adding no action ids or arguments of its own; the private
 * constructor leaves only the companion functions usable.
 */
package com.dallero.personalvpn.views.fragments.login

import androidx.navigation.NavDirections
import com.dallero.personalvpn.MobileNavigationDirections

class PasswordRetrievalFragmentDirections private constructor() {
  companion object {
    fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()

    fun actionToNavServiceList(): NavDirections = MobileNavigationDirections.actionToNavServiceList()

    fun actionToNavTutorialPrivacy(): NavDirections = MobileNavigationDirections.actionToNavTutorialPrivacy()
  }
}
