/*
 * Builds navigation directions for actions that start at the home destination. The two actions
 * that take an argument are data classes that put one String into a Bundle under a fixed key. The
 * other factories return ActionOnlyNavDirections, which carry no arguments, or pass through to the
 * shared global actions in MobileNavigationDirections. The private constructor leaves the
 * companion factories as the only entry points.
 */
package com.dallero.personalvpn.views.fragments.home

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dallero.personalvpn.MobileNavigationDirections
import com.dallero.personalvpn.R

class HomeFragmentDirections private constructor() {
  /**
   * The "whichPreferencesFragment" key must match the argument name declared on the preferences
   * destination. If the caller gives no value, "None" is sent.
   */
  data class ActionNavHomeToNavPreferences(
    val whichPreferencesFragment: String = "None"
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_home_to_nav_preferences

    /**
     * Each access builds a new Bundle from the current property value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("whichPreferencesFragment", this.whichPreferencesFragment)
        return result
      }
  }

  /**
   * The "from" argument lets the service list know where it was opened from, with "home" as the
   * default.
   */
  data class ActionNavHomeToNavServiceList(
    val from: String = "home"
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_home_to_nav_service_list

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("from", this.from)
        return result
      }
  }

  companion object {
    public fun actionNavHomeToNavPreferences(whichPreferencesFragment: String = "None"):
        NavDirections = ActionNavHomeToNavPreferences(whichPreferencesFragment)

    public fun actionNavHomeToNavServiceList(from: String = "home"): NavDirections =
        ActionNavHomeToNavServiceList(from)

    public fun actionNavHomeToNavServerList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_to_nav_server_list)

    public fun actionNavHomeToNavHelpAndSupport(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_to_nav_help_and_support)

    /**
     * These four global actions are not owned by home and are forwarded unchanged from
     * MobileNavigationDirections.
     */
    public fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    public fun actionToNavServiceList(): NavDirections =
        MobileNavigationDirections.actionToNavServiceList()

    public fun actionToNavTutorialPrivacy(): NavDirections =
        MobileNavigationDirections.actionToNavTutorialPrivacy()

    public fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()
  }
}
