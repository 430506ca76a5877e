/*
 * Supplies the navigation actions for the service list screen as companion functions; the private
 * constructor means the class is never instantiated.
 */
package com.dallero.personalvpn.views.fragments.service

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dallero.personalvpn.MobileNavigationDirections
import com.dallero.personalvpn.R

class ServiceListBaseFragmentDirections private constructor() {
  companion object {
    /**
     * This is the only action defined here, and it is wrapped in ActionOnlyNavDirections, which
     * carries just the action id and no arguments. The remaining functions delegate to the shared
     * MobileNavigationDirections.
     */
    fun actionNavServiceListToNavHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_service_list_to_nav_home)

    fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()

    fun actionToNavServiceList(): NavDirections =
        MobileNavigationDirections.actionToNavServiceList()

    fun actionToNavTutorialPrivacy(): NavDirections =
        MobileNavigationDirections.actionToNavTutorialPrivacy()
  }
}
