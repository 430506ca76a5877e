/*
 * Drives the WireGuard advanced settings screen, which covers the public key, the port mode
 * (automatic, manual or random) and the MTU. View model LiveData feeds the screen. A null key
 * triggers regeneration. A stored port id loads the selected port, and that port is rendered
 * through updateView. Row clicks and keyboard "done" actions first check the input, then call the
 * same updateView, which writes the port back with updatePort. Port changes follow a fixed order:
 * updatePortsView clears all three rows before one row is checked and coloured.
 */
package com.dallero.personalvpn.views.fragments.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentPreferencesProtocolWireguardAdvanceBinding
import com.dallero.personalvpn.extensions.setOnRowClickListener
import com.dallero.personalvpn.model.database.PortsEntityModel
import com.dallero.personalvpn.model.enums.PortType
import com.dallero.personalvpn.rx.bus.RxBus
import com.dallero.personalvpn.rx.event.ShowGeneralSnackEvent
import com.dallero.personalvpn.utilities.general.KeyboardUtilities
import com.dallero.personalvpn.viewmodels.MainViewModel
import com.dallero.personalvpn.viewmodels.preferences.PreferencesProtocolWireguardAdvancedViewModel
import timber.log.Timber

class ProtocolWireguardAdvancedFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentPreferencesProtocolWireguardAdvanceBinding
    /**
     * Created in onCreateView with this fragment as owner, so it lasts as long as the fragment and
     * not the activity.
     */
    lateinit var preferencesProtocolWireguardAdvanceViewModel: PreferencesProtocolWireguardAdvancedViewModel
    /**
     * Activity-scoped, so it is the same instance the host activity and sibling fragments get.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var mainNavController: NavController
    lateinit var navController: NavController

    /**
     * Called when the manual port text is missing or out of range, so the user can type it
     * straight away.
     */
    private fun enterManualPort() {
        binding.manualPortValue.visibility = View.VISIBLE
        binding.manualPortValue.requestFocus()
        KeyboardUtilities.showKeyboard(requireActivity())
    }

    private fun enterMtu() {
        binding.mtuEdittext.requestFocus()
        KeyboardUtilities.showKeyboard(requireActivity())
    }

    /**
     * Resets all three port rows to unchecked and white, hides the manual field and closes the
     * keyboard. Callers must then mark exactly one row, otherwise no port mode appears selected.
     */
    private fun updatePortsView() {
        binding.autoPortRadioButton.isChecked = false
        binding.manualPortRadioButton.isChecked = false
        binding.randomPortRadioButton.isChecked = false
        binding.autoPortTitle.setTextColor(resources.getColor(R.color.white))
        binding.manualPortTitle.setTextColor(resources.getColor(R.color.white))
        binding.randomPortTitle.setTextColor(resources.getColor(R.color.white))
        binding.manualPortValue.clearFocus()
        binding.mtuEdittext.clearFocus()
        binding.manualPortValue.visibility = View.GONE
        KeyboardUtilities.dismiss(requireActivity())
    }

    /**
     * Colours the row matching the port type, then saves the port through updatePort. Both port
     * and portType must be non-null and port must parse as an Int, or the `!!`/toInt calls throw.
     * Example: the automatic default "51820" becomes updatePort(51820, AUTOMATIC).
     */
    private fun updateView(it: PortsEntityModel) {
        when (it.portType) {
            PortType.AUTOMATIC -> {
                binding.autoPortRadioButton.isChecked = true
                binding.autoPortTitle.setTextColor(resources.getColor(R.color.colorAccent))
            }

            PortType.MANUAL -> {
                binding.manualPortRadioButton.isChecked = true
                binding.manualPortTitle.setTextColor(resources.getColor(R.color.colorAccent))
                binding.manualPortValue.visibility = View.VISIBLE
                binding.manualPortValue.setText(it.port)
            }

            PortType.RANDOM -> {
                binding.randomPortRadioButton.isChecked = true
                binding.randomPortTitle.setTextColor(resources.getColor(R.color.colorAccent))
                // The "Port: " prefix written here is stripped again in onClick's random branch,
                // so the two strings must stay identical.
                binding.randomPortValue.setText("Port: ${it.port}")
            }

            else -> {
                updatePortsView()
            }
        }
        preferencesProtocolWireguardAdvanceViewModel.updatePort(
            it.port!!.toInt(),
            it.portType!!
        )
    }

    /**
     * Only publishes the message on RxBus; whichever subscriber handles ShowGeneralSnackEvent
     * shows it.
     */
    fun showWrongInputError(message: String) {
        RxBus.publish(
            ShowGeneralSnackEvent(message)
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            mainViewModel = ViewModelProvider(it).get(MainViewModel::class.java)
            val title = it.getString(R.string.menu_preferences_protocol_wireguard_advanced)
            mainViewModel.updateActionBarTitle(title)
            mainNavController = it.findNavController(R.id.nav_host_fragment)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.public_key_regenerate -> {
                preferencesProtocolWireguardAdvanceViewModel.regenerateKey()
            }

            R.id.auto_port_group -> {
                updatePortsView()
                binding.autoPortRadioButton.isChecked = true
                // Automatic mode always stores the fixed port 51820.
                updateView(PortsEntityModel(null, "51820", null, PortType.AUTOMATIC))
            }

            R.id.manual_port_group -> {
                updatePortsView()
                binding.manualPortRadioButton.isChecked = true
                // Accepts 24..65534 inclusive. toInt().toString() normalises the text, so "0080"
                // is stored as "80". Empty or out-of-range text opens the field for editing
                // instead of saving.
                binding.manualPortValue.text.toString().let { port ->
                    if (port.isNotBlank() && port.toInt() in 24..65534) {
                        updateView(PortsEntityModel(null, port.toInt().toString(), null, PortType.MANUAL))
                    } else {
                        enterManualPort()
                    }
                }
            }

            R.id.random_port_group -> {
                updatePortsView()
                binding.randomPortRadioButton.isChecked = true
                // Reads back the previously shown random port, so "Port: 40000" gives "40000". If
                // no random port was generated yet, the row is only checked and nothing is saved.
                binding.randomPortValue.text.toString().replace("Port: ", "").let { port ->
                    if (port.isNotBlank() && port.toInt() in 24..65534) {
                        updateView(PortsEntityModel(null, port.toInt().toString(), null, PortType.RANDOM))
                    }
                }
            }

            R.id.random_port_value_refresh -> {
                updatePortsView()
                binding.randomPortRadioButton.isChecked = true
                (24..65534).random().let {
                    binding.randomPortValue.setText("Port: ${it}")
                    updateView(PortsEntityModel(null, it.toString(), null, PortType.RANDOM))
                }
            }

            R.id.mtu_edittext -> {
                binding.mtuEdittext.text.toString().let { mtu ->
                    if (mtu.isNotBlank() && mtu.toLong() > 0) {
                        preferencesProtocolWireguardAdvanceViewModel.updateMtu(mtu.toLong())
                    } else {
                        enterMtu()
                    }
                }
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so root layout params come from the layout itself.
        binding =
            FragmentPreferencesProtocolWireguardAdvanceBinding.inflate(inflater)
        preferencesProtocolWireguardAdvanceViewModel =
            ViewModelProvider(this).get(PreferencesProtocolWireguardAdvancedViewModel::class.java)
        // Clearing observers before observing stops a re-created view from registering a second
        // callback on the same owner.
        preferencesProtocolWireguardAdvanceViewModel.publicKeyLiveData.removeObservers(viewLifecycleOwner)
        preferencesProtocolWireguardAdvanceViewModel.publicKeyLiveData.observe(viewLifecycleOwner, {
            Timber.d("Public key: $it")
            when (it) {
                // With no key stored, a new one is requested and a placeholder is shown. The
                // regenerate button is deactivated until the key arrives through this same
                // observer.
                null -> {
                    preferencesProtocolWireguardAdvanceViewModel.regenerateKey()
                    binding.publicKeyRegenerate.isActivated = false
                    binding.publicKeyContent.setText("No key found")
                }

                else -> {
                    binding.publicKeyRegenerate.isActivated = true
                    binding.publicKeyContent.setText(it.keyContent)
                    // Keeps only the text before the first space of updatedAt; updatedAt must be
                    // non-null.
                    binding.publicKeyCreated.setText(it.updatedAt!!.split(" ")[0])
                }
            }
        })
        preferencesProtocolWireguardAdvanceViewModel.selectedPortLiveData.removeObservers(
            viewLifecycleOwner
        )
        preferencesProtocolWireguardAdvanceViewModel.selectedPortLiveData.observe(
            viewLifecycleOwner,
            {
                // Null values are ignored; otherwise the rows are reset so that only the incoming
                // port type stays highlighted.
                it?.let {
                    updatePortsView()
                    updateView(it)
                }
            })
        preferencesProtocolWireguardAdvanceViewModel.servicePreferenceLiveData.removeObservers(
            viewLifecycleOwner
        )
        preferencesProtocolWireguardAdvanceViewModel.servicePreferenceLiveData.observe(
            viewLifecycleOwner,
            {
                it?.let {
                    // A stored port id triggers a lookup whose result comes back through
                    // selectedPortLiveData. Without an id, the screen and saved port fall back to
                    // automatic 51820.
                    it.portId?.let { preferencesProtocolWireguardAdvanceViewModel.getSelectedPort(it.toLong()) }
                        ?: kotlin.run {
                            Timber.d("Ports not found. Updating UI with automatic port.")
                            updateView(PortsEntityModel(null, "51820", null, PortType.AUTOMATIC))
                        }
                    // The MTU field is refreshed on every preference emission, replacing any
                    // unsaved edit.
                    binding.mtuEdittext.setText(it.wireguardMtu.toString())
                }
            })
        // Starts the key load; the result arrives in the publicKeyLiveData observer above.
        preferencesProtocolWireguardAdvanceViewModel.getPublicKeyContent()
        binding.publicKeyRegenerate.setOnClickListener(this)
        binding.autoPortGroup.setOnRowClickListener(this)
        binding.manualPortGroup.setOnRowClickListener(this)
        binding.randomPortGroup.setOnRowClickListener(this)
        binding.randomPortValueRefresh.setOnClickListener(this)
        // On "done", a valid port (24..65534) is saved and the action consumed. Otherwise the
        // field is refocused, an error is published and false lets the keyboard handle the action.
        binding.manualPortValue.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.manualPortValue.text.toString().let { port ->
                    if (port.isNotBlank() && port.toInt() in 24..65534) {
                        updateView(PortsEntityModel(null, port.toInt().toString(), null, PortType.MANUAL))
                        return@setOnEditorActionListener true
                    }
                    enterManualPort()
                    showWrongInputError("Port must be between 24 and 65534")
                }
            }
            false
        }
        // Same flow as the port field: a positive MTU is saved and consumed, anything else
        // refocuses with an error.
        binding.mtuEdittext.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.mtuEdittext.text.toString().let { mtu ->
                    if (mtu.isNotBlank() && mtu.toLong() > 0) {
                        preferencesProtocolWireguardAdvanceViewModel.updateMtu(mtu.toLong())
                        return@setOnEditorActionListener true
                    }
                    enterMtu()
                    showWrongInputError("MTU value must be grater than 0")
                }
            }
            false
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up here rather than in onCreateView; requires an attached activity, or `!!`
        // throws.
        navController = activity?.findNavController(R.id.preferences_nav_host_fragment)!!
    }
}
