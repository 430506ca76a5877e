/*
 * Shows the tutorial step that asks the user to let the app set up its VPN, then moves on to
 * either the notification-permission step or the login screen. The continue button and a
 * HomeViewModel flag both lead into VpnService.prepare. When the system needs consent, it launches
 * its dialog under request code 100, and onActivityResult resumes the flow through
 * continueToLogin. The drawer stays locked from onCreate until onDestroy, and the host activity
 * must implement both DrawerLockManager and NavigationIconManager.
 */
package com.dallero.personalvpn.views.fragments.tutorial

import android.Manifest
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dallero.personalvpn.R
import com.dallero.personalvpn.interfaces.DrawerLockManager
import com.dallero.personalvpn.interfaces.NavigationIconManager
import com.dallero.personalvpn.utilities.general.PermissionUtilities
import com.dallero.personalvpn.viewmodels.home.HomeViewModel
import timber.log.Timber

class TutorialConfigureFragment : Fragment(), View.OnClickListener
{
    private lateinit var drawerLockManager: DrawerLockManager

    lateinit var continueButton: Button
    lateinit var navController: NavController
    private lateinit var homeViewModel:HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The cast throws ClassCastException if the host activity doesn't implement
            // DrawerLockManager; the lock taken here is released in onDestroy.
            drawerLockManager = activity as DrawerLockManager
            drawerLockManager.lockDrawer()
            // Scoped to the activity, so this fragment shares the same HomeViewModel instance, and
            // its IPsec-prepared flag, with other fragments of that activity.
            homeViewModel = ViewModelProvider(it).get(HomeViewModel::class.java)
        }


    }

    //Inflate fragment, initialize navController, handle button click
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tutorial_configure_vpn, container, false)
        // Back press doesn't return to earlier tutorial steps: it makes login the start
        // destination, navigates there and writes the edited graph back to the controller.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val graph = navController.graph
                graph.setStartDestination(R.id.nav_login)
                navController.navigate(R.id.action_to_nav_login)
                navController.graph = graph
            }
        }
        (activity as NavigationIconManager).hideNavigationIcon(true)

        continueButton = view.findViewById(R.id.continue_button)
        continueButton.setOnClickListener(this)

        navController = findNavController()
        // Registered with viewLifecycleOwner, so the callback is removed when this fragment's view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // The flag works as a one-shot event: null means nothing is pending, and each non-null
        // value is cleared with postValue(null) before it is acted on, so a re-attached observer
        // doesn't repeat the navigation.
        homeViewModel.isIpsecPreparedLiveData().observe(viewLifecycleOwner) { it ->
            if (null == it) return@observe
            homeViewModel.isIpsecPreparedLiveData()
                .postValue(null)
            when (it) {
                true -> {
                    Timber.d("Vpn already prepared.")
                    continueToLogin()
                }
                false -> {
                    Timber.d("Vpn not prepared.")
                    prepareIpsecVpnService()
                }
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        drawerLockManager.unlockDrawer()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.continue_button -> prepareIpsecVpnService()
        }
    }

    private fun continueToLogin() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; for example, on API 34
        // without the grant the user goes to the notification step, while on API 32 they go
        // straight to login.
        if (Build.VERSION.SDK_INT >= 33
            && !PermissionUtilities.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
            // on android 13+, ask if we need to send notifications.
            navController.navigate(R.id.action_nav_tutorial_configure_to_nav_tutorial_notification)
        } else {
            // no notifications permission needed (android 12 or lower, or already granted).
            val graph = navController.graph
            graph.setStartDestination(R.id.nav_login)
            navController.navigate(R.id.action_nav_tutorial_configure_to_nav_login)
            navController.graph = graph
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("On activity result: Request Code: $requestCode, Result code: $resultCode, Data: $data")
        // Both branches go on to login whatever the result code, so a declined VPN consent doesn't
        // keep the user on this screen.
        when (requestCode) {
            100 -> {
                continueToLogin()
            }

            else -> {
                continueToLogin()
            }
        }
    }

    private fun prepareIpsecVpnService() {
        // VpnService.prepare returns an Intent for the system consent dialog when this app isn't
        // yet the prepared VPN, or null when it already is.
        val intent : Intent? = VpnService.prepare(context)
        if (intent != null) {
            startActivityForResult(intent, 100)
        } else {
            continueToLogin()
        }
    }
}
