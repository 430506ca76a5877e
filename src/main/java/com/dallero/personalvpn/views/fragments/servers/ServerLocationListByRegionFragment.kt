/*
 * Shows server locations grouped by region, with registration of the local favorite-update
 * receiver tied to onAttach and onDetach. onCreate reads the column count from the arguments, and
 * onCreateView inflates the binding and creates a fragment-scoped ServerListViewModel.
 * onViewCreated requests the region list and observes it, building a new region adapter on each
 * emission and sending its favorite add and remove callbacks to the view model. Selecting a row
 * updates the connection information using the item's database id.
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallero.personalvpn.databinding.FragmentServerListByRegionBinding
import com.dallero.personalvpn.model.common.FavoriteItemModel
import com.dallero.personalvpn.model.recycleritems.PopRecyclerItemModel
import com.dallero.personalvpn.viewmodels.servers.ServerListViewModel
import com.dallero.personalvpn.views.adapters.recycler.servers.ServerLocationByRegionRecyclerAdapter
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnFavoritePopUpdateListener
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener
import timber.log.Timber

/**
 * A fragment representing a list of Items.
 */
class ServerLocationListByRegionFragment : Fragment(), OnListItemSelectListener {

    /**
     * Reassigned on every region list emission. The receiver below reads it, and skips any
     * broadcast that arrives before it is first assigned.
     */
    lateinit var serverLocationByRegionRecyclerAdapter: ServerLocationByRegionRecyclerAdapter
    private lateinit var binding: FragmentServerListByRegionBinding
    /**
     * Set in onCreate. A value of 1 or less selects a linear list, and anything larger selects a
     * grid with that many columns.
     */
    private var columnCount = 1

    /**
     * Assigned in onAttach only when the host context implements the nested interface, and set
     * back to null in onDetach.
     */
    private var listener: OnListFragmentInteractionListener? = null
    lateinit var serverListViewModel: ServerListViewModel
    /**
     * Passes the FavoriteItemModel from the "favorite_item" extra to the current region adapter;
     * when that extra is absent, nothing beyond the log happens.
     */
    private val favoriteUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "update_pop_item_in_server_list" -> {
                    val favoriteItem = intent.getParcelableExtra<FavoriteItemModel>("favorite_item")
                    Timber.d("Update Favorite: $favoriteItem")
                    if (this@ServerLocationListByRegionFragment::serverLocationByRegionRecyclerAdapter.isInitialized) {
                        favoriteItem?.let { serverLocationByRegionRecyclerAdapter.updateFavoriteItem(it) }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Register to receive favorite updates
        val filter = IntentFilter()
        filter.addAction("update_pop_item_in_server_list")
        // Registers with the context passed to onAttach, and stays registered until onDetach.
        LocalBroadcastManager.getInstance(context).registerReceiver(favoriteUpdateReceiver, filter)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key reads as 0, which produces the same single-column layout as 1.
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentServerListByRegionBinding.inflate(inflater)
        val view = binding.root
        // ViewModelProvider(this) gives this fragment instance its own ServerListViewModel.
        serverListViewModel = ViewModelProvider(this).get(ServerListViewModel::class.java)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(favoriteUpdateReceiver)
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.listByRegion

        // Set up the layout manager and item animations
        recyclerView.layoutManager = when {
            // For example, a columnCount of 2 gives a two-span grid, while 0 or 1 gives a vertical
            // list.
            columnCount <= 1 -> LinearLayoutManager(recyclerView.context)
            else -> GridLayoutManager(recyclerView.context, columnCount)
        }
        recyclerView.itemAnimator = DefaultItemAnimator()
        // The fetch is requested first, and the LiveData observed next hands its latest value to
        // the observer once the view lifecycle has started.
        serverListViewModel.fetchRgnRecyclerItemList()
        // Tied to viewLifecycleOwner, so the observer goes away with the view rather than with the
        // fragment.
        serverListViewModel.rgnRecyclerItemLiveList.observe(viewLifecycleOwner) { list ->
            serverLocationByRegionRecyclerAdapter = ServerLocationByRegionRecyclerAdapter(
                list, this
            )
            recyclerView.adapter = serverLocationByRegionRecyclerAdapter
            // Each replacement adapter gets its own callbacks, which turn favorite toggles into
            // addFavoriteServer or removeFavoriteServer calls.
            serverLocationByRegionRecyclerAdapter.onFavoritePopUpdateListener = (object :
                OnFavoritePopUpdateListener {
                override fun onAddNewFavorite(popRecyclerItemModel: PopRecyclerItemModel) {
                    Timber.d("Add favorite server: ${popRecyclerItemModel.title}")
                    serverListViewModel.addFavoriteServer(popRecyclerItemModel)
                }

                override fun onRemoveFavorite(popRecyclerItemModel: PopRecyclerItemModel) {
                    Timber.d("Removed favorite server: ${popRecyclerItemModel.title}")
                    serverListViewModel.removeFavoriteServer(popRecyclerItemModel)
                }
            })
        }

    }

    companion object {

        /**
         * Key shared by newInstance, which writes it, and onCreate, which reads it.
         */
        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(columnCount: Int) =
            ServerLocationListByRegionFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }

    override fun onDisconnectItemSelect(item: Any, position: Int) {

    }

    override fun onListItemSelect(item: Any, position: Int) {
        // Expects the adapter to pass a PopRecyclerItemModel; any other item type throws
        // ClassCastException.
        val item: PopRecyclerItemModel = item as PopRecyclerItemModel
        serverListViewModel.updateConnectionInformation(item.dbId)
    }

    interface OnListFragmentInteractionListener

}
