/*
 * Builds the NavDirections available from the tutorial configure screen. The four global actions
 * are delegated to MobileNavigationDirections, and the two screen-specific actions, to the
 * notification step and to login, are ActionOnlyNavDirections carrying no arguments. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.dallero.personalvpn.views.fragments.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dallero.personalvpn.MobileNavigationDirections
import com.dallero.personalvpn.R

class TutorialConfigureFragmentDirections private constructor() {
  companion object {
    fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    fun actionToNavServiceList(): NavDirections = MobileNavigationDirections.actionToNavServiceList()

    fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()

    fun actionToNavTutorialPrivacy(): NavDirections = MobileNavigationDirections.actionToNavTutorialPrivacy()

    fun actionNavTutorialConfigureToNavTutorialNotification(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_tutorial_configure_to_nav_tutorial_notification)

    fun actionNavTutorialConfigureToNavLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_tutorial_configure_to_nav_login)
  }
}
