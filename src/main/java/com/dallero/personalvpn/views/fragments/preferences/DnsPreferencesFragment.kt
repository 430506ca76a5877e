/*
 * Lets the user pick Secure or Manual DNS and enter a manual primary and secondary address.
 * onCreateView binds the views, makes this fragment the click listener for both radio buttons and
 * the apply button, and observes the fragment-scoped PreferencesDnsViewModel. Each preferences
 * emission sets dnsType, restyles the controls and refills both fields. A radio click restyles the
 * views, then pushes the new type to the view model, while apply validates the fields and saves
 * them. When the view is destroyed, Manual with an empty primary field is switched back to Secure.
 */
package com.dallero.personalvpn.views.fragments.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.snackbar.Snackbar
import com.dallero.personalvpn.R
import com.dallero.personalvpn.extensions.hideKeyboard
import com.dallero.personalvpn.extensions.showKeyboard
import com.dallero.personalvpn.model.common.DnsInfo
import com.dallero.personalvpn.model.enums.DnsType
import com.dallero.personalvpn.utilities.general.DnsUtilities
import com.dallero.personalvpn.viewmodels.MainViewModel
import com.dallero.personalvpn.viewmodels.preferences.PreferencesDnsViewModel
import timber.log.Timber

/**
 * One onClick serves all three controls and tells them apart by view id.
 */
class DnsPreferencesFragment : Fragment(), View.OnClickListener {
    /**
     * Taken from the activity's ViewModelProvider in onActivityCreated, so it is shared with the
     * activity, not owned by this fragment.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var mainNavController: NavController
    /**
     * Created in onCreateView with the fragment as owner; reading it earlier throws, as with every
     * lateinit here.
     */
    lateinit var preferencesDnsViewModel: PreferencesDnsViewModel

    /**
     * All view fields are bound in onCreateView and stay referenced after onDestroyView, which
     * still reads them.
     */
    lateinit var secureRadioButton: AppCompatRadioButton
    lateinit var manualRadioButton: AppCompatRadioButton

    lateinit var secureDnsLabelTextView: TextView
    lateinit var secureDnsDescriptionTextView: TextView

    lateinit var manualDnsLabelTextView: TextView
    lateinit var manualDnsDescriptionTextView: TextView

    lateinit var primaryDnsEditText: AppCompatEditText
    lateinit var secondaryDnsEditText: AppCompatEditText
    lateinit var applyButton: Button

    /**
     * Current mode, written by radio clicks, by the observer and by the revert in onDestroyView;
     * starts as SECURE.
     */
    var dnsType: DnsType = DnsType.SECURE

    /**
     * Neutral state: nothing checked, all text white, both fields and apply disabled. setSecureDns
     * and setManualDns each re-enable only their own part, so they must run after this.
     */
    private fun resetViews() {
        secureRadioButton.isChecked = false
        manualRadioButton.isChecked = false

        secureDnsLabelTextView.setTextColor(ContextCompat.getColor(secureDnsLabelTextView.context, R.color.white))
        secureDnsDescriptionTextView.setTextColor(ContextCompat.getColor(secureDnsDescriptionTextView.context, R.color.white))

        manualDnsLabelTextView.setTextColor(ContextCompat.getColor(manualDnsLabelTextView.context, R.color.white))
        manualDnsDescriptionTextView.setTextColor(ContextCompat.getColor(manualDnsDescriptionTextView.context, R.color.white))

        primaryDnsEditText.isEnabled = false
        secondaryDnsEditText.isEnabled = false
        primaryDnsEditText.setTextColor(ContextCompat.getColor(primaryDnsEditText.context, R.color.white))
        secondaryDnsEditText.setTextColor(ContextCompat.getColor(primaryDnsEditText.context, R.color.white))

        applyButton.isEnabled = false
        applyButton.setBackgroundColor(ContextCompat.getColor(applyButton.context, R.color.colorAccent))
        applyButton.setTextColor(ContextCompat.getColor(applyButton.context, R.color.white))
    }

    private fun setCursorForPrimaryDns() {
        primaryDnsEditText.setSelection(primaryDnsEditText.text.toString().length)
        primaryDnsEditText.requestFocus()
    }

    /**
     * Only this mode enables the fields and the apply button, so apply can only be pressed in
     * Manual mode.
     */
    private fun setManualDns() {
        manualRadioButton.isChecked = true

        manualDnsLabelTextView.setTextColor(ContextCompat.getColor(manualDnsLabelTextView.context, R.color.colorAccent))
        manualDnsDescriptionTextView.setTextColor(ContextCompat.getColor(manualDnsDescriptionTextView.context, R.color.white))

        primaryDnsEditText.isEnabled = true
        secondaryDnsEditText.isEnabled = true
        primaryDnsEditText.setTextColor(ContextCompat.getColor(primaryDnsEditText.context, R.color.white))
        setCursorForPrimaryDns()
        secondaryDnsEditText.setTextColor(ContextCompat.getColor(primaryDnsEditText.context, R.color.white))

        applyButton.isEnabled = true
        applyButton.setBackgroundColor(ContextCompat.getColor(applyButton.context, R.color.colorAccent))
        applyButton.setTextColor(ContextCompat.getColor(applyButton.context, R.color.white))
    }

    /**
     * Only checks the button and highlights the label; the DNS fields and apply stay disabled from
     * resetViews.
     */
    private fun setSecureDns() {
        secureRadioButton.isChecked = true

        secureDnsLabelTextView.setTextColor(ContextCompat.getColor(secureDnsLabelTextView.context, R.color.colorAccent))
        secureDnsDescriptionTextView.setTextColor(ContextCompat.getColor(secureDnsDescriptionTextView.context, R.color.white))
    }

