/*
 * Shows five connection switches and keeps two of them in step with stored preferences: observers
 * on the fragment-scoped view model set the auto-connect and auto-reconnect switches, and user
 * changes to those two are written back through the view model in launched coroutines. The other
 * three protection switches are never stored; turning one off is undone at once and a Snackbar
 * explains why. Views and listeners are bound in onCreateView and observers in onViewCreated, so a
 * LiveData update can only reach switches that already exist.
 */
package com.dallero.personalvpn.views.fragments.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.dallero.personalvpn.R
import com.dallero.personalvpn.model.database.PreferenceEntityModel
import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel
import com.dallero.personalvpn.viewmodels.MainViewModel
import com.dallero.personalvpn.viewmodels.preferences.PreferencesConnectionViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Fragment to change connection preferences.
 */
class ConnectionPreferencesFragment : Fragment(), CompoundButton.OnCheckedChangeListener {
    private lateinit var connectOnApplicationStartSwitch: Switch
    private lateinit var reconnectOnInterruptionSwitch: Switch
    private lateinit var natFireWallSwitch: Switch
    private lateinit var dnsLeakProtectionSwitch: Switch
    private lateinit var ipv6LeakProtectionSwitch: Switch

    private lateinit var preferencesConnectionViewModel: PreferencesConnectionViewModel

    private lateinit var mainViewModel: MainViewModel

    /**
     * Takes the activity-scoped view model, shared with the activity and its other fragments, and
     * sets the action bar title to this screen's name.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            mainViewModel = ViewModelProvider(it).get(MainViewModel::class.java)
        }

        val preferenceName = getString(R.string.menu_preferences_connection)
        mainViewModel.updateActionBarTitle(preferenceName)
    }

    /**
     * One listener serves all five switches and tells them apart by view id. CompoundButton calls
     * it only when the checked state actually changes, so a LiveData value that flips a switch
     * also arrives here and is written back unchanged through the view model.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
        when (buttonView?.id) {
            R.id.start_connection_on_application_start_switch, R.id.reconnect_on_interruption_switch -> {

                when (buttonView?.id) {
                    R.id.start_connection_on_application_start_switch -> {
                        // The write is launched and not awaited, so the listener returns at once
                        // while the update runs.
                        GlobalScope.launch {
                            preferencesConnectionViewModel.updateShouldConnectAutomatically(checked)
                        }
                    }
                    R.id.reconnect_on_interruption_switch -> {
                        GlobalScope.launch {
                            preferencesConnectionViewModel.updateShouldReconnectAutomatically(checked)
                        }
                    }
                }
            }
            // These branches act only when a change turns the protection off.
            R.id.nat_firewall_switch, R.id.dns_leak_protection_switch,
            R.id.ipv6_leak_protection_switch -> {
                // These protections are always on; revert the switch and inform the user
                val switch = buttonView as Switch
                if (checked) return
                // Turning the switch back on fires this listener once more with the same id,
                // and that pass returns above without showing the Snackbar.
                switch.isChecked = true

                // The Snackbar is anchored to the switch that was changed, and its action has no
                // click handler, so tapping it does nothing beyond closing the message.
                Snackbar.make(
                    switch,
                    "We don\u2019t allow disabling at this time. Contact Support if you have questions.",
                    Snackbar.LENGTH_SHORT
                )
                    .setAction("Action", null).show()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it, because the fragment framework adds the
        // returned view to the container itself.
        val view = inflater.inflate(R.layout.fragment_preferences_connection, container, false)
        connectOnApplicationStartSwitch =
            view.findViewById(R.id.start_connection_on_application_start_switch)
        reconnectOnInterruptionSwitch =
            view.findViewById(R.id.reconnect_on_interruption_switch)
        natFireWallSwitch = view.findViewById(R.id.nat_firewall_switch)
        dnsLeakProtectionSwitch = view.findViewById(R.id.dns_leak_protection_switch)
        ipv6LeakProtectionSwitch = view.findViewById(R.id.ipv6_leak_protection_switch)

        // Listeners are set only after every switch is found, so the checked states that come from
        // inflation do not call onCheckedChanged.
        connectOnApplicationStartSwitch.setOnCheckedChangeListener(this)
        reconnectOnInterruptionSwitch.setOnCheckedChangeListener(this)
        natFireWallSwitch.setOnCheckedChangeListener(this)
        dnsLeakProtectionSwitch.setOnCheckedChangeListener(this)
        ipv6LeakProtectionSwitch.setOnCheckedChangeListener(this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment rather than the activity, so this view model lives exactly as
        // long as this fragment does.
        preferencesConnectionViewModel = ViewModelProvider(this)
            .get(PreferencesConnectionViewModel::class.java)

        // Any observers already held for this view lifecycle owner are dropped first, so each
        // LiveData feeds only one observer from this view.
        preferencesConnectionViewModel.preferencesLiveData.removeObservers(viewLifecycleOwner)
        preferencesConnectionViewModel.preferencesLiveData.observe(viewLifecycleOwner, Observer {
            setConnectOnApplicationStartChecked(it)

        })

        preferencesConnectionViewModel.selectedServicePreferencesLiveData.removeObservers(viewLifecycleOwner)
        preferencesConnectionViewModel.selectedServicePreferencesLiveData.observe(
            viewLifecycleOwner,
            Observer {
                setReconnectOnInterruptionChecked(it)
            })
    }


    private fun setConnectOnApplicationStartChecked(preferenceEntityModel: PreferenceEntityModel) {
        connectOnApplicationStartSwitch.isChecked = preferenceEntityModel.shouldConnectAutomatically
    }

    private fun setReconnectOnInterruptionChecked(servicePreferenceEntityModel: ServicePreferenceEntityModel?) {
        // With no selected service preferences the value is null and the switch shows on; for
        // example, a null entity gives true, while an entity holding false gives false.
        reconnectOnInterruptionSwitch.isChecked = servicePreferenceEntityModel?.shouldReconnectAutomatically ?: true
    }

}
