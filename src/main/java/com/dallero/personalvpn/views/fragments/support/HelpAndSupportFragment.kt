/*
 * Lets the user reach contact support or diagnostic information from a screen of two rows.
 * onCreateView makes this fragment the click listener of all ten views in those rows. onClick maps
 * the tapped view's id to one of two generated navigation actions. onActivityCreated also
 * recolours the app bar when the host is a MainActivity.
 */
package com.dallero.personalvpn.views.fragments.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentHelpAndSupportBinding

/**
 * Help and support: the contact support row opens the support email form, the diagnostic
 * information row the log view.
 */
class HelpAndSupportFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentHelpAndSupportBinding

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? MainActivity)?.let {
            // Runs only under a MainActivity; for any other host the as? cast yields null and the
            // app bar keeps its colour.
            it.appbar.setBackgroundColor(it.resources.getColor(R.color.appBarColor))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHelpAndSupportBinding.inflate(inflater, container, false)
        // Every card, icon and label of a row gets the same listener, so a tap anywhere on a row
        // opens the same screen; setting a listener also makes each view clickable.
        listOf(
            binding.contactSupportCardview, binding.contactSupportImagebutton, binding.contactSupportLabelTextview,
            binding.contactSupportTextview, binding.contactSupportNavigationImagebutton,
            binding.diagnosticInformationCardview, binding.diagnosticInformationImagebutton,
            binding.diagnosticInformationLabelTextview, binding.diagnosticInformationTextview,
            binding.diagnosticInformationNavigationImagebutton
        ).forEach { it.setOnClickListener(this) }
        return binding.root
    }

    override fun onClick(view: View?) {
        // A null view, or any id outside the two groups, matches no branch and nothing happens.
        when (view?.id) {
            R.id.contact_support_cardview, R.id.contact_support_imagebutton, R.id.contact_support_label_textview,
            R.id.contact_support_textview, R.id.contact_support_navigation_imagebutton ->
                findNavController().navigate(HelpAndSupportFragmentDirections.actionNavHelpAndSupportToNavContactSupport())
            R.id.diagnostic_information_cardview, R.id.diagnostic_information_imagebutton,
            R.id.diagnostic_information_label_textview, R.id.diagnostic_information_textview,
            R.id.diagnostic_information_navigation_imagebutton ->
                findNavController().navigate(HelpAndSupportFragmentDirections.actionNavHelpAndSupportToNavDiagnosticInformation())
        }
    }
}
