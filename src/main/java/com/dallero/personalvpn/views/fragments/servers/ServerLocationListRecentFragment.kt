/*
 * Shows a list of recent connections and a collapsible list of favorite server locations, both
 * filled from ServerListViewModel LiveData. onViewCreated registers the observers, builds both
 * adapters and then asks the view model to fetch; results come back through the observers into the
 * adapters. A local broadcast receiver is registered in onAttach and unregistered in onDetach, and
 * it refetches favorites when one is updated or removed. Selecting a recent or favorite item
 * passes its id to updateConnectionInformation, and a disconnect click calls disconnectVpn with
 * the activity's navigation controller.
 */
package com.dallero.personalvpn.views.fragments.servers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentServerListRecentBinding
import com.dallero.personalvpn.model.common.FavoriteItemModel
import com.dallero.personalvpn.model.recycleritems.RecentConnectionsRecyclerItemModel
import com.dallero.personalvpn.viewmodels.servers.ServerListViewModel
import com.dallero.personalvpn.views.adapters.recycler.servers.FavoriteRecyclerAdapter
import com.dallero.personalvpn.views.adapters.recycler.servers.ServerLocationRecentRecyclerAdapter
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnFavoriteItemUpdateListener
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener
import timber.log.Timber

/**
 * A fragment showing recent connections and favorite server locations.
 */
class ServerLocationListRecentFragment : Fragment(), OnListItemSelectListener {
    /**
     * Read from the fragment arguments in onCreate. It stays 1 when there is no bundle, but
     * becomes 0 if a bundle exists without ARG_COLUMN_COUNT.
     */
    private var columnCount = 1

    /**
     * Set only while attached, and only when the host context implements the interface.
     */
    private var listener: OnListFragmentInteractionListener? = null
    private lateinit var binding: FragmentServerListRecentBinding
    private lateinit var mainNavController: NavController

    /**
     * Backing list handed to FavoriteRecyclerAdapter when it is created in onViewCreated.
     */
    private val _favoriteList = mutableListOf<FavoriteItemModel>()
    private lateinit var serverListViewModel: ServerListViewModel
    private lateinit var favoriteRecyclerAdapter: FavoriteRecyclerAdapter
    /**
     * Assigned in onViewCreated; the recent-connections observer writes into it.
     */
    lateinit var serverLocationRecentRecyclerAdapter: ServerLocationRecentRecyclerAdapter

