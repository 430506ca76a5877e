/*
 * Supplies the navigation actions available from the search screen, each returned as NavDirections
 * with no arguments. One is this screen's own action to home, and the rest pass through to
 * MobileNavigationDirections.
 */
package com.dallero.personalvpn.views.fragments.servers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dallero.personalvpn.MobileNavigationDirections
import com.dallero.personalvpn.R

/**
 * The private constructor means these directions are reached only through the companion.
 */
class ServerLocationListBySearchFragmentDirections private constructor() {
  companion object {
    fun actionNavServerListBySearchNavHome(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_server_list_by_search_nav_home)

    fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()

    fun actionToNavServiceList(): NavDirections = MobileNavigationDirections.actionToNavServiceList()

    fun actionToNavTutorialPrivacy(): NavDirections = MobileNavigationDirections.actionToNavTutorialPrivacy()
  }
}
