/*
 * Shows the VPN setup step of the tutorial: a description with tappable links and a continue
 * button. Pressing continue opens a credential dialog targeted at this fragment, which receives
 * the outcome through the LoginCallbackInterface methods. A positive result stores the username,
 * an encrypted password and a presence flag in the activity's private preferences. Both outcomes
 * then call continueToConfigure. While the view is alive, the back button goes to home.
 */
package com.dallero.personalvpn.views.fragments.tutorial

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dallero.personalvpn.R
import com.dallero.personalvpn.controllers.managers.cryptography.CryptographyManager
import com.dallero.personalvpn.interfaces.NavigationIconManager
import com.dallero.personalvpn.interfaces.callbacks.LoginCallbackInterface
import com.dallero.personalvpn.utilities.general.SpannableUtilities
import com.dallero.personalvpn.views.fragments.dialogfragments.credential.IpsecCredentialDialogFragment

class TutorialSetupFragment : Fragment(), View.OnClickListener, LoginCallbackInterface{

    lateinit var setupDescTextView: TextView
    lateinit var continueButton: Button

    /**
     * Null when no activity was attached in onCreate; storeCredentials then writes nothing.
     */
    var preferences: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity !== null) {
            preferences = activity?.getPreferences(Context.MODE_PRIVATE);
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_tutorial_setup_vpn, container, false)
        // The host activity must implement NavigationIconManager, or this cast throws.
        var navigationIconManager = activity as NavigationIconManager
        navigationIconManager.hideNavigationIcon(true)

        setupDescTextView = root.findViewById(R.id.setup_desc_textview)
        continueButton = root.findViewById(R.id.continue_button)

        continueButton.setOnClickListener(this)

        // Back press goes to the home screen instead of the previous screen
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    findNavController().navigate(R.id.action_to_nav_home)
                }
            }

        val dispatcher: OnBackPressedDispatcher =
            requireActivity().onBackPressedDispatcher
        // Because it is bound to viewLifecycleOwner, the callback is removed when this view is
        // destroyed, so back presses are caught only while this screen is shown.
        dispatcher.addCallback(viewLifecycleOwner, callback)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDescTextView.text = context?.let {
            SpannableUtilities.getTutorialSetupVPNDescSpannableString(
                it
            )
        }

        // Without this movement method, the clickable spans in the description would not respond
        // to taps.
        setupDescTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.continue_button -> {
                showCredentialDialog()
            }
        }
    }

    private fun showCredentialDialog() {
        if (activity !== null) {
            val loginDialog = IpsecCredentialDialogFragment()
            // Sets this fragment as the dialog's target with request code 2; the tag "LoginDialog"
            // identifies it in the parent fragment manager.
            loginDialog.setTargetFragment(this@TutorialSetupFragment, 2)
            loginDialog.show(parentFragmentManager, "LoginDialog")
        }
    }

    private fun continueToConfigure() {
    }

    override fun onLoginPositiveAction(username: String, password: String) {
        storeCredentials(username, password)
        continueToConfigure()
    }

    /**
     * Continues without storing anything, so any credentials saved earlier are left as they are.
     */
    override fun onLoginNegativeAction() {
        continueToConfigure()
    }

    private fun storeCredentials(username: String, password: String) {
        val editor = preferences?.edit()
        // Set together with the values so readers can check whether credentials exist before
        // reading them.
        editor?.putBoolean("HasStoredCredentials", true)
        editor?.putString("Username", username)
        // The password is saved as the output of CryptographyManager's general-key encryption;
        // requireContext throws if the fragment is detached.
        editor?.putString("Password", CryptographyManager.getInstance(requireContext()).getEncryptedContentUsingGeneralKey(password))
        editor?.apply()
    }
}