    private val favoriteUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Both actions must match the strings added to the IntentFilter in onAttach, or the
            // receiver never fires.
            when(intent?.action) {
                "update_pop_item_in_server_list" -> {
                    val favorite = intent.getParcelableExtra<FavoriteItemModel>("favorite_item")
                    Timber.d("Update Favorite: $favorite")
                    // Refetches only when the intent carries a favorite_item extra; the list
                    // itself comes back through favoriteServerListLiveData.
                    favorite?.let {
                        serverListViewModel.fetchFavoriteServerList()
                    }

                }
                "remove_item_from_favorite_list" -> {
                    Timber.d("Received remove favorite item event.")
                    intent.getParcelableExtra<FavoriteItemModel>("favorite_item")?.let { favorite ->
                        serverListViewModel.fetchFavoriteServerList()
                        // Runs straight after the refetch request, so it sees the adapter list as
                        // it is at that moment.
                        removeFavoriteItem(favorite)
                    }
                }
            }
        }
    }

    private fun removeFavoriteItem(favoriteItemModel: FavoriteItemModel) {
        Timber.d("Remove Favorite: ${favoriteItemModel.title}")
        // Acts only once the adapter holds no favorites: it collapses the list, resets the arrow
        // to its right-pointing icon and hides the arrow.
        if(favoriteRecyclerAdapter.favoriteList.isEmpty()) {
            binding.favoriteRecyclerview.visibility = View.GONE
            binding.endNavigationImageview.setImageResource(R.mipmap.ic_navigation_right_36)
            binding.endNavigationImageview.visibility = View.GONE
        }
    }

    private fun subscribeObservers() {
        // Both observers are bound to viewLifecycleOwner, so they deliver only while the view is
        // started. This happens after onViewCreated has assigned both adapters, even though they
        // are registered first.
        serverListViewModel.recentConnectionsRecyclerItemLiveList
            .observe(viewLifecycleOwner) { list ->
                serverLocationRecentRecyclerAdapter.setItems(list)
            }

        serverListViewModel.favoriteServerListLiveData
            .observe(viewLifecycleOwner) { list ->
                Timber.d("Total favorite items: ${list.size}")
                favoriteRecyclerAdapter.updateItems(list)
                // The expand arrow is visible only when at least one favorite exists.
                if(list.isNotEmpty()) {
                    if(binding.endNavigationImageview.visibility != View.VISIBLE) {
                        binding.endNavigationImageview.visibility = View.VISIBLE
                    }
                } else {
                    binding.endNavigationImageview.visibility = View.GONE
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val filter = IntentFilter().apply {
            addAction("update_pop_item_in_server_list")
            addAction("remove_item_from_favorite_list")
        }

        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(context).registerReceiver(favoriteUpdateReceiver, filter)

        if (context is OnListFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentServerListRecentBinding.inflate(inflater)
        val view: View = binding.root

        // Scoped to this fragment, so the view model outlives view recreation but is not shared
        // with the activity.
        serverListViewModel = ViewModelProvider(this).get(ServerListViewModel::class.java)

        return view
    }

    override fun onDetach() {
        super.onDetach()

        // Pairs with the registration in onAttach, so the receiver is not kept after the fragment
        // leaves its host.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(favoriteUpdateReceiver)
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the fragment has no activity at this point.
        mainNavController = activity?.findNavController(R.id.nav_host_fragment)!!

        subscribeObservers()

        // RecyclerViews
        binding.recentLocationRecyclerview.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            // The fragment itself receives select and disconnect clicks for recent items.
            serverLocationRecentRecyclerAdapter = ServerLocationRecentRecyclerAdapter(this@ServerLocationListRecentFragment)
            adapter = serverLocationRecentRecyclerAdapter
        }
        serverListViewModel.fetchRecentRecyclerItemList()


        // Favorite Card
        binding.favoriteCardview.setOnClickListener {
            // With no favorites, a tap only shows a snackbar. Otherwise each tap toggles the list
            // and swaps the arrow between right and down.
            if(favoriteRecyclerAdapter.favoriteList.isEmpty()) {
                Snackbar.make(it, it.context.resources.getString(R.string.empty_server_list_text), Snackbar.LENGTH_SHORT).show()
            } else {
                if(binding.favoriteRecyclerview.visibility == View.VISIBLE) {
                    binding.favoriteRecyclerview.visibility = View.GONE
                    binding.endNavigationImageview.setImageResource(R.mipmap.ic_navigation_right_36)
                } else {
                    binding.favoriteRecyclerview.visibility = View.VISIBLE
                    binding.endNavigationImageview.setImageResource(R.mipmap.ic_navigation_down_36)
                }
            }
        }


        // RecyclerViews
        favoriteRecyclerAdapter = FavoriteRecyclerAdapter(
            _favoriteList, object : OnListItemSelectListener {
                // Favorites connect by dbId, while recent items use popId.
                override fun onListItemSelect(item: Any, position: Int) {
                    (item as FavoriteItemModel).run {
                        Timber.d("Favorite item selected: $this")
                        serverListViewModel.updateConnectionInformation(dbId)
                    }
                }

                override fun onDisconnectItemSelect(item: Any, position: Int) {
                }
            }
        ).apply {
            setOnFavoriteItemUpdateListener(object: OnFavoriteItemUpdateListener {
                override fun onFavoriteUpdate(favoriteItem: FavoriteItemModel) {
                    // Edits made inside an item are handed to the view model to persist.
                    serverListViewModel.updateFavoriteServer(favoriteItem)
                }
            })
        }

        // Sets the arrow's starting visibility from whatever the backing list holds before the
        // fetch below; the observer corrects it later.
        if(favoriteRecyclerAdapter.favoriteList.isEmpty()) {
            binding.endNavigationImageview.visibility = View.GONE
        } else {
            binding.endNavigationImageview.visibility = View.VISIBLE
        }

        binding.favoriteRecyclerview.run {
            itemAnimator = DefaultItemAnimator()
            adapter = favoriteRecyclerAdapter
        }

        // Requested only after the adapter is attached, so the observer has a place to deliver the
        // list.
        serverListViewModel.fetchFavoriteServerList()
    }

    override fun onDisconnectItemSelect(item: Any, position: Int) {
        Timber.d("Disconnect clicked")
        // Passes the navigation controller so the view model can navigate after disconnecting.
        serverListViewModel.disconnectVpn(mainNavController)
    }

    /**
     * Assumes every item from the recent adapter is a RecentConnectionsRecyclerItemModel; any
     * other type throws ClassCastException.
     */
    override fun onListItemSelect(item: Any, position: Int) {
        (item as RecentConnectionsRecyclerItemModel).run {
            serverListViewModel.updateConnectionInformation(popId)
        }
    }

    /**
     * May be implemented by activities that contain this fragment; the
     * attached activity is kept as listener while the fragment is attached.
     */
    interface OnListFragmentInteractionListener

    companion object {

        /**
         * Bundle key shared by newInstance and onCreate.
         */
        const val ARG_COLUMN_COUNT = "column-count"

        /**
         * Stores the column count in the arguments bundle, so it survives fragment recreation and
         * is read back in onCreate.
         */
        @JvmStatic
        fun newInstance(columnCount: Int) =
            ServerLocationListRecentFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }
}
