/*
 * Supplies the navigation actions for the home, login, service list and privacy tutorial
 * destinations; each wraps only an action id in ActionOnlyNavDirections, so no arguments are
 * passed.
 */
package com.dallero.personalvpn

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MobileNavigationDirections private constructor() {
    companion object {
        fun actionToNavHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_nav_home)

        fun actionToNavLogin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_nav_login)

        fun actionToNavServiceList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_nav_service_list)

        fun actionToNavTutorialPrivacy(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_nav_tutorial_privacy)
    }
}
