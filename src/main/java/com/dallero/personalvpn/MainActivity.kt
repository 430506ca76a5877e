package com.dallero.personalvpn

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dallero.personalvpn.interfaces.DrawerLockManager
import com.dallero.personalvpn.interfaces.NavigationIconManager
import com.google.android.material.appbar.AppBarLayout

/**
 * The only activity: an action bar, the drawer and the host of the main navigation graph. It
 * chooses the first screen: the tutorial on a first run, else login.
 */
class MainActivity : AppCompatActivity(), DrawerLockManager, NavigationIconManager {

    lateinit var appbar: AppBarLayout
    private lateinit var toolbar: Toolbar
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        appbar = findViewById(R.id.appbar)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        drawerLayout = findViewById(R.id.drawer_layout)
        drawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name)
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.xml.mobile_navigation)
        graph.setStartDestination(startDestination())
        navController.setGraph(graph, null)
        // Screens that want no navigation icon hide it again when their view is created.
        navController.addOnDestinationChangedListener { _, _, _ -> hideNavigationIcon(false) }
    }

    private fun startDestination(): Int {
        val preferences = getPreferences(Context.MODE_PRIVATE)
        return if (preferences.getBoolean("ShouldLaunchTutorials", true)) R.id.nav_tutorial_privacy else R.id.nav_login
    }

    override fun lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun hideNavigationIcon(hide: Boolean) {
        drawerToggle.isDrawerIndicatorEnabled = !hide
        if (hide) toolbar.navigationIcon = null else drawerToggle.syncState()
    }

    override fun showCrossNavigationIcon() {
        drawerToggle.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel)
        drawerToggle.toolbarNavigationClickListener = View.OnClickListener { onBackPressedDispatcher.onBackPressed() }
        drawerToggle.isDrawerIndicatorEnabled = false
    }
}
