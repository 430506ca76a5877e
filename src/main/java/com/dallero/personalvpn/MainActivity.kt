/*
 * onCreate sets up the whole activity: the toolbar and drawer toggle, three view models scoped to
 * the activity, a navigation graph whose start screen is picked at run time, RxBus subscriptions
 * and a local broadcast receiver. onDestroy releases the subscriptions and the receiver. When a
 * service expires, the expired event asks ServiceViewModel for the active service count, and the
 * count event then opens a dialog. Logout goes through MainViewModel's LiveData and ends with the
 * back stack cleared down to login. Fragments lock the drawer and change the navigation icon
 * through the DrawerLockManager and NavigationIconManager methods.
 */
package com.dallero.personalvpn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.dallero.personalvpn.controllers.synchronizers.service.ServiceSynchronizer
import com.dallero.personalvpn.databinding.NavCustomMainBinding
import com.dallero.personalvpn.interfaces.DrawerLockManager
import com.dallero.personalvpn.interfaces.NavigationIconManager
import com.dallero.personalvpn.model.enums.ServiceStatus
import com.dallero.personalvpn.rx.bus.RxBus
import com.dallero.personalvpn.rx.event.GetActiveServiceCountEvent
import com.dallero.personalvpn.rx.event.SelectedServiceExpiredEvent
import com.dallero.personalvpn.rx.event.ShowGeneralSnackEvent
import com.dallero.personalvpn.utilities.converters.DateConverter
import com.dallero.personalvpn.utilities.general.CertificateUtilities
import com.dallero.personalvpn.utilities.general.DialogUtilities
import com.dallero.personalvpn.viewmodels.MainViewModel
import com.dallero.personalvpn.viewmodels.home.HomeViewModel
import com.dallero.personalvpn.viewmodels.service.ServiceViewModel
import com.dallero.personalvpn.views.fragments.dialogfragments.ratingreview.RatingReviewDialogFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The only activity: an action bar, the drawer and the host of the main navigation graph. It
 * chooses the first screen: the tutorial on a first run, login when nobody is logged in, else the
 * service list or home. It shows what the app-wide view models and events ask for.
 */
class MainActivity : AppCompatActivity(), DrawerLockManager, NavigationIconManager {

    /**
     * Public, unlike the other views. It is assigned in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appbar: AppBarLayout
    private lateinit var toolbar: Toolbar
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var navController: NavController
    private lateinit var drawer: NavCustomMainBinding
    private lateinit var mainViewModel: MainViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var serviceViewModel: ServiceViewModel
    /**
     * These three subscriptions are made in onCreate and disposed in onDestroy, so the bus stops
     * calling into a destroyed activity.
     */
    private lateinit var snackEventDisposable: Disposable
    private lateinit var serviceExpiredEventDisposable: Disposable
    private lateinit var activeServiceCountEventDisposable: Disposable

