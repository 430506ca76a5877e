package com.dallero.personalvpn.views.fragments.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentPreferencesBinding
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Hosts the account, connection, protocol and DNS preferences in the nested preferences graph and
 * switches between them with the bottom navigation. whichPreferencesFragment names the tab to open
 * first ("Account", "Connection", "Protocol" or "Dns"); "None" keeps the graph's start.
 */
class PreferencesFragment : Fragment(), BottomNavigationView.OnNavigationItemSelectedListener {

    private lateinit var binding: FragmentPreferencesBinding
    private lateinit var preferencesNavController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHostFragment = childFragmentManager.findFragmentById(R.id.preferences_nav_host_fragment) as NavHostFragment
        preferencesNavController = navHostFragment.navController

        binding.bottomNavigationPreferences.setOnNavigationItemSelectedListener(this)
        val args = PreferencesFragmentArgs.fromBundle(arguments ?: Bundle())
        val firstTab = when (args.whichPreferencesFragment) {
            "Account" -> R.id.nav_preferences_account
            "Connection" -> R.id.nav_preferences_connection
            "Protocol" -> R.id.nav_preferences_protocol
            "Dns" -> R.id.nav_preferences_dns
            else -> null
        }
        if (savedInstanceState == null && firstTab != null) {
            binding.bottomNavigationPreferences.selectedItemId = firstTab
        }
    }

    /** Each tab replaces the nested back stack, so back leaves the preferences. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (preferencesNavController.currentDestination?.id != item.itemId) {
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.preferences_navigation, true).build()
            preferencesNavController.navigate(item.itemId, null, navOptions)
        }
        return true
    }
}
