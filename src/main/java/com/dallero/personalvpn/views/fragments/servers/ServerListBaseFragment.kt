/*
 * Hosts the server-list screen: a bottom navigation switches a nested nav host between the all,
 * recent and custom server lists, with a smart-location card and a collapsible favorites list
 * above them. Favorites reach the same FavoriteRecyclerAdapter in two ways: from
 * ServerListViewModel's live data, and from local broadcasts registered in onAttach and
 * unregistered in onDetach. Location choices arriving on the RxBus are applied at once through
 * upsertConnectionInformation. While a connection is connected, connecting or disconnecting, the
 * pop id is stored instead and a confirmation dialog opens, whose positive button hands that id to
 * HomeViewModel for reconnection. The isRecentServerView and isCustomServerView flags, set by the
 * bottom navigation, decide which cards onResume hides and which menu items onPrepareOptionsMenu
 * shows.
 */
package com.dallero.personalvpn.views.fragments.servers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentServerListBaseBinding
import com.dallero.personalvpn.model.common.FavoriteItemModel
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.rx.bus.RxBus
import com.dallero.personalvpn.rx.event.UpdateConnectionInformationEvent
import com.dallero.personalvpn.utilities.general.DialogUtilities
import com.dallero.personalvpn.utilities.general.GlideUtilities
import com.dallero.personalvpn.viewmodels.home.HomeViewModel
import com.dallero.personalvpn.viewmodels.servers.ServerListViewModel
import com.dallero.personalvpn.views.adapters.recycler.servers.FavoriteRecyclerAdapter
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnFavoriteItemUpdateListener
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * The fragment is its own bottom-navigation listener, attached in onViewCreated, so tab switches
 * arrive at onNavigationItemSelected below.
 */