    /**
     * Persists the choice only; restyling is done separately by updateDnsSelectionViews.
     */
    private fun updateDnsSelection(dnsType: DnsType) {
        preferencesDnsViewModel.updateDnsType(dnsType)
    }

    /**
     * A DnsType other than SECURE or MANUAL hits the empty else branch and leaves the fully reset,
     * all-disabled state.
     */
    private fun updateDnsSelectionViews(dnsType: DnsType) {
        resetViews()

        when (dnsType) {
            DnsType.SECURE -> setSecureDns()
            DnsType.MANUAL -> setManualDns()
            else -> {}
        }
    }

    private fun updateManualDnsInfo() {
        val primaryDnsString = primaryDnsEditText.text.toString()
        val secondaryDnsString = secondaryDnsEditText.text.toString()

        val isPrimaryDnsValid = DnsUtilities.isValidDns(primaryDnsString)
        val isSecondaryDnsValid = DnsUtilities.isValidDns(secondaryDnsString)

        if (!isPrimaryDnsValid) {
            Snackbar.make(primaryDnsEditText, "Please enter a valid Primary DNS value.", Snackbar.LENGTH_SHORT).show()
            Timber.d("Invalid Primary DNS input.")
            return
        } else if (secondaryDnsString.isNotEmpty() && !isSecondaryDnsValid) {
            Snackbar.make(primaryDnsEditText, "Please enter a valid Secondary DNS value.", Snackbar.LENGTH_SHORT).show()
            Timber.i("Invalid Secondary DNS input.")
            return
        }

        // The strings are stored exactly as typed, with no trimming.
        val dnsInfo = DnsInfo(primaryDnsString, secondaryDnsString)

        // Saves only the addresses; the DNS type was already persisted when Manual was clicked.
        preferencesDnsViewModel.updateManualDnsInfo(dnsInfo)
        Snackbar.make(primaryDnsEditText, "DNS values have been updated.", Snackbar.LENGTH_SHORT).show()
        Timber.i("DNS values have been updated.\nPrimary DNS: ${dnsInfo.dnsPrimary},\nSecondary DNS: ${dnsInfo.dnsSecondary}")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            mainViewModel = ViewModelProvider(it).get(MainViewModel::class.java)
            mainViewModel.updateActionBarTitle(it.getString(R.string.menu_preferences_dns))
            // Looks up the activity's main navigation host by id.
            mainNavController = it.findNavController(R.id.nav_host_fragment)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Views are restyled before the type is sent to the view model.
            R.id.dns_secure_radiobutton -> {
                dnsType = DnsType.SECURE
                updateDnsSelectionViews(dnsType)
                updateDnsSelection(dnsType)
            }
            R.id.dns_manual_radiobutton -> {
                dnsType = DnsType.MANUAL
                updateDnsSelectionViews(dnsType)
                updateDnsSelection(dnsType)
            }
            R.id.apply_button -> {
                updateManualDnsInfo()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_preferences_dns, container, false)

        secureRadioButton = view.findViewById(R.id.dns_secure_radiobutton)
        manualRadioButton = view.findViewById(R.id.dns_manual_radiobutton)

        secureDnsLabelTextView = view.findViewById(R.id.dns_secure_label_textview)
        secureDnsDescriptionTextView = view.findViewById(R.id.dns_secure_description_textview)

        manualDnsLabelTextView = view.findViewById(R.id.dns_manual_label_textview)
        manualDnsDescriptionTextView = view.findViewById(R.id.dns_manual_description_textview)

        primaryDnsEditText = view.findViewById(R.id.dns_primary_edittext)
        secondaryDnsEditText = view.findViewById(R.id.dns_secondary_edittext)

        applyButton = view.findViewById(R.id.apply_button)

        // Keeps the soft keyboard tied to focus on the primary field.
        primaryDnsEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                primaryDnsEditText.showKeyboard()
            } else {
                primaryDnsEditText.hideKeyboard()
            }
        }

        secureRadioButton.setOnClickListener(this)
        manualRadioButton.setOnClickListener(this)
        applyButton.setOnClickListener(this)

        preferencesDnsViewModel =
                ViewModelProvider(this).get(PreferencesDnsViewModel::class.java)

        // Removes earlier observers for the same owner first, so recreating the view does not
        // stack duplicate observers.
        preferencesDnsViewModel.selectedServicePreferencesLiveData.removeObservers(viewLifecycleOwner)
        preferencesDnsViewModel.selectedServicePreferencesLiveData.observe(viewLifecycleOwner, {
            Timber.d("Preferences: $it")
            // A null emission falls back to SECURE, and setText(null) then clears both fields.
            dnsType = it?.dnsSelectionType ?: DnsType.SECURE
            updateDnsSelectionViews(dnsType)

            primaryDnsEditText.setText(it?.primaryDns)
            secondaryDnsEditText.setText(it?.secondaryDns)
            // Called after setText so the caret lands after the loaded text.
            setCursorForPrimaryDns()
        })

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("Exiting View: Preference -> DNS")
        // Tests the text currently in the field, not the saved values, so Manual with an unsaved
        // empty primary is reverted and SECURE is persisted.
        if (manualRadioButton.isChecked && primaryDnsEditText.text.toString().isEmpty()) {
            Timber.i("DNS preference is set to Manual but not DNS values are set. Reverting to Secure DNS.")
            dnsType = DnsType.SECURE
            updateDnsSelectionViews(dnsType)
            updateDnsSelection(dnsType)
        }
        // Hides the keyboard, which the primary field may have opened.
        primaryDnsEditText.hideKeyboard()
    }

}
