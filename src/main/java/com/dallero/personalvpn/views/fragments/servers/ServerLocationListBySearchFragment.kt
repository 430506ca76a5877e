/*
 * Shows a searchable list of server locations that narrows as the user types, and leaves the
 * screen when a location is picked or disconnect is chosen. onCreate gets the view model,
 * onCreateView binds the list and empty-message views, and onViewCreated sets the nav controller
 * and observes the item list, making a new adapter for each emitted list. The search view comes
 * from the options menu, and its text changes drive filterList. filterList depends on
 * _searchItemList and the adapter, which that observer sets.
 */
package com.dallero.personalvpn.views.fragments.servers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallero.personalvpn.R
import com.dallero.personalvpn.extensions.hideKeyboard
import com.dallero.personalvpn.model.recycleritems.SearchRecyclerItemModel
import com.dallero.personalvpn.viewmodels.servers.ServerListViewModel
import com.dallero.personalvpn.views.adapters.recycler.servers.ServerLocationBySearchRecyclerAdapter
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener
import timber.log.Timber

class ServerLocationListBySearchFragment : Fragment(), OnListItemSelectListener {

  /**
   * A value of 1 or less gives a single-column linear list; anything larger gives a grid with that
   * many columns.
   */
  private var columnCount = 1

  private var listener: OnListFragmentInteractionListener? = null
  private lateinit var serverListViewModel: ServerListViewModel
  private lateinit var searchDataListRecyclerView: RecyclerView
  private lateinit var searchDataListEmptyTextView: TextView
  private lateinit var searchView : SearchView
    private lateinit var mainNavController : NavController
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      // getInt gives 0 when the key is absent, which still selects the linear layout.
      columnCount = it.getInt(ARG_COLUMN_COUNT)
    }
    serverListViewModel = ViewModelProvider(this).get(ServerListViewModel::class.java)

    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_server_lists_options, menu)

    val item = menu.findItem(R.id.menu_search)
    // This opens the search field as soon as the menu is built, before the expand listener is
    // attached.
    item.expandActionView()
    item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener{
      override fun onMenuItemActionExpand(item: MenuItem): Boolean {return true}
      // Closing the search field, for example with back, leaves this screen. searchView and
      // mainNavController must already be set, which they are once the menu and view are built.
      override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        hideKeyboard(searchView)
        mainNavController.navigateUp()
        return true
      }
    })


    searchView = item.actionView as SearchView
    searchView.onActionViewExpanded()
    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
      override fun onQueryTextChange(newText: String?): Boolean {
        // A null query becomes empty, and every title contains the empty string, so clearing the
        // text matches all items.
        filterList(newText.orEmpty())
        // Returning false leaves the SearchView's default handling in place.
        return false
      }

      override fun onQueryTextSubmit(query: String?): Boolean {
        return false
      }

    }
    )

    val fontFamily = ResourcesCompat.getFont(searchView.context, R.font.lato)
    // Finds the platform's own search text field by resource name so the font can be applied to
    // it.
    val searchViewEditText: TextView = searchView.findViewById(searchView.context.resources.getIdentifier("android:id/search_src_text", null, null))
    searchViewEditText.typeface = fontFamily
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    val view = inflater.inflate(R.layout.fragment_server_list_search, container, false)
    searchDataListRecyclerView = view.findViewById(R.id.list_search)
    searchDataListEmptyTextView = view.findViewById(R.id.empty_list_message_textview)
    return view
  }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // The !! throws if the fragment has no activity at this point.
      mainNavController = activity?.findNavController((R.id.nav_host_fragment)) !!
      // Set the adapter
      searchDataListRecyclerView.apply {
          val manager =
              if (columnCount <= 1) {
                  LinearLayoutManager(context)
              } else {
                  GridLayoutManager(context, columnCount)
              }

          layoutManager = manager
          itemAnimator = DefaultItemAnimator()
          serverListViewModel.fetchSearchRecyclerItemList()
          // Observing with viewLifecycleOwner stops updates once this view is destroyed.
          serverListViewModel.searchRecyclerItemLiveList.observe(
              viewLifecycleOwner, Observer { list ->
                  _searchItemList = list!!
                  // Each emission replaces the adapter with one holding the full list, so any
                  // earlier filter is dropped.
                  serverLocationBySearchRecyclerAdapter =
                      ServerLocationBySearchRecyclerAdapter(_searchItemList, this@ServerLocationListBySearchFragment)
                  adapter = serverLocationBySearchRecyclerAdapter
              }
          )
      }
  }

    override fun onListItemSelect(`object` : Any, position: Int){
        hideKeyboard(searchView)
        // The cast assumes the adapter passes a SearchRecyclerItemModel and throws otherwise.
        val item : SearchRecyclerItemModel = `object` as SearchRecyclerItemModel

        // The selected item's dbId goes to the view model before the screen is left.
        serverListViewModel.updateConnectionInformation(item.dbId)
        mainNavController.navigateUp()
    }

    override fun onDisconnectItemSelect( `object` : Any,  position: Int){
        Timber.d("Disconnect clicked")
        hideKeyboard(searchView)
        mainNavController.navigateUp()
        // The nav controller is handed to the view model after this screen has already navigated
        // up.
        serverListViewModel.disconnectVpn(mainNavController)

    }


    /**
     * Set only by the list observer, before the adapter is assigned, so the adapter exists
     * whenever this field does.
     */
    private lateinit var _searchItemList: List<SearchRecyclerItemModel>

    fun filterList(query: String){
        // Until the view model emits the list there is nothing to filter.
        if (!::_searchItemList.isInitialized) return
        // The match is a case-sensitive substring test, so "lon" matches "Colon" but not "London".
        val filteredlist = _searchItemList.filter{it.title.contains(query)}
        // On no match only visibility changes and the adapter keeps its last items, which reappear
        // when a later query matches.
        if(filteredlist.isEmpty()){
            searchDataListRecyclerView.visibility = View.GONE
            searchDataListEmptyTextView.visibility = View.VISIBLE
        }else{
            serverLocationBySearchRecyclerAdapter.filterSearchItemList(filteredlist)
            searchDataListEmptyTextView.visibility = View.GONE
            searchDataListRecyclerView.visibility = View.VISIBLE
        }
    }

    lateinit var serverLocationBySearchRecyclerAdapter: ServerLocationBySearchRecyclerAdapter

  interface OnListFragmentInteractionListener {
    fun onListFragmentInteraction()


  }

  companion object {
    const val ARG_COLUMN_COUNT = "column-count"

    @JvmStatic
    fun newInstance(columnCount: Int) =
      ServerLocationListBySearchFragment().apply {
        arguments = Bundle().apply {
          putInt(ARG_COLUMN_COUNT, columnCount)
        }
      }
  }
}
