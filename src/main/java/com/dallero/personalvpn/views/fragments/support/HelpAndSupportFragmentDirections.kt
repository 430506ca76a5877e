/*
 * Supplies the navigation actions for the help and support screen. Two local actions lead to the
 * contact support and diagnostic information screens, and the rest delegate to the shared
 * MobileNavigationDirections.
 */
package com.dallero.personalvpn.views.fragments.support

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dallero.personalvpn.MobileNavigationDirections
import com.dallero.personalvpn.R

class HelpAndSupportFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections wraps just the action id, so both local transitions carry no
     * arguments.
     */
    fun actionNavHelpAndSupportToNavContactSupport(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_help_and_support_to_nav_contact_support)

    fun actionNavHelpAndSupportToNavDiagnosticInformation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_help_and_support_to_nav_diagnostic_information)

    fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()

    fun actionToNavServiceList(): NavDirections =
        MobileNavigationDirections.actionToNavServiceList()

    fun actionToNavTutorialPrivacy(): NavDirections =
        MobileNavigationDirections.actionToNavTutorialPrivacy()
  }
}
