/*
 * Shows the tutorial step that offers to enable notifications, then leads to the login screen with
 * nav_login made the graph's start destination. The notify button hands a settings dialog, request
 * code 101 and the activity's private preferences to PermissionUtilities. The answer comes back
 * through onRequestPermissionsResult, or through onActivityResult when the user was sent to the
 * system notification settings, and both continue to login whatever the outcome. The not-now
 * button and the back button skip straight to login, and the drawer stays locked between onCreate
 * and onDestroy.
 */
package com.dallero.personalvpn.views.fragments.tutorial

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dallero.personalvpn.R
import com.dallero.personalvpn.interfaces.DrawerLockManager
import com.dallero.personalvpn.interfaces.NavigationIconManager
import com.dallero.personalvpn.utilities.general.DialogUtilities
import com.dallero.personalvpn.utilities.general.PermissionUtilities
import timber.log.Timber

class TutorialNotificationFragment : Fragment(), View.OnClickListener
{
    private lateinit var drawerLockManager: DrawerLockManager

    lateinit var notifyButton: Button
    lateinit var notNowButton: Button
    private lateinit var preferences: SharedPreferences
    lateinit var navController : NavController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            drawerLockManager = activity as DrawerLockManager
            drawerLockManager.lockDrawer()
            // Activity-level preferences opened in private mode; they are handed to the permission
            // check in onClick.
            preferences = it.getPreferences(Context.MODE_PRIVATE)
        }
    }

    //Inflate fragment, initialize navController, handle button click
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created before navController is assigned, which works because handleOnBackPressed only
        // reads it after onCreateView has returned.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val graph = navController.graph
                graph.setStartDestination(R.id.nav_login)
                navController.navigate(R.id.action_to_nav_login)
                navController.graph = graph
            }
        }
        val view = inflater.inflate(R.layout.fragment_tutorail_notification_permission, container, false)
        (activity as NavigationIconManager).hideNavigationIcon(true)

        notifyButton = view.findViewById(R.id.notify_button)
        notNowButton = view.findViewById(R.id.not_now_button)
        notifyButton.setOnClickListener(this)
        notNowButton.setOnClickListener(this)

        navController = findNavController()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        drawerLockManager.unlockDrawer()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.notify_button -> {
                // The dialog's action opens this app's notification settings; whether and when it
                // is shown is left to checkNotificationPermissionWithDialog.
                val dialog = DialogUtilities.makeAllowPermissionDialog(requireActivity(), R.string.enable_notification,
                    R.string.enable_notification_button) {
                    onNotificationSettingsClicked()
                }
                PermissionUtilities.checkNotificationPermissionWithDialog(this, dialog, 101, preferences)
            }
            R.id.not_now_button -> continueToLogin()
        }
    }


    private fun onNotificationSettingsClicked() {
        // EXTRA_APP_PACKAGE selects this app's own settings page, and request code 101 matches the
        // branch in onActivityResult.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().applicationContext.packageName)
        startActivityForResult(intent, 101)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("On activity result: Request Code: $requestCode, Result code: $resultCode, Data: $data")
        // Every request code leads to login, including 101 from the notification settings screen.
        when (requestCode) {
            101 -> {
                continueToLogin()
            }
            else -> {
                continueToLogin()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101 is handled, and grantResults isn't inspected, so a denial
        // continues to login just as a grant does.
        when (requestCode) {
            101 -> {
                Timber.d("request code: " + requestCode + " ;; result: " + grantResults)
                continueToLogin()
            }
        }
    }
    // Sets login as the start destination before navigating, then reassigns the graph, the same
    // sequence the back callback uses.
    private fun continueToLogin() {
        val graph = navController.graph
        graph.setStartDestination(R.id.nav_login)
        navController.navigate(R.id.action_nav_tutorial_notification_to_nav_login)
        navController.graph = graph
    }

}
