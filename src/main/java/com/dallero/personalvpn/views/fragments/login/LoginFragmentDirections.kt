/*
 * Supplies the navigation directions for leaving the login screen. Parameterless actions wrap a
 * fixed action id in ActionOnlyNavDirections. The service-list action also carries a "from" string
 * in its argument bundle. Global actions are forwarded unchanged to MobileNavigationDirections.
 * The private constructor leaves the companion functions as the only way to obtain directions.
 */
package com.dallero.personalvpn.views.fragments.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dallero.personalvpn.MobileNavigationDirections
import com.dallero.personalvpn.R

class LoginFragmentDirections private constructor() {
  data class ActionNavLoginToNavServiceList(
    val from: String = "login"
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_login_to_nav_service_list

    /**
     * A new Bundle is built on every read, so callers never share one; with the default value it
     * holds "from" mapped to "login".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("from", this.from)
        return result
      }
  }

  companion object {
    fun actionNavLoginToNavHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_login_to_nav_home)

    fun actionNavLoginToNavServiceList(from: String = "login"): NavDirections =
        ActionNavLoginToNavServiceList(from)

    fun actionNavLoginToNavPasswordRetrieval(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_login_to_nav_password_retrieval)

    fun actionToNavHome(): NavDirections = MobileNavigationDirections.actionToNavHome()

    fun actionToNavLogin(): NavDirections = MobileNavigationDirections.actionToNavLogin()

    fun actionToNavServiceList(): NavDirections = MobileNavigationDirections.actionToNavServiceList()

    fun actionToNavTutorialPrivacy(): NavDirections = MobileNavigationDirections.actionToNavTutorialPrivacy()
  }
}