class ServerListBaseFragment : Fragment(), BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Both view models come from the activity's ViewModelProvider in onCreate, so they are the
     * same instances any other fragment of that activity obtains.
     */
    private lateinit var serverListViewModel: ServerListViewModel
    private lateinit var homeViewModel: HomeViewModel

    /**
     * Subscription to UpdateConnectionInformationEvent; onCreateView disposes any earlier one
     * before replacing it, and onDestroy disposes the last.
     */
    private lateinit var updateConnectionConfigurationEventDisposable: Disposable
    /**
     * mainNavController drives the activity-level nav_host_fragment for leaving this screen, while
     * serverListNavController drives the nested host that swaps the three list tabs.
     */
    private lateinit var mainNavController: NavController
    private lateinit var serverListNavController: NavController

    private lateinit var binding: FragmentServerListBaseBinding

    /**
     * Empty list handed to FavoriteRecyclerAdapter at construction; the fragment never changes it
     * itself, and later contents go through the adapter's setItems, addFavoriteItem and
     * removeFavoriteItem.
     */
    private val _favoriteList: List<FavoriteItemModel> = mutableListOf()
    lateinit var favoriteRecyclerView: RecyclerView
    private lateinit var favoriteRecyclerAdapter: FavoriteRecyclerAdapter
    lateinit var favoriteCardView: CardView
    lateinit var favoriteEndNavigation: ImageView

    private val glideUtilities: GlideUtilities = GlideUtilities()
    lateinit var smartLocationCardView: CardView
    lateinit var smartLocationNameTextView: TextView
    lateinit var smartLocationFlagImageView: ImageView

    /**
     * Tab flags; each bottom-navigation branch assigns both, so at most one is true at a time.
     */
    private var isRecentServerView = false
    private var isCustomServerView = false
    /**
     * Set when the reconnect dialog is shown and cleared by either button action, so repeated
     * events while it is open do not stack dialogs.
     */
    private var isChangeServerLocationDialogShown = false

    /**
     * Pop id from the latest event received during an active connection; a later event overwrites
     * it even while the dialog is open, so the positive button applies the most recent choice.
     */
    private var reconnectablePopId: Long = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        /*
         * Filter to add/remove items from favorite list
         */
        val filter = IntentFilter()
        // These action strings must match the ones compared in favoriteUpdateReceiver;
        // registration lasts from onAttach until onDetach unregisters the same receiver instance.
        filter.addAction("add_item_to_favorite_list")
        filter.addAction("remove_item_from_favorite_list")

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(favoriteUpdateReceiver, filter)
    }

    /**
     * Colors the activity's app bar; the cast to MainActivity? combined with ?.also skips this
     * only when activity is null.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as MainActivity?)?.also {
            it.appbar.setBackgroundColor(
                it.resources.getColor(R.color.appBarColor)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*
         * Intialiase Server List ViewModel
         */
        serverListViewModel =
            ViewModelProvider(requireActivity()).get(ServerListViewModel::class.java)
        homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_server_lists_options, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentServerListBaseBinding.inflate(inflater)


        serverListViewModel.addFavoriteServerLiveData.observe(viewLifecycleOwner) { favoriteServer ->
            Timber.d("Adding favorite server")
            Timber.d("Adding to favorite list: $favoriteServer")
        }

        /*
         * Ask before reconnecting while a connection is active, otherwise apply the new location directly.
         * A new view replaces the subscription of the previous one; the search screen, shown over this one,
         * sends its choice here too.
         */
        if (::updateConnectionConfigurationEventDisposable.isInitialized) updateConnectionConfigurationEventDisposable.dispose()
        // Connection state is read at each event rather than at subscription time. For example, an
        // event arriving while CONNECTED stores its popId and opens the dialog, while one arriving
        // in any state outside the three listed is applied straight away.
        updateConnectionConfigurationEventDisposable =
            RxBus.listen(UpdateConnectionInformationEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    Timber.d("Failed to show service expired dialog.")
                }
                .subscribe { event: UpdateConnectionInformationEvent ->


                    when (homeViewModel.getCurrentConnectionState()) {
                        ConnectionState.CONNECTED,
                        ConnectionState.CONNECTING,
                        ConnectionState.DISCONNECTING -> {

                            // Catching here keeps an exception from the dialog inside the handler;
                            // otherwise RxJava would route it to onError and end the subscription,
                            // so later events would be lost.
                            try {
                                reconnectablePopId = event.popId
                                showSelectedServiceExpiredAndSwitchToActiveServiceAlert()
                            } catch (exception: Throwable) {
                                Timber.d("Error: ${exception.message}")
                            }

                        }
                        else -> {
                            // Any state outside the three active ones applies the choice directly,
                            // passing the pop id together with the activity-level nav controller.
                            serverListViewModel.upsertConnectionInformation(
                                event.popId,
                                mainNavController
                            )
                        }
                    }
                }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both controllers are looked up through the activity, so the nested
        // server_list_nav_host_fragment must already be in the layout when the view is created, or
        // findNavController throws; the !! throws if the fragment has no activity.
        mainNavController = activity?.findNavController(R.id.nav_host_fragment)!!
        serverListNavController =
            activity?.findNavController(R.id.server_list_nav_host_fragment)!!

        /*
         * Adding on selection listener to Bottom Navigation View
         */
        view.findViewById<BottomNavigationView>(R.id.bottom_navigation_server_list)
            .setOnNavigationItemSelectedListener(this)

        // Binding views are cached in fields because onResume, the tab handler and the favorite
        // helpers all change their visibility outside this method.
        favoriteCardView = binding.favoriteCardview
        favoriteEndNavigation = binding.endNavigationImageview
        favoriteRecyclerView = binding.favoriteRecyclerview

        smartLocationCardView = binding.smartLocationCardview
        smartLocationNameTextView = binding.smartLocationNameTextview
        smartLocationFlagImageView = binding.smartLocationFlagImageview

        /*
         * Showing the smart location name for the protocol type
         */
        serverListViewModel.smartLocationNameLiveData.observe(this.viewLifecycleOwner) { name ->
            smartLocationNameTextView.text = name
        }

        // Starts the lookup whose result arrives through smartLocationNameLiveData, observed just
        // above.
        serverListViewModel.getSmartLocationByProtocolType()

        /*
         * Setting up the favorite recycler adapter
         */
        favoriteCardView.apply {
            // Tapping the card toggles the list between shown with a down arrow and hidden with a
            // right arrow. An empty list shows a snackbar instead and leaves visibility unchanged.
            setOnClickListener { view ->
                if (favoriteRecyclerAdapter.getFavoriteList().isEmpty()) {
                    Snackbar.make(
                        view,
                        context.resources.getString(R.string.empty_server_list_text),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    if (favoriteRecyclerView.visibility == View.VISIBLE) {
                        favoriteRecyclerView.visibility = View.GONE
                        favoriteEndNavigation.setImageResource(R.mipmap.ic_navigation_right_36)
                    } else {
                        favoriteRecyclerView.visibility = View.VISIBLE
                        favoriteEndNavigation.setImageResource(R.mipmap.ic_navigation_down_36)
                    }
                }
            }
        }

        // Selecting a row casts the item to FavoriteItemModel and passes its dbId to
        // updateConnectionInformation.
        favoriteRecyclerAdapter =
            FavoriteRecyclerAdapter(_favoriteList, object : OnListItemSelectListener {
                override fun onListItemSelect(item: Any, position: Int) {
                    val selectedFavoriteItem = item as FavoriteItemModel
                    Timber.d("Favorite item selected: $selectedFavoriteItem")

                    serverListViewModel.updateConnectionInformation(selectedFavoriteItem.dbId)
                }

                override fun onDisconnectItemSelect(item: Any, position: Int) {

                }
            })
        // Row changes reported by the adapter are forwarded unchanged to updateFavoriteServer.
        favoriteRecyclerAdapter.setOnFavoriteItemUpdateListener(object :
            OnFavoriteItemUpdateListener {
            override fun onFavoriteUpdate(favoriteItem: FavoriteItemModel) {
                serverListViewModel.updateFavoriteServer(favoriteItem)
            }

        })
        // Sets the arrow from the list present at construction; the observer below corrects it
        // once the fetched list arrives.
        if (favoriteRecyclerAdapter.getFavoriteList().isEmpty()) {
            favoriteEndNavigation.visibility = View.GONE
        } else {
            favoriteEndNavigation.visibility = View.VISIBLE
        }

        favoriteRecyclerView.itemAnimator = DefaultItemAnimator()
        favoriteRecyclerView.adapter = favoriteRecyclerAdapter

        // Requesting before observing loses nothing, because LiveData delivers its latest value to
        // an observer when that observer becomes active.
        serverListViewModel.fetchFavoriteServerList()

        // Replaces the adapter's whole list. For example, 3 incoming items make the arrow visible,
        // while 0 hide only the arrow and leave the recycler's own visibility as it was.
        serverListViewModel.favoriteServerListLiveData.observe(viewLifecycleOwner) { incomingFavoriteList ->

            Timber.d("Total favorite items: ${incomingFavoriteList.size}")
            favoriteRecyclerAdapter.setItems(incomingFavoriteList)

            if (incomingFavoriteList.isEmpty()) {
                favoriteEndNavigation.visibility = View.GONE
            } else {
                if (favoriteEndNavigation.visibility != View.VISIBLE) {
                    favoriteEndNavigation.visibility = View.VISIBLE
                }
            }

        }

        // Makes the cached smart location the selected one, with the main nav controller passed
        // along.
        smartLocationCardView.setOnClickListener {
            serverListViewModel.setCachedSmartLocationAsSelectedLocation(mainNavController)
        }

        // The answer to hasCustomPops is consumed in onPrepareOptionsMenu through
        // isCustomPopAvailableLiveData; setHasOptionsMenu makes the menu callbacks run for this
        // fragment.
        serverListViewModel.hasCustomPops()
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()

        // Reapplies the hiding done by the recent and custom tab branches, since the flags keep
        // the chosen tab across a pause while the views may have been rebuilt.
        if (isCustomServerView) {
            smartLocationCardView.visibility = View.GONE
            favoriteCardView.visibility = View.GONE

            favoriteRecyclerView.visibility = View.GONE
        }
        if (isRecentServerView) {
            favoriteCardView.visibility = View.GONE
            favoriteRecyclerView.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The disposable is lateinit, assigned in onCreateView, so this expects the view to have
        // been created at least once.
        updateConnectionConfigurationEventDisposable.dispose()
    }

    override fun onDetach() {
        super.onDetach()

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(favoriteUpdateReceiver)
    }

    /**
     * Each branch assigns both flags, adjusts the cards and navigates the nested host;
     * invalidateOptionsMenu then reruns onPrepareOptionsMenu so the search and add items follow
     * the new tab. Returning true marks the tapped item as selected, including ids not listed
     * here.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_servers_all -> {
                isRecentServerView = false
                isCustomServerView = false

                smartLocationCardView.visibility = View.VISIBLE
                favoriteCardView.visibility = View.VISIBLE

                serverListNavController.navigate(R.id.nav_server_list_all)
            }
            R.id.nav_servers_recent -> {
                isRecentServerView = true
                isCustomServerView = false

                smartLocationCardView.visibility = View.VISIBLE
                favoriteCardView.visibility = View.GONE

                // Closing favorite server list
                favoriteRecyclerView.visibility = View.GONE

                serverListNavController.navigate(R.id.nav_server_list_recent)
            }
            R.id.nav_servers_custom -> {
                isRecentServerView = false
                isCustomServerView = true

                smartLocationCardView.visibility = View.GONE
                favoriteCardView.visibility = View.GONE

                // Closing favorite server list
                favoriteRecyclerView.visibility = View.GONE

                serverListNavController.navigate(R.id.nav_server_list_custom)
            }
            else -> {
            }
        }

        requireActivity().invalidateOptionsMenu()

        return true
    }

    /**
     * Both handled items navigate the activity-level controller; the value from super is returned
     * for every item, handled or not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            /*
             * Menu item inside options menu
             */
            R.id.menu_add_custom_server -> {
                // Navigate to adding a custom server
                mainNavController.navigate(R.id.action_nav_custom_server_list_to_nav_add_custom_server)
            }
            R.id.menu_search -> {
                mainNavController.navigate(R.id.action_nav_server_list_to_nav_server_list_by_search)
            }
            else -> {
            }
        }

        return super.onOptionsItemSelected(item)

    }

    /**
     * Runs again after each tab switch because invalidateOptionsMenu is called there; search is
     * hidden on the custom tab and the save item is always hidden here.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        /*
         * No search option for custom pops
         */
        menu.findItem(R.id.menu_search).isVisible = !isCustomServerView

        // Requests a fresh check; the observer then shows the add item only when on the custom tab
        // and a custom pop exists, so the custom tab with none, or any other tab, hides it.
        serverListViewModel.hasCustomPops()

        serverListViewModel.isCustomPopAvailableLiveData.observe(viewLifecycleOwner) { hasCustomPop ->
            menu.findItem(R.id.menu_add_custom_server)
                .setTitle(Html.fromHtml("<font color='#FF7900';>ADD</font>"))
            menu.findItem(R.id.menu_add_custom_server).isVisible =
                isCustomServerView && hasCustomPop
        }

        menu.findItem(R.id.menu_save_custom_server).isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    /*
     * Keeps the favorite list in sync with add/remove broadcasts
     */
    private val favoriteUpdateReceiver = object : BroadcastReceiver() {
        // Both actions read the "favorite_item" parcelable extra; an intent without it, or with
        // another action, changes nothing.
        override fun onReceive(context: Context?, intent: Intent?) {

            when (intent?.action) {
                "add_item_to_favorite_list" -> {

                    Timber.d("Received add favorite item event.")
                    intent?.getParcelableExtra<FavoriteItemModel>("favorite_item")?.let { addFavoriteItem(it) }
                }
                "remove_item_from_favorite_list" -> {

                    Timber.d("Received remove favorite item event.")
                    intent?.getParcelableExtra<FavoriteItemModel>("favorite_item")
                        ?.let { removeFavoriteItem(it) }
                }
            }
        }
    }

    /**
     * Adds the item through the adapter and reveals the arrow, leaving the list's expanded or
     * collapsed state as it was.
     */
    private fun addFavoriteItem(favoriteItemModel: FavoriteItemModel) {
        Timber.d("Add Favorite: ${favoriteItemModel.title}")

        favoriteRecyclerAdapter.addFavoriteItem(favoriteItemModel)

        if (favoriteEndNavigation.visibility != View.VISIBLE) {
            favoriteEndNavigation.visibility = View.VISIBLE
        }
    }

    /**
     * After the last item is removed, the list is collapsed, the arrow reset to the right-pointing
     * icon and then hidden, so a later add starts out collapsed.
     */
    private fun removeFavoriteItem(favoriteItemModel: FavoriteItemModel) {
        Timber.d("Remove Favorite: ${favoriteItemModel.title}")

        favoriteRecyclerAdapter.removeFavoriteItem(favoriteItemModel)

        if (favoriteRecyclerAdapter.getFavoriteList().isEmpty()) {
            favoriteRecyclerView.visibility = View.GONE
            favoriteEndNavigation.setImageResource(R.mipmap.ic_navigation_right_36)
            favoriteEndNavigation.visibility = View.GONE
        }

    }

    /**
     * Shows the dialog only when none is pending; further events in the meantime only update
     * reconnectablePopId. Its positive button passes reconnectablePopId, mainNavController and a
     * reference to storeSelectedLocation to HomeViewModel for reconnection, then dismisses the
     * dialog and clears the flag.
     */
    private fun showSelectedServiceExpiredAndSwitchToActiveServiceAlert() {
        if (!isChangeServerLocationDialogShown) {
            Timber.d("dialog")
            DialogUtilities.getUpsertAndReconnectOnConnectedDialogBuilder(
                requireContext(),
                changeServerLocationOnConnectedPositiveButtonAction,
                changeServerLocationOnConnectedNegativeButtonAction
            )
                .show()

            isChangeServerLocationDialogShown = true
        }
    }

    /*******************************************************************************************
     * Dialog Listeners
     * Change Server Location When Already Connected
     ******************************************************************************************/
    private val changeServerLocationOnConnectedPositiveButtonAction =
        { dialog: DialogInterface, _: Int ->
            Timber.d("Changing location and reconnecting.")

            homeViewModel.upsertConnectionConfigurationAndInitiateReconnection(reconnectablePopId,
                mainNavController, serverListViewModel::storeSelectedLocation)

            dialog.dismiss()
            isChangeServerLocationDialogShown = false
        }

    /**
     * Only dismisses the dialog and clears the flag, leaving reconnectablePopId and the current
     * connection untouched.
     */
    private val changeServerLocationOnConnectedNegativeButtonAction =
        { dialog: DialogInterface, _: Int ->
            Timber.d("Cancelled. Not changing server location now.")
            dialog.dismiss()
            isChangeServerLocationDialogShown = false
        }

}
