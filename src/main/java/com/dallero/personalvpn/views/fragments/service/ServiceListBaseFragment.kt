/*
 * Shows the list of services supplied by ServiceViewModel, lets the user pick one and then leaves
 * for the home screen. Full lists, single additions and removals each arrive through their own
 * LiveData. Each one changes the adapter and switches which of the loader, empty-state and list
 * groups is visible. If a different service is picked while connected, the choice is held in
 * selectedServiceItem and selectedServicePosition while a confirmation dialog is shown. The choice
 * is applied once HomeViewModel reports DISCONNECTED. The views are bound in onViewCreated, before
 * onStart starts the loader and the fetch that depend on them.
 */
package com.dallero.personalvpn.views.fragments.service

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentServiceListBinding
import com.dallero.personalvpn.extensions.setOnRowClickListener
import com.dallero.personalvpn.interfaces.DrawerLockManager
import com.dallero.personalvpn.interfaces.NavigationIconManager
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.model.recycleritems.ServiceRecyclerItemModel
import com.dallero.personalvpn.viewmodels.MainViewModel
import com.dallero.personalvpn.viewmodels.home.HomeViewModel
import com.dallero.personalvpn.viewmodels.service.ServiceViewModel
import com.dallero.personalvpn.views.adapters.recycler.servers.ServiceRecyclerAdapter
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the click listener for the logout row and both subscription views. The navigation drawer
 * stays locked for this fragment's life except while a selected service is reported.
 */
class ServiceListBaseFragment : Fragment(), View.OnClickListener {
    private lateinit var serviceViewModel: ServiceViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var binding: FragmentServiceListBinding
    private lateinit var serviceRecyclerAdapter: ServiceRecyclerAdapter
    private lateinit var emptyServiceListGroup: Group
    private lateinit var serviceListGroup: Group
    private lateinit var loaderGroup: Group
    private lateinit var logoutGroup: Group
    private lateinit var manageSubscriptionButton: Button
    private lateinit var manageSubscriptionUrlTextView: TextView
    private lateinit var loaderImageView: ImageView
    private lateinit var serviceListSwipeRefreshLayout: SwipeRefreshLayout

    private lateinit var mainViewModel: MainViewModel

    private lateinit var serviceRecyclerView: RecyclerView

    private lateinit var drawerLockManager: DrawerLockManager

    /**
     * A pending choice kept while the switch dialog is open or the old connection is going down. A
     * null item with position -1 means nothing is pending.
     */
    private var selectedServiceItem: ServiceRecyclerItemModel? = null
    private var selectedServicePosition = -1

    private var mainNavController: NavController? = null

    /**
     * Only starts the disconnect. The pending item is kept, so the connection-state observer
     * applies it when DISCONNECTED arrives.
     */
    private val serviceSwitchPositiveButtonAction: (dialog: DialogInterface, which: Int) -> Unit = { dialog, _ ->
        Timber.d("Switching service: Disconnecting connection.")
        homeViewModel.checkAndDisconnect()
        dialog.dismiss()
    }
    /**
     * Drops the pending choice, so a later DISCONNECTED does not apply a switch the user declined.
     */
    private val serviceSwitchNegativeButtonAction: (dialog: DialogInterface, which: Int) -> Unit = { dialog, _ ->
        Timber.d("Cancelled. Not switching service.")
        selectedServiceItem = null
        selectedServicePosition = -1
        dialog.dismiss()
    }

    /**
     * Taken from the "from" argument. The value "home" makes setService pop back, and any other
     * value, including a missing argument, sends it to nav_home instead.
     */
    private var from: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // The host is cast to MainActivity, so any other host activity throws
            // ClassCastException here.
            it as MainActivity
            it.appbar.setBackgroundColor(it.resources.getColor(R.color.appBarColor))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The host activity must implement DrawerLockManager. The drawer is locked from
            // creation until the selected-service observer unlocks it.
            drawerLockManager = it as DrawerLockManager
            drawerLockManager.lockDrawer()

