/*
 * Builds navigation directions from the tutorial privacy destination. The companion exposes global
 * actions taken from MobileNavigationDirections and one local action to the configure step, each
 * with no arguments, ready for NavController.navigate. The private constructor leaves the
 * companion as the only way in.
 */
package com.dallero.personalvpn.views.fragments.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dallero.personalvpn.MobileNavigationDirections
import com.dallero.personalvpn.R

class TutorialPrivacyFragmentDirections private constructor() {
  companion object {
    fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()

    fun actionToNavServiceList(): NavDirections =
        MobileNavigationDirections.actionToNavServiceList()

    fun actionToNavTutorialPrivacy(): NavDirections =
        MobileNavigationDirections.actionToNavTutorialPrivacy()

    /**
     * Wraps the same action id that TutorialPrivacyFragment.onClick navigates with directly.
     */
    fun actionNavTutorialPrivacyToNavTutorialConfigure(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_tutorial_privacy_to_nav_tutorial_configure)
  }
}
