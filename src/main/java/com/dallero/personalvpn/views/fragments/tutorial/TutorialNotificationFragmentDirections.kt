/*
 * Builds the NavDirections available from the tutorial notification screen. Four global actions
 * come from MobileNavigationDirections, and the one screen-specific action, to login, is an
 * argument-free ActionOnlyNavDirections. The private constructor leaves the companion functions as
 * the only entry points.
 */
package com.dallero.personalvpn.views.fragments.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dallero.personalvpn.MobileNavigationDirections
import com.dallero.personalvpn.R

class TutorialNotificationFragmentDirections private constructor() {
  companion object {
    fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    fun actionToNavServiceList(): NavDirections = MobileNavigationDirections.actionToNavServiceList()

    fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()

    fun actionToNavTutorialPrivacy(): NavDirections = MobileNavigationDirections.actionToNavTutorialPrivacy()

    fun actionNavTutorialNotificationToNavLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_tutorial_notification_to_nav_login)
  }
}
