/*
 * Shows the privacy step of the tutorial as three styled text blocks and a continue button, and
 * keeps the host activity's navigation drawer locked for as long as the fragment exists. onCreate
 * gets the drawer manager and the activity's private preferences. onCreateView binds the views,
 * the click listener and the NavController, and onViewCreated then fills in the text. Pressing
 * continue records that tutorials should no longer launch, then moves to the configure step.
 */
package com.dallero.personalvpn.views.fragments.tutorial

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dallero.personalvpn.R
import com.dallero.personalvpn.interfaces.DrawerLockManager
import com.dallero.personalvpn.interfaces.NavigationIconManager
import com.dallero.personalvpn.utilities.general.SpannableUtilities

class TutorialPrivacyFragment : Fragment() , View.OnClickListener{

    private lateinit var usageInfoTextView: TextView
    private lateinit var loginInfoTextView: TextView
    private lateinit var footerDescInfoTextView: TextView
    private lateinit var continueButton: Button

    lateinit var navController: NavController
    /**
     * Stays null when no activity was attached in onCreate, and the safe calls in onClick then
     * skip the preference write.
     */
    var preferences: SharedPreferences? = null

    private lateinit var  drawerLockManager: DrawerLockManager

    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.continue_button -> {
                val editor = preferences?.edit()
                // Later launches read this flag as false, so the tutorial is not shown again;
                // apply saves in memory at once and writes to disk in the background.
                editor?.putBoolean("ShouldLaunchTutorials", false)
                editor?.apply()

                // Runs after the flag is queued, so it is saved even if this navigation leaves the
                // screen.
                navController.navigate(R.id.action_nav_tutorial_privacy_to_nav_tutorial_configure)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activity !== null) {
            // The host activity must implement DrawerLockManager, or this cast throws.
            drawerLockManager = (activity as DrawerLockManager)
            drawerLockManager.lockDrawer()
            preferences = activity?.getPreferences(Context.MODE_PRIVATE);
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_tutorial_privacy, container, false)
        // The host activity must implement NavigationIconManager, or this cast throws.
        var navigationIconManager = activity as NavigationIconManager
        navigationIconManager.hideNavigationIcon(true)

        usageInfoTextView = root.findViewById(R.id.usage_info_textview)
        loginInfoTextView = root.findViewById(R.id.login_info_textview)
        footerDescInfoTextView = root.findViewById(R.id.footer_desc_textview)
        continueButton = root.findViewById(R.id.continue_button)

        continueButton.setOnClickListener(this)

        navController = findNavController()
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the lock in onCreate, so the drawer stays locked while this fragment's view
        // is destroyed on the back stack.
        drawerLockManager.unlockDrawer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Left null when the fragment has no context; otherwise it is set to the styled text.
        usageInfoTextView.text = context?.let {
            SpannableUtilities.getTutorialPrivacyUsageInfoSpannableString(
                it
            )
        }

        loginInfoTextView.text = context?.let {
            SpannableUtilities.getTutorialPrivacyLoginInfoSpannableString(
                it
            )
        }

        footerDescInfoTextView.text = context?.let {
            SpannableUtilities.getTutorialFooterDescSpannableString(
                it
            )
        }
    }
}
