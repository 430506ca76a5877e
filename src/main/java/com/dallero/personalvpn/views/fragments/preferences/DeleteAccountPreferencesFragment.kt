/*
 * Sends one account deletion request when its view is first created and reacts to the result
 * delivered by the view model's delete status LiveData. On success it shows a confirmation dialog
 * and, two seconds later, clears the stored credential, logs the user out and closes the dialog;
 * on failure it shows a Snackbar and steps back in navigation. The action bar stays hidden while
 * this screen is shown.
 */
package com.dallero.personalvpn.views.fragments.preferences

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.snackbar.Snackbar
import com.dallero.personalvpn.R
import com.dallero.personalvpn.utilities.general.DialogUtilities
import com.dallero.personalvpn.viewmodels.MainViewModel
import com.dallero.personalvpn.viewmodels.account.AccountViewModel
import com.dallero.personalvpn.viewmodels.preferences.PreferencesAccountViewModel

/**
 * Fragment to delete user account.
 */
class DeleteAccountPreferencesFragment : Fragment() {

    private lateinit var preferencesAccountViewModel: PreferencesAccountViewModel
    private lateinit var accountViewModel: AccountViewModel
    private var mainNavController: NavController? = null
    /**
     * Set after the first onViewCreated; it survives view recreation within this fragment instance
     * but starts false in any new instance.
     */
    private var deleteRequested = false

    var preferences: SharedPreferences? = null
    private lateinit var mainViewModel: MainViewModel

    /**
     * The observer is tied to the view lifecycle owner, so results are delivered only while this
     * view is started.
     */
    private fun setupLiveData() {

        preferencesAccountViewModel.accountDeleteStatusLiveData.observe(
            viewLifecycleOwner,
            Observer { isDelete ->

                handleAccountDeleteStatus(isDelete!!)


            })
    }

    private fun handleAccountDeleteStatus(isDeleted: Boolean) {


        if (isDeleted) {
            // The dialog reference is kept so the delayed task can dismiss it after logout.
            val dialog = DialogUtilities.deleteAccountConfirmationDialogBuilder(requireActivity()).show()

            // Show the confirmation briefly, then log the user out
            Handler(Looper.getMainLooper())
                .postDelayed(
                    {
                        accountViewModel.clearAccountCredential()
                        mainViewModel.logoutCurrentUser()
                        dialog.dismiss()
                    },
                    2000
                )
        } else {


            // The fragment may have no view by now, in which case the Snackbar is skipped but
            // navigation still runs.
            view?.let {
                Snackbar.make(
                    it, requireContext().resources
                        .getString(R.string.account_delete_failure_snack_message), Snackbar.LENGTH_LONG
                ).show()
            }
            // Null when the activity was missing in onActivityCreated, in which case nothing
            // navigates.
            mainNavController?.navigateUp()
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            mainViewModel = ViewModelProvider(it).get(MainViewModel::class.java)
            accountViewModel = ViewModelProvider(it).get(AccountViewModel::class.java)
            // Hides the action bar while this screen shows; onDestroyView shows it again.
            mainNavController = it.findNavController(R.id.nav_host_fragment)
            (it as AppCompatActivity).supportActionBar?.hide()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_preferences_delete_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so a recreated view within the same fragment gets the same view
        // model back.
        preferencesAccountViewModel = ViewModelProvider(this)
            .get(PreferencesAccountViewModel::class.java)

        setupLiveData()
        // Sent only once for this screen, not again when its view is recreated.
        if (!deleteRequested && savedInstanceState == null) preferencesAccountViewModel.deleteAccount()
        // Marked even when savedInstanceState was non-null, so every later call on this instance
        // skips the request too.
        deleteRequested = true
    }

    /**
     * Restores the action bar hidden in onActivityCreated; the as? cast leaves it untouched when
     * the activity is gone or is not an AppCompatActivity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

}
