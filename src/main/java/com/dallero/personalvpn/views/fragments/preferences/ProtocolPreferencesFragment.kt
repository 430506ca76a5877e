/*
 * Lets the user choose IKEv2 or WireGuard as the VPN protocol and shows the WireGuard port. A
 * click sets protocolType, updates the radio buttons through updateView, then hands the choice to
 * PreferencesProtocolViewModel. The view model's LiveData pushes the stored preference back into
 * the same field and buttons. onCreateView builds the binding, view model and observers;
 * onViewCreated binds navController to the nested preferences host; onActivityCreated sets the
 * title and mainNavController.
 */
package com.dallero.personalvpn.views.fragments.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentPreferencesProtocolBinding
import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel
import com.dallero.personalvpn.model.enums.PortType
import com.dallero.personalvpn.model.enums.ProtocolType
import com.dallero.personalvpn.viewmodels.MainViewModel
import com.dallero.personalvpn.viewmodels.preferences.PreferencesProtocolViewModel
import timber.log.Timber

class ProtocolPreferencesFragment : Fragment(), View.OnClickListener {

   lateinit var mainViewModel: MainViewModel
   lateinit var preferencesProtocolViewModel: PreferencesProtocolViewModel
   private lateinit var binding: FragmentPreferencesProtocolBinding

   lateinit var mainNavController: NavController
   lateinit var navController: NavController

   /**
    * Stays IKEv2 until the preference observer delivers a stored value.
    */
   private var protocolType: ProtocolType = ProtocolType.IKEv2

   private fun updateProtocolSelection(protocolType: ProtocolType) {
      preferencesProtocolViewModel.updateVpnProtocolType(protocolType)
   }

   /**
    * Each branch unchecks the other button before checking its own, so only one protocol shows as
    * selected; any other value leaves both buttons unchanged.
    */
   private fun updateView(protocolType: ProtocolType) {
      when (protocolType) {
         ProtocolType.IKEv2 -> {
            binding.protocolWireguardRadiobutton.isChecked = false
            binding.protocolIkev2Radiobutton.isChecked = true
         }
         ProtocolType.WIREGUARD -> {
            binding.protocolIkev2Radiobutton.isChecked = false
            binding.protocolWireguardRadiobutton.isChecked = true
         }
         else -> {}
      }
   }

   @Deprecated("Deprecated in Java")
   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)

      // MainViewModel is scoped to the activity, so the title update goes to the instance the
      // activity shares. When activity is null, neither mainViewModel nor mainNavController is
      // assigned.
      activity?.let { activity ->
         mainViewModel = ViewModelProvider(activity).get(MainViewModel::class.java)
         mainViewModel.updateActionBarTitle(activity.getString(R.string.menu_preferences_protocol))
         mainNavController = activity.findNavController(R.id.nav_host_fragment)
      }
   }

   override fun onClick(view: View?) {

      // A null view matches no branch, so nothing happens. Four WireGuard views and two IKEv2
      // views select their protocol.
      when (view?.id) {
         R.id.protocol_wireguard_radiobutton,
         R.id.protocol_wireguard_label_textview,
         R.id.protocol_wireguard_port_label_textview,
         R.id.protocol_wireguard_description_textview -> {
            // The field is set first, then the buttons, then the view model, so the UI reflects
            // the choice before it is stored.
            protocolType = ProtocolType.WIREGUARD
            updateView(protocolType)
            updateProtocolSelection(protocolType)
         }

         R.id.protocol_ikev2_radiobutton,
         R.id.ikev2_cardview -> {
            protocolType = ProtocolType.IKEv2
            updateView(protocolType)
            updateProtocolSelection(protocolType)
         }

         // Uses the nested navController from onViewCreated, not mainNavController, so the
         // advanced screen opens inside the preferences host.
         R.id.protocol_wireguard_advanced_textview,
         R.id.protocol_wireguard_advanced_arrow -> {
            // navigate to wireguard protocol advance
            navController.navigate(R.id.nav_preferences_protocol_wireguard_advance)
         }
      }
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      binding = FragmentPreferencesProtocolBinding.inflate(inflater)

      // Scoped to this fragment, so the view model survives configuration changes but is not
      // shared with the activity.
      preferencesProtocolViewModel =
         ViewModelProvider(this).get(PreferencesProtocolViewModel::class.java)

      // Clears any earlier observer for this owner before adding one, so each emission runs the
      // callback once.
      preferencesProtocolViewModel.selectedServicePreferencesLiveData.removeObservers(
         viewLifecycleOwner
      )
      preferencesProtocolViewModel.selectedServicePreferencesLiveData.observe(
         viewLifecycleOwner
      ) { servicePreferences: ServicePreferenceEntityModel? ->
         Timber.d("Preferences: $servicePreferences")
         // A null preference, or one without a protocol, falls back to IKEv2.
         this.protocolType = servicePreferences?.vpnProtocolType ?: ProtocolType.IKEv2
         updateView(protocolType)
      }

      preferencesProtocolViewModel.portLiveData.removeObservers(viewLifecycleOwner)
      preferencesProtocolViewModel.portLiveData.observe(viewLifecycleOwner) { port: String? ->
         Timber.d("Selected port: $port")
         if (port != null) {
            binding.protocolWireguardPortLabelTextview.text = "Port: $port"
         } else {
            Timber.d("No port selected")
            // With no port stored, writes 51820 with PortType.AUTOMATIC; the label changes only
            // when a non-null port is emitted.
            preferencesProtocolViewModel.updatePort(51820, PortType.AUTOMATIC)
         }
      }

      binding.protocolWireguardRadiobutton.setOnClickListener(this)
      binding.protocolWireguardLabelTextview.setOnClickListener(this)
      binding.protocolWireguardPortLabelTextview.setOnClickListener(this)
      binding.protocolWireguardDescriptionTextview.setOnClickListener(this)
      binding.protocolIkev2Radiobutton.setOnClickListener(this)
      binding.ikev2Cardview.setOnClickListener(this)
      binding.protocolWireguardAdvancedTextview.setOnClickListener(this)
      binding.protocolWireguardAdvancedArrow.setOnClickListener(this)

      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // The !! throws if the fragment is not attached to an activity. Clicks on the advanced items
      // depend on this assignment.
      navController = activity?.findNavController(R.id.preferences_nav_host_fragment)!!
   }
}