    /**
     * onCreate registers it with LocalBroadcastManager for the "install_ca_certificates" action,
     * and onDestroy unregisters it. Every such broadcast opens the certificate install dialog on
     * this activity.
     */
    private val installCertificatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            CertificateUtilities.showInstallCertificateDialog(this@MainActivity)
        }
    }

    /**
     * The order of steps matters. The view models must exist before startDestination reads
     * mainViewModel. setUpDrawer must run before observeViewModels, because the observers write to
     * the drawer binding that setUpDrawer assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        appbar = findViewById(R.id.appbar)
        toolbar = findViewById(R.id.toolbar)
        // This must come before the drawer toggle and the supportActionBar title calls below,
        // which all act on this toolbar.
        setSupportActionBar(toolbar)

        drawerLayout = findViewById(R.id.drawer_layout)
        drawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name)
        drawerLayout.addDrawerListener(drawerToggle)
        // Makes the indicator match whether the drawer is open right now.
        drawerToggle.syncState()

        // Scoped to this activity, so fragments that ask the activity's ViewModelProvider get
        // these same instances.
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        serviceViewModel = ViewModelProvider(this).get(ServiceViewModel::class.java)

        // The cast throws if the nav_host_fragment container is missing or holds another fragment
        // type.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The graph is inflated here so its start destination can be set before setGraph builds
        // the first screen.
        val graph = navController.navInflater.inflate(R.xml.mobile_navigation)
        graph.setStartDestination(startDestination())
        navController.setGraph(graph, null)
        // Screens that want no navigation icon hide it again when their view is created. Each screen
        // shows its label from the graph; home (its VPN status) and the preferences set their own.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            hideNavigationIcon(false)
            // A destination with no label keeps the title that is already shown.
            destination.label?.let { supportActionBar?.title = it }
        }

        setUpDrawer()
        observeViewModels()
        // The snackbar is anchored on the drawer layout's first child, which must be a ViewGroup
        // or the cast throws. observeOn delivers each event on the main thread, where views may be
        // touched.
        snackEventDisposable = RxBus.listen(ShowGeneralSnackEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { Snackbar.make(drawerLayout.getChildAt(0) as ViewGroup, it.message, Snackbar.LENGTH_LONG).show() }
        // A selected service that the sync found over leads to the count of active services left.
        serviceExpiredEventDisposable = RxBus.listen(SelectedServiceExpiredEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { serviceViewModel.getActiveServiceCountAsync() }
        // Answers the count with a dialog. showServiceExpiredDialog handles a count of exactly 1
        // differently from any other count.
        activeServiceCountEventDisposable = RxBus.listen(GetActiveServiceCountEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showServiceExpiredDialog(it.count) }
        // The action string here must match the one the broadcasting code sends. The registration
        // lasts until onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(installCertificatesReceiver, IntentFilter("install_ca_certificates"))
        // A logged-in start brings the account and its services up to date.
        if (mainViewModel.getCurrentUser() != null) ServiceSynchronizer(applicationContext).syncAccount()
    }

    /**
     * Releases every subscription and registration that onCreate made.
     */
    override fun onDestroy() {
        super.onDestroy()
        snackEventDisposable.dispose()
        serviceExpiredEventDisposable.dispose()
        activeServiceCountEventDisposable.dispose()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(installCertificatesReceiver)
    }

    /**
     * The checks run in order: tutorial flag, then user, then selected service. getPreferences
     * reads a file private to this activity, so the flag only counts if it is written through this
     * activity's preferences. A flag that was never written reads as true, so the tutorial shows.
     */
    private fun startDestination(): Int {
        val preferences = getPreferences(Context.MODE_PRIVATE)
        if (preferences.getBoolean("ShouldLaunchTutorials", true)) return R.id.nav_tutorial_privacy
        val user = mainViewModel.getCurrentUser() ?: return R.id.nav_login
        val isSelectedServiceActive = mainViewModel.getSelectedService()?.status == ServiceStatus.ACTIVE
        // For example, a user with selectedServiceServerId null or 0 goes to the service list. So
        // does a user with id 42 whose selected service is missing or not ACTIVE. Only a non-zero
        // id together with an ACTIVE service leads to home.
        return if ((user.selectedServiceServerId ?: 0L) == 0L || !isSelectedServiceActive) R.id.nav_service_list else R.id.nav_home
    }

    /**
     * Each drawer row passes its group, text and icons to onDrawerRowClick, so a tap on any part
     * of the row does the same thing.
     */
    private fun setUpDrawer() {
        drawer = NavCustomMainBinding.bind(findViewById(R.id.nav_custom_main))
        onDrawerRowClick(drawer.selectedServiceGroup, drawer.serviceTitleTextview, drawer.serviceDisplayNameTextview,
            drawer.endNavigationServiceInformationImageview) {
            // Passes from=home, the same argument showServiceExpiredDialog uses for this action.
            navController.navigate(R.id.action_to_nav_service_list, bundleOf("from" to "home"))
        }
        onDrawerRowClick(drawer.menuLogoutGroup, drawer.menuLogoutImageview) {
            // Hands MainViewModel the current connection state from HomeViewModel. The activity
            // reacts only through the two logout LiveData observed in observeViewModels.
            mainViewModel.checkConnectionStateAndLogoutUser(homeViewModel.getCurrentConnectionState())
        }
        onDrawerRowClick(drawer.menuLocationsGroup, drawer.menuLocationTextview, drawer.endNavigationLocationImageview) {
            navController.navigate(R.id.nav_server_list)
        }
        onDrawerRowClick(drawer.menuPreferencesGroup, drawer.menuPreferencesTextview, drawer.endNavigationPreferencesImageview) {
            navController.navigate(R.id.nav_preferences)
        }
        onDrawerRowClick(drawer.menuAccountGroup, drawer.menuAccountTextview, drawer.endNavigationAccountImageview) {
            // Same destination as the preferences row. Only the whichPreferencesFragment argument,
            // set to Account, tells the two apart.
            navController.navigate(R.id.nav_preferences, bundleOf("whichPreferencesFragment" to "Account"))
        }
        onDrawerRowClick(drawer.menuHelpAndSupportGroup, drawer.menuHelpSupportImageview, drawer.endNavigationHelpAndSupportImageview) {
            navController.navigate(R.id.nav_help_and_support)
        }
        onDrawerRowClick(drawer.menuRateGroup, drawer.menuRateImageview, drawer.endNavigationRateImageview,
            findViewById(R.id.menu_rate_textview)) {
            RatingReviewDialogFragment().show(supportFragmentManager, "rate")
        }
        // The user details are read each time the drawer opens, so they stay current after a
        // login. The selected service is requested again too, and the answer arrives through
        // selectedServiceLiveData.
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                val user = mainViewModel.getCurrentUser()
                drawer.accountDisplayNameTextview.text = user?.displayName
                drawer.accountUsernameTextview.text = user?.username
                serviceViewModel.getSelectedServiceAsync()
            }
        })
    }

    /**
     * Closes the drawer before running the action, so navigation starts with the drawer already
     * closing. Each view gets its own listener, all running the same action.
     */
    private fun onDrawerRowClick(vararg views: View, action: () -> Unit) {
        views.forEach { row ->
            row.setOnClickListener {
                drawerLayout.closeDrawers()
                action()
            }
        }
    }

    /**
     * Every observer is tied to this activity's lifecycle, so no observer outlives it.
     */
    private fun observeViewModels() {
        mainViewModel.actionBarTitleLiveData.observe(this) { supportActionBar?.title = it }
        serviceViewModel.selectedServiceLiveData.observe(this) { service ->
            drawer.selectedServiceGroup.visibility = if (service == null) View.GONE else View.VISIBLE
            drawer.serviceDisplayNameTextview.text = service?.displayName
            drawer.serviceExpirationDateTextview.text = service?.endedAt?.let { DateConverter.dateLongToString(it) }
        }
        mainViewModel.logoutConfirmationLiveData.observe(this) { state ->
            state ?: return@observe
            // The value is reset to null before the dialog opens, so the request is handled once.
            // If the LiveData is delivered again, for example to a new observer after a
            // configuration change, it finds null and returns.
            mainViewModel.logoutConfirmationLiveData.value = null
            // The first listener disconnects and then logs out. The second only dismisses the
            // dialog.
            DialogUtilities.getDisconnectOnLogoutConfirmationDialogOnConnected(this, { dialog, _ ->
                dialog.dismiss()
                homeViewModel.checkAndDisconnect()
                mainViewModel.logoutCurrentUser()
            }, { dialog, _ -> dialog.dismiss() }).show()
        }
        mainViewModel.loggedOutLiveData.observe(this) { loggedOut ->
            if (loggedOut != true) return@observe
            mainViewModel.loggedOutLiveData.value = null
            supportActionBar?.show()
            val graph = navController.graph
            // Login becomes the start of the current graph. popUpTo the graph's id, inclusive,
            // then clears the whole back stack, so Back from login cannot return to a logged-in
            // screen.
            graph.setStartDestination(R.id.nav_login)
            navController.navigate(R.id.action_to_nav_login, null, NavOptions.Builder().setPopUpTo(graph.id, true).build())
        }
    }

    /**
     * With exactly one active service left the user is switched to it; otherwise the service list
     * lets the user choose another.
     */
    private fun showServiceExpiredDialog(activeServiceCount: Int) {
        // A count of 1 offers to switch to that service. A count of 0, or 2 or more, leads to the
        // service list dialog.
        if (activeServiceCount == 1) {
            DialogUtilities.getSwitchToActiveServiceDialogBuilder(this) { dialog, _ ->
                dialog.dismiss()
                serviceViewModel.switchToSingleActiveService()
            }.show()
        } else {
            DialogUtilities.getContinueToServiceListDialogBuilder(this) { dialog, _ ->
                dialog.dismiss()
                // Skips navigation when the service list is already showing, so a second copy is
                // not pushed onto the back stack.
                if (navController.currentDestination?.id != R.id.nav_service_list) {
                    navController.navigate(R.id.action_to_nav_service_list, bundleOf("from" to "home"))
                }
            }.show()
        }
    }

    override fun lockDrawer() {
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and stops the user from swiping it open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Hiding disables the hamburger and clears the toolbar icon. Showing enables it again, and
     * syncState redraws it. The destination listener calls this with false on every navigation, so
     * a hide lasts only until the next destination change.
     */
    override fun hideNavigationIcon(hide: Boolean) {
        drawerToggle.isDrawerIndicatorEnabled = !hide
        if (hide) toolbar.navigationIcon = null else drawerToggle.syncState()
    }

    /**
     * Replaces the hamburger with a close icon whose tap acts as Back. The indicator is disabled
     * last so the toggle shows the up icon set just before. The next destination change calls
     * hideNavigationIcon(false), which brings the hamburger back.
     */
    override fun showCrossNavigationIcon() {
        drawerToggle.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel)
        drawerToggle.toolbarNavigationClickListener = View.OnClickListener { onBackPressedDispatcher.onBackPressed() }
        drawerToggle.isDrawerIndicatorEnabled = false
    }
}
