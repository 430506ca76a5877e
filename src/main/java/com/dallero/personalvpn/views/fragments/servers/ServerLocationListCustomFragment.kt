/*
 * Shows the custom gateways held by the activity-scoped ServerListViewModel and acts on taps on
 * them. onCreateView gets the view model, and onViewCreated finds the activity's NavController and
 * wires the add button. It then observes the gateway list and only after that asks the view model
 * to fetch it, so the result lands in an observer that is already registered. Each list toggles
 * the empty state and replaces the adapter, which calls back into this fragment to select,
 * disconnect, edit or confirm a delete.
 */
package com.dallero.personalvpn.views.fragments.servers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentServerListCustomBinding
import com.dallero.personalvpn.model.recycleritems.CustomGatewayRecyclerItemModel
import com.dallero.personalvpn.model.recycleritems.PopRecyclerItemModel
import com.dallero.personalvpn.utilities.general.DialogUtilities
import com.dallero.personalvpn.viewmodels.servers.ServerListViewModel
import com.dallero.personalvpn.views.adapters.recycler.servers.ServerLocationCustomGatewaysRecyclerAdapter
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnCustomGatewayUpdateListener
import com.dallero.personalvpn.views.adapters.recycler.servers.listeners.OnListItemSelectListener

/**
 * The selected service's custom gateways, or an empty card whose button opens the add form.
 * The view model is the activity's, shared with the add form, so saved gateways show up here.
 */
class ServerLocationListCustomFragment : Fragment(), OnListItemSelectListener, OnCustomGatewayUpdateListener {

    private lateinit var binding: FragmentServerListCustomBinding
    /**
     * Taken from requireActivity(), so every fragment of this activity that asks for
     * ServerListViewModel gets this same instance, and it outlives this fragment's view.
     */
    private lateinit var serverListViewModel: ServerListViewModel
    /**
     * The controller of the activity's nav_host_fragment, assigned in onViewCreated before any
     * click listener that uses it is set.
     */
    private lateinit var mainNavController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentServerListCustomBinding.inflate(inflater, container, false)
        serverListViewModel = ViewModelProvider(requireActivity()).get(ServerListViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainNavController = requireActivity().findNavController(R.id.nav_host_fragment)

        binding.customServerRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.addCustomVpnSettings.setOnClickListener {
            // No arguments are passed, which sets this apart from the edit opened by
            // onEditServerClick on the same action.
            mainNavController.navigate(R.id.action_nav_custom_server_list_to_nav_add_custom_server)
        }
        // Bound to viewLifecycleOwner, so the observer stops with the view and never writes to an
        // old binding; a list already held is delivered again when the view is recreated.
        serverListViewModel.customGatewayRecyclerItemLiveList.observe(viewLifecycleOwner) { list ->
            binding.noItemCardview.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            // An empty list shows the card and its add button and hides the list; a list of two
            // gateways does the reverse.
            binding.addCustomVpnSettings.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.customServerRecyclerview.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            // A new adapter per emission rebinds the whole list; this fragment serves as both the
            // select and the update listener.
            binding.customServerRecyclerview.adapter = ServerLocationCustomGatewaysRecyclerAdapter(list, this, this)
        }
        serverListViewModel.fetchCustomGatewayRecyclerItemList()
    }

    override fun onListItemSelect(item: Any, position: Int) {
        // The item is read as a PopRecyclerItemModel, and only its dbId goes to the view model.
        serverListViewModel.updateConnectionInformation((item as PopRecyclerItemModel).dbId)
    }

    override fun onDisconnectItemSelect(item: Any, position: Int) {
        // The nav controller is handed over so the view model can change screens on disconnect.
        serverListViewModel.disconnectVpn(mainNavController)
    }

    override fun onEditServerClick(customGateway: CustomGatewayRecyclerItemModel) {
        // Same destination as the add button, but the gateway travels under keyGatewayToEdit;
        // bundleOf only accepts types a Bundle can hold.
        mainNavController.navigate(
            R.id.action_nav_custom_server_list_to_nav_add_custom_server,
            bundleOf(ServerListAddCustomGatewayFragment.keyGatewayToEdit to customGateway)
        )
    }

    override fun onDeleteServerClick(customGateway: CustomGatewayRecyclerItemModel) {
        // Only the first callback deletes the gateway; both callbacks dismiss the dialog.
        DialogUtilities.customGatewayDeleteConfirmationDialogBuilder(
            requireContext(),
            { dialog, _ ->
                serverListViewModel.deleteCustomGateway(customGateway)
                dialog.dismiss()
            },
            { dialog, _ -> dialog.dismiss() }
        ).show()
    }
}