            // The view models are scoped to the activity, so every fragment that asks this
            // activity gets these same instances and their state.
            serviceViewModel = ViewModelProvider(requireActivity()).get(ServiceViewModel::class.java)
            mainViewModel = ViewModelProvider(it).get(MainViewModel::class.java)
            homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
            from = arguments?.getString("from") ?: ""
            // The activity's nav host controller, used only to step back before logging out.
            mainNavController = it.findNavController(R.id.nav_host_fragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setupViews reads this binding in onViewCreated, so the lateinit view fields exist only
        // after that callback.
        binding = FragmentServiceListBinding.inflate(inflater)
        val root = binding.root

        (activity as NavigationIconManager).hideNavigationIcon(true)

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlocks the drawer whatever the last selected-service value was, so the lock does not
        // outlive the fragment.
        drawerLockManager.unlockDrawer()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so loaderImageView and the groups are already set.
        // Every start loads the list again, and hasSelectedService triggers the observer that sets
        // the drawer and icon.
        setUpLoaderAnimation()
        checkAndFetchServiceListFromNetwork()
        serviceViewModel.hasSelectedService()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupServiceListRecyclerView()
        setupViewModels()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.logout_group -> {
                val currentConnectionState = homeViewModel.getCurrentConnectionState()
                // An active, starting or stopping connection first pops this screen. The logout
                // request is sent in every state, together with the state that was read.
                if (currentConnectionState == ConnectionState.CONNECTED ||
                    currentConnectionState == ConnectionState.CONNECTING ||
                    currentConnectionState == ConnectionState.DISCONNECTING) {
                    mainNavController?.navigateUp()
                }
                mainViewModel.checkConnectionStateAndLogoutUser(currentConnectionState)
            }
            R.id.manage_subscription_button, R.id.manage_subscription_url_textview -> {
                // Opens a fixed web page in whichever app handles ACTION_VIEW for it.
                val intent = Intent(Intent.ACTION_VIEW)
                val data = Uri.parse("https://portal.example/account")
                intent.data = data
                startActivity(intent)
            }
            else -> {}
        }
    }

    private fun checkAndFetchServiceListFromNetwork() {
        // The loader shows only when there are no active services. The cached list is requested
        // first, then the network one, and both reach the list observer, which replaces the
        // loader.
        if (serviceViewModel.getActiveServiceCount() == 0) {
            showLoader()
        }
        fetchServiceItems()
        serviceViewModel.fetchServiceListFromNetwork()
    }

    private fun addServiceRecyclerItem(serviceRecyclerItemModel: ServiceRecyclerItemModel) {
        serviceRecyclerAdapter.addServiceItem(serviceRecyclerItemModel)
        // Any added item switches to the list view, even if the empty state was showing.
        showServiceList()
    }

    private fun fetchServiceItems() {
        serviceViewModel.fetchServiceRecyclerItemList()
    }

    private fun removeServiceRecyclerItem(serviceRecyclerItemModel: ServiceRecyclerItemModel) {
        serviceRecyclerAdapter.removeServiceItem(serviceRecyclerItemModel)
        // The empty state appears only when a removal leaves the adapter with no items.
        if (serviceRecyclerAdapter.itemCount == 0) {
            showEmptyServiceList()
        }
    }

    /**
     * Stores the choice, marks its icon and requests the selected service. After 300 ms on the
     * main thread it navigates, unless the fragment was detached during the wait. If from is
     * "home" it steps back. Otherwise it makes nav_home the graph's start destination, then
     * follows the action to home.
     */
    private fun setService(setviceItem: ServiceRecyclerItemModel, position: Int) {
        serviceViewModel.setSelectedService(setviceItem)
        serviceRecyclerAdapter.setSelectedServerIcon(position)
        serviceViewModel.getSelectedServiceAsync()
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            if (!isAdded) return@launch
            val navController = findNavController()
            if (from == "home") {
                navController.navigateUp()
            } else {
                val navGraph = navController.graph
                navGraph.setStartDestination(R.id.nav_home)
                navController.navigate(R.id.action_nav_service_list_to_nav_home)
                navController.graph = navGraph
            }
        }
    }

    private fun setServiceList(serviceRecyclerItemModelList: List<ServiceRecyclerItemModel>) {
        // A list with exactly one item is selected automatically. For example, one unselected item
        // while CONNECTED shows the switch dialog, while DISCONNECTED leads straight to setService
        // and navigation.
        if (serviceRecyclerItemModelList.isEmpty()) {
            showEmptyServiceList()
        } else if (serviceRecyclerItemModelList.isNotEmpty()) {
            serviceRecyclerAdapter.setServiceList(serviceRecyclerItemModelList.toMutableList())
            if (serviceRecyclerItemModelList.size == 1) {
                setSelectedService(serviceRecyclerItemModelList[0], 0)
            }
            showServiceList()
        }
    }

    private fun setUpLoaderAnimation() {
        // Loads the GIF at 256x256 into the loader view. This runs on every onStart.
        val requestBuilder: RequestBuilder<GifDrawable> = Glide.with(requireContext())
            .asGif()
            .override(256, 256)
            .load(R.drawable.loader_animation)
            .fitCenter()

        requestBuilder.into(loaderImageView)
    }

    private fun setupServiceListRecyclerView() {
        // Only ServiceRecyclerItemModel items are acted on, and other item types are ignored. The
        // disconnect callback does nothing on this screen.
        serviceRecyclerAdapter = ServiceRecyclerAdapter(object : OnListItemSelectListener {
            override fun onListItemSelect(item: Any, position: Int) {
                if (item is ServiceRecyclerItemModel) {
                    Timber.d("Service clicked: server id:  ${item.serverId}, Position: $position")
                    setSelectedService(item, position)
                }
            }

            override fun onDisconnectItemSelect(item: Any, position: Int) {}
        })

        serviceRecyclerView.itemAnimator = DefaultItemAnimator()
        serviceRecyclerView.adapter = serviceRecyclerAdapter
    }

    private fun setupViewModels() {
        // All observers use viewLifecycleOwner, so they stop with the view and are registered
        // again on the next onViewCreated.
        serviceViewModel.serviceRecyclerItemLiveList.observe(viewLifecycleOwner) { serviceList ->
            Timber.d("Got service list: Total: ${serviceList.size}")
            // Any full list ends the swipe spinner, including the list that answers a
            // pull-to-refresh.
            if (serviceListSwipeRefreshLayout.isRefreshing) {
                serviceListSwipeRefreshLayout.isRefreshing = false
            }
            setServiceList(serviceList)
        }
        serviceViewModel.addServiceRecyclerItemLiveData.observe(viewLifecycleOwner) { serviceRecyclerItemModel ->
            Timber.d("Got service: Server id: ${serviceRecyclerItemModel.serverId}")
            addServiceRecyclerItem(serviceRecyclerItemModel)
        }
        serviceViewModel.removeServiceRecyclerItemLiveData.observe(viewLifecycleOwner) { serviceRecyclerItemModel ->
            Timber.d("Removing service: Server id: ${serviceRecyclerItemModel.serverId}")
            removeServiceRecyclerItem(serviceRecyclerItemModel)
        }
        homeViewModel.getConnectionStateLiveData().observe(viewLifecycleOwner) { connectionState ->
            connectionState?.let {
                // Apply the service chosen while connected once the old connection is down
                if (it == ConnectionState.DISCONNECTED &&
                    selectedServiceItem != null &&
                    selectedServicePosition != -1) {
                    // The state is DISCONNECTED here, so setSelectedService goes straight to
                    // setService without a dialog.
                    setSelectedService(
                        selectedServiceItem!!,
                        selectedServicePosition
                    )
                    // Cleared after use, so a later DISCONNECTED does not apply the same switch
                    // again.
                    selectedServiceItem = null
                    selectedServicePosition = -1
                }
            }
        }
        // The drawer is locked in onCreate and stays locked until a selected service is reported;
        // then the menu button opens it. onDestroy always unlocks it.
        serviceViewModel.hasSelectedServiceLiveData.observe(viewLifecycleOwner) { hasSelectedService ->
            (activity as NavigationIconManager).hideNavigationIcon(!hasSelectedService)
            if (hasSelectedService) {
                drawerLockManager.unlockDrawer()
            } else {
                drawerLockManager.lockDrawer()
            }
        }
    }

    private fun setupViews() {
        // Must run before setupServiceListRecyclerView, which uses serviceRecyclerView, and before
        // onStart, which uses loaderImageView and the groups.
        serviceRecyclerView = binding.serviceRecyclerview
        emptyServiceListGroup = binding.emptyServiceListGroup
        serviceListGroup = binding.serviceListGroup
        loaderGroup = binding.loaderViewGroup
        logoutGroup = binding.logoutGroup
        manageSubscriptionButton = binding.manageSubscriptionButton
        manageSubscriptionUrlTextView = binding.manageSubscriptionUrlTextview
        loaderImageView = binding.loaderImageview
        serviceListSwipeRefreshLayout = binding.serviceListSwipeRefreshLayout

        manageSubscriptionUrlTextView.setOnClickListener(this)
        manageSubscriptionButton.setOnClickListener(this)
        logoutGroup.setOnRowClickListener(this)

        // A swipe only starts the network fetch. The spinner is cleared when the resulting list
        // reaches the observer.
        serviceListSwipeRefreshLayout.setOnRefreshListener {
            Timber.d("Swiped to refresh service list.")
            serviceViewModel.fetchServiceListFromNetwork()
        }
    }

    private fun showEmptyServiceList() {
        // This and the two methods below each leave exactly one of the empty, loader and list
        // groups visible.
        emptyServiceListGroup.visibility = View.VISIBLE
        serviceListGroup.visibility = View.GONE
        loaderGroup.visibility = View.GONE
        Timber.d("Showing empty service list.")
    }

    private fun showLoader() {
        loaderGroup.visibility = View.VISIBLE
        serviceListGroup.visibility = View.GONE
        emptyServiceListGroup.visibility = View.GONE
        Timber.d("Showing loader.")
    }

    private fun showServiceList() {
        serviceListGroup.visibility = View.VISIBLE
        emptyServiceListGroup.visibility = View.GONE
        loaderGroup.visibility = View.GONE
        Timber.d("Showing service list.")
    }

    /**
     * Returns the builder without showing it, so the caller shows it. The two buttons run the
     * stored lambdas, which either start the disconnect or drop the pending choice.
     */
    fun getServiceSwitchConfirmationDialogOnConnected(): MaterialAlertDialogBuilder {
        val dialogBuilder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
        val dialogTitle = getString(R.string.switch_service_dialog_title)
        val dialogBody = getString(R.string.switch_service_dialog_body)
        val positiveButton = getString(R.string.switch_button_label)
        val negativeButton = getString(R.string.not_now_button_label)
        dialogBuilder.setTitle(dialogTitle)
        dialogBuilder.setMessage(dialogBody)
        dialogBuilder.setPositiveButton(
            positiveButton,
            serviceSwitchPositiveButtonAction
        )
        dialogBuilder.setNegativeButton(
            negativeButton,
            serviceSwitchNegativeButtonAction
        )
        return dialogBuilder
    }

    fun setSelectedService(setviceItem: ServiceRecyclerItemModel, position: Int) {
        val currentConnectionState = homeViewModel.getCurrentConnectionState()
        Timber.d("Current connection state: $currentConnectionState")
        // The dialog appears only for an unselected item while CONNECTED. Re-picking the current
        // item, or picking while CONNECTING or DISCONNECTING, goes straight to setService.
        if (currentConnectionState == ConnectionState.CONNECTED && !setviceItem.isSelected) {
            selectedServiceItem = setviceItem
            selectedServicePosition = position
            getServiceSwitchConfirmationDialogOnConnected().show()
        } else {
            setService(setviceItem, position)
        }
    }
}
