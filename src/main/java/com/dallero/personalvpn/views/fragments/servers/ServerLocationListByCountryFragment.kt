/*
 * Shows server locations grouped by country in a RecyclerView and passes row actions to
 * ServerListViewModel. A local broadcast receiver for favorite changes is registered in onAttach
 * and removed in onDetach. Between those calls, onCreate reads the column count that newInstance
 * put in the arguments, and onCreateView inflates the binding and gets the view model.
 * onViewCreated then asks for the country list and observes it, building a fresh adapter on each
 * emission and sending that adapter's favorite add and remove callbacks back to the view model.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentServerListBinding
import com.dallero.personalvpn.model.common.FavoriteItemModel
import com.dallero.personalvpn.model.recycleritems.PopRecyclerItemModel
import com.dallero.personalvpn.viewmodels.servers.ServerListViewModel
import com.dallero.personalvpn.views.adapters.recycler.servers.ServerLocationByCountryRecyclerAdapter
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnFavoritePopUpdateListener
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener
import timber.log.Timber

/**
 * A fragment representing a list of Items.
 */
class ServerLocationListByCountryFragment : Fragment(), OnListItemSelectListener {

    /**
     * Replaced with a new adapter on every list emission in onViewCreated. The favorite receiver
     * reads it, and a broadcast handled before it is assigned is ignored.
     */
    lateinit var serverLocationByCountryRecyclerAdapter: ServerLocationByCountryRecyclerAdapter

    /**
     * Set from the arguments in onCreate. A value of 1 or less gives a single-column list, and a
     * larger value gives a grid with that many columns.
     */
    private var columnCount = 1
    private lateinit var binding: FragmentServerListBinding
    /**
     * Holds the host context only when it implements the nested interface, and is cleared again in
     * onDetach.
     */
    private var listener: OnListFragmentInteractionListener? = null
    lateinit var serverListViewModel: ServerListViewModel
    /**
     * Assigned in onViewCreated and read by the disconnect action, so that action depends on the
     * view having been created.
     */
    private lateinit var mainNavController: NavController

    /**
     * Takes a FavoriteItemModel from the "favorite_item" extra and hands it to the current
     * adapter; when that extra is missing, the item is only logged.
     */
    private val favoriteUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "update_pop_item_in_server_list" -> {
                    val favoriteItem = intent.getParcelableExtra<FavoriteItemModel>("favorite_item")
                    Timber.d("Update Favorite: $favoriteItem")
                    if (this@ServerLocationListByCountryFragment::serverLocationByCountryRecyclerAdapter.isInitialized) {
                        favoriteItem?.let { serverLocationByCountryRecyclerAdapter.updateFavoriteItem(it) }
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
        // Registration lasts from attach to detach, which covers every view this fragment creates
        // in between.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(favoriteUpdateReceiver, filter)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, and the layout choice treats 0 the same as
            // 1.
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentServerListBinding.inflate(inflater)
        val view = binding.root
        // The view model is scoped to this fragment instance, so it lives as long as the fragment,
        // not just the view.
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
        // Uses the activity's nav_host_fragment controller rather than this fragment's own, and
        // throws if the activity is null.
        mainNavController = activity?.findNavController(R.id.nav_host_fragment)!!
        val recyclerView = binding.list

        // Set up the layout manager and item animations
        recyclerView.layoutManager = when {
            // For example, a columnCount of 3 gives a GridLayoutManager with 3 spans, while 0 or 1
            // gives a vertical list.
            columnCount <= 1 -> LinearLayoutManager(recyclerView.context)
            else -> GridLayoutManager(recyclerView.context, columnCount)
        }
        recyclerView.itemAnimator = DefaultItemAnimator()
        serverListViewModel.fetchCtrRecyclerItemList()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // though the fragment stays attached.
        serverListViewModel.ctrRecyclerItemLiveList.observe(viewLifecycleOwner) { list ->
            serverLocationByCountryRecyclerAdapter = ServerLocationByCountryRecyclerAdapter(
                list,
                this
            )
            // Replacing the adapter rebinds every row from the newly emitted list.
            recyclerView.adapter = serverLocationByCountryRecyclerAdapter
            // The add and remove callbacks are attached to each new adapter right after it is set
            // on the list.
            serverLocationByCountryRecyclerAdapter.onFavoritePopUpdateListener = (object :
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
         * Bundle key written by newInstance and read back in onCreate.
         */
        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(columnCount: Int) =
            ServerLocationListByCountryFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }


    override fun onListItemSelect(item: Any, position: Int) {
        // The cast expects the adapter to pass PopRecyclerItemModel items; any other type throws
        // ClassCastException.
        val item: PopRecyclerItemModel = item as PopRecyclerItemModel
        serverListViewModel.updateConnectionInformation(item.dbId)
    }

    override fun onDisconnectItemSelect(item: Any, position: Int) {
        Timber.d("Disconnect clicked")
        serverListViewModel.disconnectVpn(mainNavController)
    }

    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction()
    }
}
