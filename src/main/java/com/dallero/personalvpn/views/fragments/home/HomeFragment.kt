/*
 * Both buttons call toggleConnection on the activity-scoped HomeViewModel, and the fragment
 * redraws from the view model's LiveData. Connection state and protocol changes both go through
 * showState, while text values go straight to their views. A connect goes through
 * isIpsecPreparedLiveData: Android's VPN consent is requested when needed, and connect runs only
 * once consent exists. Each smart location change from ServerListViewModel reloads the connection
 * information.
 */
package com.dallero.personalvpn.views.fragments.home

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentHomeBinding
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.model.enums.ProtocolType
import com.dallero.personalvpn.utilities.general.SpannableUtilities
import com.dallero.personalvpn.viewmodels.home.HomeViewModel
import com.dallero.personalvpn.viewmodels.servers.ServerListViewModel

/**
 * The home screen: the VPN status in the action bar, the connect/disconnect button, the IP address and the
 * location the connection uses (its row leads to the server list) and the smart location.
 */
class HomeFragment : Fragment() {

    companion object {
        /**
         * Ties the consent result in onActivityResult back to the prepare intent.
         */
        private const val VPN_CONSENT_REQUEST = 100
    }

    private var _binding: FragmentHomeBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Outside that window _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!
    private lateinit var homeViewModel: HomeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Scoped to the activity, so other fragments of the same activity share this
        // HomeViewModel.
        homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)

        binding.circularCenterButton.setOnClickListener { homeViewModel.toggleConnection() }
        binding.circularImagebutton.setOnClickListener { homeViewModel.toggleConnection() }
        binding.locationLayout.setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionNavHomeToNavServerList())
        }
        binding.recentLocationLabel.visibility = View.GONE
        binding.recentLocationTextview.visibility = View.GONE
        binding.promotionalLayout.visibility = View.GONE

        homeViewModel.getConnectionStateLiveData().observe(viewLifecycleOwner) { showState() }
        homeViewModel.getProtocolTypeLiveData().observe(viewLifecycleOwner) { showState() }
        homeViewModel.getLocationNameLiveData().observe(viewLifecycleOwner) { binding.locationTextview.text = it }
        homeViewModel.getSmartLocationNameLiveData().observe(viewLifecycleOwner) {
            binding.smartLocationTextview.text = it
        }
        homeViewModel.getIpAddressLiveData().observe(viewLifecycleOwner) { binding.ipAddressTextview.text = it }
        // Works as a one-shot event. Null means nothing is pending, and resetting to null stops a
        // redelivered value from connecting again. VpnService.prepare returns null when consent
        // already exists, in which case connect runs at once; otherwise the consent screen opens.
        homeViewModel.isIpsecPreparedLiveData().observe(viewLifecycleOwner) { isPrepared ->
            if (isPrepared == null) return@observe
            homeViewModel.isIpsecPreparedLiveData().value = null
            val consentIntent = if (isPrepared) null else VpnService.prepare(requireContext())
            if (consentIntent == null) homeViewModel.connect()
            else startActivityForResult(consentIntent, VPN_CONSENT_REQUEST)
        }

        homeViewModel.loadConnectionInformation()
        // The server list and smart location load as on the server list screen; the connection follows them.
        val serverListViewModel = ViewModelProvider(requireActivity()).get(ServerListViewModel::class.java)
        serverListViewModel.smartLocationNameLiveData.observe(viewLifecycleOwner) {
            homeViewModel.loadConnectionInformation()
        }
        // Starts the load whose result reaches the observer above.
        serverListViewModel.getSmartLocationByProtocolType()
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only granted consent for this request connects. A refusal changes nothing.
        if (requestCode == VPN_CONSENT_REQUEST && resultCode == Activity.RESULT_OK) homeViewModel.connect()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed views.
        _binding = null
    }

    /**
     * Reads the current state from the view model rather than from the observed value, so both
     * observers draw the same thing. A protocol that has not been set yet is titled as IKEv2.
     */
    private fun showState() {
        val state = homeViewModel.getCurrentConnectionState()
        val protocolType = homeViewModel.getProtocolTypeLiveData().value ?: ProtocolType.IKEv2
        // Only while home is the screen shown: a state that arrives after leaving home keeps the next screen's title.
        if (findNavController().currentDestination?.id == R.id.nav_home) {
            (activity as? AppCompatActivity)?.supportActionBar?.title =
                SpannableUtilities.getVpnStatusSpannableString(requireContext(), state, protocolType)
        }
        // CONNECTING counts as active, so while connecting the button already shows the online
        // icon and its description reads disconnect.
        val isActive = state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING
        binding.circularImagebutton.setImageResource(
            if (isActive) android.R.drawable.presence_online else android.R.drawable.presence_invisible
        )
        binding.circularCenterButton.contentDescription =
            getString(if (isActive) R.string.disconnect_button_label_text else R.string.connect_button_label)
    }
}
