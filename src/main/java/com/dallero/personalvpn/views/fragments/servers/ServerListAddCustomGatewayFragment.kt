/*
 * Lets the user create a custom gateway, or edit one passed in through the fragment arguments, and
 * hands the result to the activity-scoped ServerListViewModel. onCreate reads the optional gateway
 * and obtains the shared view models. onViewCreated fills the form from that gateway, or sets
 * WireGuard defaults, and routes row clicks to onClick. The form's state lives only in the bound
 * views: the radio buttons, the title colours and the protocol label. saveGateway runs from the
 * options menu, reads those views back and validates them in order, then either adds a new gateway
 * or updates and upserts the edited one before going back.
 */
package com.dallero.personalvpn.views.fragments.servers

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentServerListAddCustomGatewayBinding
import com.dallero.personalvpn.extensions.setOnRowClickListener
import com.dallero.personalvpn.interfaces.NavigationIconManager
import com.dallero.personalvpn.model.enums.DnsType
import com.dallero.personalvpn.model.enums.PortType
import com.dallero.personalvpn.model.recycleritems.CustomGatewayRecyclerItemModel
import com.dallero.personalvpn.utilities.general.DnsUtilities
import com.dallero.personalvpn.utilities.general.KeyboardUtilities
import com.dallero.personalvpn.viewmodels.home.HomeViewModel
import com.dallero.personalvpn.viewmodels.servers.ServerListViewModel
import timber.log.Timber
import kotlin.random.Random

class ServerListAddCustomGatewayFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentServerListAddCustomGatewayBinding
    private lateinit var serverListViewModel: ServerListViewModel
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Non-null means edit mode. saveGateway writes the form values into this same object and
     * upserts it; when null, it adds a new gateway instead.
     */
    var gatewayToEdit: CustomGatewayRecyclerItemModel? = null

    companion object {
        /**
         * Bundle key that onCreate reads the parcelable gateway from; callers must store it under
         * this exact key to open the screen in edit mode.
         */
        val keyGatewayToEdit = "gatewayToEdit"
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_server_lists_options, menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle or key leaves gatewayToEdit null, so the screen opens as an add form.
        arguments?.let { bundle ->
            gatewayToEdit = bundle.getParcelable(keyGatewayToEdit)
        }
        // Both view models are scoped to the host activity, so other fragments of the same
        // activity get the same instances.
        serverListViewModel = ViewModelProvider(requireActivity()).get(ServerListViewModel::class.java)
        homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentServerListAddCustomGatewayBinding.inflate(inflater)
        (activity as NavigationIconManager).showCrossNavigationIcon()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edit mode: copies the stored values into the views. The protocol label set here is what
        // saveGateway later maps back to "ipsec" or "wg".
        gatewayToEdit?.let {
            binding.gatewayNameEditText.setText( it.name)
            binding.gatewayAddressEditText.setText( it.host)
            when (it.protocol) {
                "ipsec" -> {
                    binding.protocol.text = resources.getString(R.string.protocol_preferences_ipsec)
                    updateAdvanceOptions(false)
                }
                "wg" -> {
                    binding.protocol.text = resources.getString(R.string.add_custom_gateway_protocol_wireguard)
                    // Order matters: updateAdvanceOptions may tick the automatic port, and the
                    // next call clears every port button so that only the stored port type ends up
                    // checked.
                    updateAdvanceOptions(true)
                    unselectPortRadioButtons()
                    binding.autoDnsRadioButton.isChecked = false
                    binding.manualDnsRadioButton.isChecked = false
                    // For any other port type, no port button stays checked, and saving then stops
                    // with "Please select a port!".
                    when (it.portType) {
                        PortType.AUTOMATIC -> {
                            binding.autoPortRadioButton.isChecked = true
                            binding.autoPortTitle.setTextColor(resources.getColor(R.color.colorAccent));
                        }
                        PortType.RANDOM -> {
                            binding.randomPortRadioButton.isChecked = true
                            binding.randomPortTitle.setTextColor(resources.getColor(R.color.colorAccent))
                            // The "Port: " prefix must match the one saveGateway strips off when
                            // it reads the random port back.
                            binding.randomPortValue.text = "Port: ${it.ports}"
                        }
                        PortType.MANUAL -> {
                            binding.manualPortRadioButton.isChecked = true
                            binding.manualPortTitle.setTextColor(resources.getColor(R.color.colorAccent))
                            binding.manualPortValue.setText(it.ports)
                            binding.manualPortValue.visibility = View.VISIBLE
                        }
                        else -> {

                        }
                    }

                    when (it.dnsType) {
                        DnsType.SECURE -> {
                            unselectDnsRadioButtons()
                            binding.manualDnsRadioButton.isChecked = false
                            binding.primaryDnsTitle.visibility = View.GONE
                            binding.primaryDnsValue.visibility = View.GONE
                            binding.secondaryDnsTitle.visibility = View.GONE
                            binding.secondaryDnsValue.visibility = View.GONE
                            binding.autoDnsRadioButton.isChecked = true
                            binding.autoDnsTitle.setTextColor(resources.getColor(R.color.colorAccent))
                        }
                        DnsType.MANUAL -> {
                            unselectDnsRadioButtons()
                            binding.manualDnsRadioButton.isChecked = true
                            binding.manualDnsTitle.setTextColor(resources.getColor(R.color.colorAccent))
                            binding.primaryDnsValue.setText(it.primaryDns)
                            binding.secondaryDnsValue.setText(it.secondaryDns)
                            binding.primaryDnsTitle.visibility = View.VISIBLE
                            binding.primaryDnsValue.visibility = View.VISIBLE
                            binding.secondaryDnsTitle.visibility = View.VISIBLE
                            binding.secondaryDnsValue.visibility = View.VISIBLE
                        }
                        else -> {
                            unselectDnsRadioButtons()
                            binding.manualDnsRadioButton.isChecked = false
                            binding.primaryDnsTitle.visibility = View.GONE
                            binding.primaryDnsValue.visibility = View.GONE
                            binding.secondaryDnsTitle.visibility = View.GONE
                            binding.secondaryDnsValue.visibility = View.GONE
                            binding.autoDnsRadioButton.isChecked = true
                            binding.autoDnsTitle.setTextColor(resources.getColor(R.color.colorAccent))
                        }
                    }
                }
                else -> {
                    binding.protocol.text = resources.getString(R.string.protocol_preferences_ipsec)
                    updateAdvanceOptions(false)
                }
            }
        }
        // New gateway: WireGuard is the default. updateAdvanceOptions ticks the automatic port and
        // DNS but leaves their titles uncoloured, so they are highlighted here.
        if (gatewayToEdit == null) {
            binding.protocol.text = resources.getString(R.string.add_custom_gateway_protocol_wireguard)
            updateAdvanceOptions(true)
            binding.autoPortTitle.setTextColor(resources.getColor(R.color.colorAccent))
            binding.autoDnsTitle.setTextColor(resources.getColor(R.color.colorAccent))
        }
        // Every row routes to onClick, which switches on the view id, so each id below needs a
        // matching branch there.
        binding.protocolGroup.setOnRowClickListener(this)
        binding.autoPortGroup.setOnRowClickListener(this)
        binding.manualPortGroup.setOnRowClickListener(this)
        binding.randomPortGroup.setOnRowClickListener(this)
        binding.randomPortValueRefresh.setOnClickListener(this)
        binding.autoDnsGroup.setOnRowClickListener(this)
        binding.manualDnsGroup.setOnRowClickListener(this)


        // Turns on the menu callbacks: onCreateOptionsMenu inflates the menu, onPrepareOptionsMenu
        // adjusts it, and onOptionsItemSelected saves.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the soft keyboard when the fragment is destroyed, in case a text field still had
        // it open.
        KeyboardUtilities.dismiss(requireActivity())
    }

    /**
     * Prepares the Options Menu.
     *
     * @param menu Menu
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // The shared server-list menu is reused; on this screen only the save item stays visible.
        menu.findItem(R.id.menu_search).setVisible(false)
        menu.findItem(R.id.menu_add_custom_server).setVisible(false)
        menu.findItem(R.id.menu_save_custom_server).title = Html.fromHtml("<font color='#32D74B';>SAVE</font>")
        menu.findItem(R.id.menu_save_custom_server).setVisible(true)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Builds a new popup on each call. Choosing an item sets the protocol label and shows or hides
     * the port and DNS cards through updateAdvanceOptions.
     */
    private fun showProtocolPopup() {
        val layoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = layoutInflater.inflate(R.layout.custom_gateway_protocol_options, null)

        val protocolPopUp = PopupWindow(context)
        protocolPopUp.isFocusable = true
        protocolPopUp.isTouchable = true
        protocolPopUp.elevation = 7f
        protocolPopUp.contentView = customView
        protocolPopUp.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        protocolPopUp.height = 1
        protocolPopUp.width = 1
        protocolPopUp.contentView.findViewById<View>(R.id.proto_ipsec).setOnClickListener {
            Timber.d("Ipsec protocol clicked")
            binding.protocol.text = resources.getString(R.string.protocol_preferences_ipsec)
            updateAdvanceOptions(false)
            protocolPopUp.dismiss()
        }
        protocolPopUp.contentView.findViewById<View>(R.id.proto_wireguard).setOnClickListener {
            Timber.d("Wireguard protocol clicked")
            binding.protocol.text = resources.getString(R.string.add_custom_gateway_protocol_wireguard)
            updateAdvanceOptions(true)
            protocolPopUp.dismiss()
        }

        if (!protocolPopUp.isShowing) {
            // Offsets are raw pixels. Example: with a 2000 px screen and the anchor at y 1700,
            // diff is 300, below 395, so the popup is shifted 295 px up. With the anchor at y
            // 1000, diff is 1000, so it opens 2 px below. Both cases shift it 280 px to the left.
            var coords = IntArray(2)
            binding.protocolOptions.getLocationInWindow(coords)
            val popUpBoxHeight = 395
            val diff = requireContext().resources.displayMetrics.heightPixels - coords[1]
            // Not enough room below the anchor: open the popup above it
            if (diff < popUpBoxHeight) {
                protocolPopUp.showAsDropDown(binding.protocolOptions, -280, -295)
            } else {
                protocolPopUp.showAsDropDown(binding.protocolOptions, -280, 2)
            }
        } else {
            protocolPopUp.dismiss()
        }
    }

    private fun isValidGateway(gatewayAddress: String): Boolean {
        val ipRegex = "^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])$".toRegex()
        val addrRegex = "(?=^.{4,253}\$)(^((?!-)[a-zA-Z0-9-]{0,62}[a-zA-Z0-9]\\.)+[a-zA-Z]{2,63}\$)".toRegex()
        return ipRegex.matches(gatewayAddress) || addrRegex.matches(gatewayAddress)
    }

    /**
     * Validates in a fixed order: name, address, port choice, DNS choice, then DNS addresses. The
     * first failure reports its message through the view model and returns without saving or
     * closing the screen.
     */
    private fun saveGateway() {
        var protocol = ""
        var portType: PortType
        var dnsType: DnsType
        val primaryDnsAddr: String
        val secondaryDnsAddr: String

        val name = binding.gatewayNameEditText.text.toString().trim()
        // After trim, isEmpty and isBlank give the same result here, so either check alone rejects
        // a name made only of spaces.
        if (name.isEmpty() || name.isBlank()) {
            serverListViewModel.showCustomGatewayAddError("Server name cannot be empty!")
            return
        }

        val gw = binding.gatewayAddressEditText.text.toString().trim()
        if (!isValidGateway(gw)) {
            serverListViewModel.showCustomGatewayAddError("Server address is not valid!")
            return
        }
        val displayedProto = binding.protocol.text.toString().trim()
        // The protocol comes from the displayed label text compared with string resources. Any
        // label that matches neither resource is saved as "ipsec".
        when (displayedProto) {
            resources.getString(R.string.protocol_preferences_ipsec) -> { protocol = "ipsec" }
            resources.getString(R.string.add_custom_gateway_protocol_wireguard) -> { protocol = "wg" }
            else  ->  { protocol = "ipsec" }
        }

        val proto = "udp"

        var ports: String
        // Port and DNS choices are read only for "wg"; for any other protocol they are fixed,
        // whatever the hidden cards still hold.
        if (protocol == "wg") {
            if (binding.autoPortRadioButton.isChecked) {
                portType = PortType.AUTOMATIC
                // Automatic port stores this fixed value.
                ports = "51820"
            } else if (binding.manualPortRadioButton.isChecked) {
                portType = PortType.MANUAL
                // The manual port text is stored as typed after trimming; no numeric check is done
                // here.
                ports = binding.manualPortValue.text.toString().trim()
            } else if (binding.randomPortRadioButton.isChecked) {
                portType = PortType.RANDOM
                // Rebuilds the number from the label written by updateAndSelectRandomPort or
                // onViewCreated. Example: "Port: 4321" gives "4321".
                ports = binding.randomPortValue.text.toString().replace("Port: ", "").trim()
            } else {
                serverListViewModel.showCustomGatewayAddError("Please select a port!")
                return
            }
        } else {
            portType = PortType.AUTOMATIC
            ports = "1194"
        }

        if (protocol == "wg") {
            if (binding.autoDnsRadioButton.isChecked) {
                dnsType = DnsType.SECURE
            } else if (binding.manualDnsRadioButton.isChecked){
                dnsType = DnsType.MANUAL
            } else {
                serverListViewModel.showCustomGatewayAddError("Please select a DNS!")
                return
            }
        } else {
            dnsType = DnsType.SECURE
        }

        if (dnsType == DnsType.MANUAL) {
            primaryDnsAddr = binding.primaryDnsValue.text.toString().trim()
            secondaryDnsAddr = binding.secondaryDnsValue.text.toString().trim()

            if (!(DnsUtilities.isValidDns(primaryDnsAddr)) && !(DnsUtilities.isValidDns(secondaryDnsAddr))) {
                serverListViewModel.showCustomGatewayAddError("DNS address is not valid!")
                return
            }
        } else {
            // Non-manual DNS stores empty strings for both addresses.
            primaryDnsAddr = ""
            secondaryDnsAddr = ""
        }

        // name and gw were already checked above, so only a blank protocol label can reach this
        // message; in that case protocol had fallen back to "ipsec".
        if (name.isBlank() || gw.isBlank() || displayedProto.isBlank()) {
            serverListViewModel.showCustomGatewayAddError("All fields are required!")
        } else {
            if (gatewayToEdit == null) {
                serverListViewModel.addCustomGateway(
                    name,
                    gw,
                    protocol,
                    proto,
                    ports,
                    portType,
                    dnsType,
                    primaryDnsAddr,
                    secondaryDnsAddr
                )
            } else {
                // The edited object is changed in place and then passed to upsertCustomGateway.
                gatewayToEdit!!.name = name
                gatewayToEdit!!.host = gw
                gatewayToEdit!!.protocol = protocol
                gatewayToEdit!!.proto = proto
                gatewayToEdit!!.ports = ports
                gatewayToEdit!!.portType = portType
                gatewayToEdit!!.dnsType = dnsType
                gatewayToEdit!!.primaryDns = primaryDnsAddr
                gatewayToEdit!!.secondaryDns = secondaryDnsAddr

                serverListViewModel.upsertCustomGateway(gatewayToEdit!!)
            }

            // Closes the keyboard and leaves the screen only after a successful add or upsert.
            KeyboardUtilities.dismiss(requireActivity())
            activity?.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save_custom_server -> {
                // After saving, the call still falls through to the superclass, and its return
                // value is what this method returns.
                saveGateway()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears both DNS radio buttons and resets their titles to white. It also drops focus from all
     * three text fields, including the port field, and hides the keyboard. Callers then check one
     * button and colour its title.
     */
    private fun unselectDnsRadioButtons() {
        binding.autoDnsRadioButton.isChecked = false
        binding.manualDnsRadioButton.isChecked = false

        binding.autoDnsTitle.setTextColor(resources.getColor(R.color.white));
        binding.manualDnsTitle.setTextColor(resources.getColor(R.color.white))
        binding.manualPortValue.clearFocus()
        binding.primaryDnsValue.clearFocus()
        binding.secondaryDnsValue.clearFocus()

        KeyboardUtilities.dismiss(requireActivity())
    }

    /**
     * Port counterpart of unselectDnsRadioButtons. It does not hide manualPortValue; the onClick
     * branches do that themselves.
     */
    private fun unselectPortRadioButtons() {
        binding.autoPortRadioButton.isChecked = false
        binding.manualPortRadioButton.isChecked = false
        binding.randomPortRadioButton.isChecked = false

        binding.autoPortTitle.setTextColor(resources.getColor(R.color.white));
        binding.manualPortTitle.setTextColor(resources.getColor(R.color.white))
        binding.randomPortTitle.setTextColor(resources.getColor(R.color.white))
        binding.manualPortValue.clearFocus()
        binding.primaryDnsValue.clearFocus()
        binding.secondaryDnsValue.clearFocus()

        KeyboardUtilities.dismiss(requireActivity())
    }

    /**
     * Showing the options also selects the automatic port and automatic DNS when no other port or
     * DNS choice is checked, without recolouring their titles. Hiding them leaves the button states untouched.
     */
    private fun updateAdvanceOptions(shouldShow: Boolean) {
        if (shouldShow) {
            if (!binding.manualPortRadioButton.isChecked && !binding.randomPortRadioButton.isChecked) {
                binding.autoPortRadioButton.isChecked = true
            }
            binding.gatewayPortCardview.visibility = View.VISIBLE

            if (!binding.manualDnsRadioButton.isChecked) {
                binding.autoDnsRadioButton.isChecked = true
            }
            binding.gatewayDnsCardview.visibility = View.VISIBLE

        } else {
            binding.gatewayPortCardview.visibility = View.GONE
            binding.gatewayDnsCardview.visibility = View.GONE
        }

    }

    /**
     * Picks a port from 24 to 65534, both ends included, and writes it as "Port: n", the format
     * saveGateway parses. The random row click alone keeps the current value; only the refresh
     * button calls this.
     */
    private fun updateAndSelectRandomPort() {
        this.unselectPortRadioButtons()
        binding.randomPortRadioButton.isChecked = true
        // Unlike the random row click, this does not colour randomPortTitle, so after a refresh
        // the checked random option keeps a white title.
        val port: Int = (24..65534).random(Random)
        binding.randomPortValue.text = "Port: ${port}"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.protocol_group -> {
                showProtocolPopup()
            }

            // Each port branch clears all port choices first, so exactly one port button is
            // checked afterwards.
            R.id.auto_port_group -> {
                this.unselectPortRadioButtons()
                binding.autoPortRadioButton.isChecked = true
                binding.autoPortTitle.setTextColor(resources.getColor(R.color.colorAccent))
                binding.manualPortValue.visibility = View.GONE
                binding.manualPortValue.clearFocus()
            }

            R.id.random_port_group -> {
                this.unselectPortRadioButtons()
                binding.randomPortRadioButton.isChecked = true
                binding.randomPortTitle.setTextColor(resources.getColor(R.color.colorAccent))
                binding.manualPortValue.visibility = View.GONE
                binding.manualPortValue.clearFocus()
            }

            R.id.manual_port_group -> {
                this.unselectPortRadioButtons()
                binding.manualPortRadioButton.isChecked = true
                binding.manualPortTitle.setTextColor(resources.getColor(R.color.colorAccent))
                // Only the manual choice shows the port field and focuses it; the other two port
                // branches hide it.
                binding.manualPortValue.visibility = View.VISIBLE
                binding.manualPortValue.requestFocus()
            }

            R.id.auto_dns_group -> {
                this.unselectDnsRadioButtons()
                binding.autoDnsRadioButton.isChecked = true
                binding.autoDnsTitle.setTextColor(resources.getColor(R.color.colorAccent))
                binding.primaryDnsTitle.visibility = View.GONE
                binding.primaryDnsValue.visibility = View.GONE
                binding.secondaryDnsTitle.visibility = View.GONE
                binding.secondaryDnsValue.visibility = View.GONE
            }

            R.id.manual_dns_group -> {
                this.unselectDnsRadioButtons()
                binding.manualDnsRadioButton.isChecked = true
                binding.manualDnsTitle.setTextColor(resources.getColor(R.color.colorAccent))
                // Manual DNS reveals both address fields. saveGateway then validates them with
                // DnsUtilities.
                binding.primaryDnsTitle.visibility = View.VISIBLE
                binding.primaryDnsValue.visibility = View.VISIBLE
                binding.secondaryDnsTitle.visibility = View.VISIBLE
                binding.secondaryDnsValue.visibility = View.VISIBLE
                binding.primaryDnsValue.requestFocus()
            }

            // Refreshing always selects the random port as well as choosing a new number.
            R.id.random_port_value_refresh -> {
                this.updateAndSelectRandomPort()
            }
        }
    }


}
