/*
 * Shows the account preferences screen. It displays the signed-in username, the selected service's
 * name, username and expiration, and the app version. It also handles logout, password changes and
 * account deletion. onViewCreated creates the view model and registers LiveData observers, then
 * populateUI asks for the data, so the observers fill the bound views and cache user and
 * selectedService for the dialogs. Row clicks go through onClick by view id, and the password
 * dialogs report back through the two callback interfaces this class implements, which forward to
 * the view model. Deletion runs from a warning, to a typed confirmation, to navigation, and a
 * wrong entry loops back through an error dialog.
 */
package com.dallero.personalvpn.views.fragments.preferences

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.snackbar.Snackbar
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentPreferencesAccountBinding
import com.dallero.personalvpn.extensions.setOnRowClickListener
import com.dallero.personalvpn.interfaces.callbacks.AccountPasswordUpdateCallbackInterface
import com.dallero.personalvpn.interfaces.callbacks.ServicePasswordUpdateCallbackInterface
import com.dallero.personalvpn.model.database.ServiceEntityModel
import com.dallero.personalvpn.model.database.UserEntityModel
import com.dallero.personalvpn.model.enums.ConnectionState
import com.dallero.personalvpn.utilities.converters.DateConverter
import com.dallero.personalvpn.utilities.formatters.ServiceInformationFormatter
import com.dallero.personalvpn.utilities.general.DialogUtilities
import com.dallero.personalvpn.utilities.general.NetworkUtilities
import com.dallero.personalvpn.utilities.general.SpannableUtilities
import com.dallero.personalvpn.viewmodels.MainViewModel
import com.dallero.personalvpn.viewmodels.home.HomeViewModel
import com.dallero.personalvpn.viewmodels.preferences.PreferencesAccountViewModel
import com.dallero.personalvpn.views.fragments.dialogfragments.credential.AccountCredentialDialogFragment
import com.dallero.personalvpn.views.fragments.dialogfragments.credential.ServiceCredentialDialogFragment
import timber.log.Timber

class AccountsPreferencesFragment : Fragment(), View.OnClickListener, AccountPasswordUpdateCallbackInterface,
    ServicePasswordUpdateCallbackInterface {

    /**
     * Obtained from the activity's ViewModelProvider in onActivityCreated, so these are the same
     * instances that other fragments of the same activity get.
     */
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var mainViewModel: MainViewModel
    /**
     * Controller of the outer nav_host_fragment; used to leave this screen on logout and to reach
     * the delete-account destination.
     */
    private var mainNavController: NavController? = null
    private lateinit var navController: NavController

    private lateinit var binding: FragmentPreferencesAccountBinding

    private lateinit var preferencesAccountViewModel: PreferencesAccountViewModel

    /**
     * Cached from the LiveData observers; both stay null until the first non-null emission, so a
     * dialog opened earlier receives a null username.
     */
    private var user: UserEntityModel? = null
    private var selectedService: ServiceEntityModel? = null

    var preferences: SharedPreferences? = null

    // region General
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let { activity ->
            mainViewModel = ViewModelProvider(activity).get(MainViewModel::class.java)
            homeViewModel = ViewModelProvider(activity).get(HomeViewModel::class.java)
            mainNavController = activity.findNavController(R.id.nav_host_fragment)
            navController = activity.findNavController(R.id.preferences_nav_host_fragment)
        }

        mainViewModel.updateActionBarTitle(getString(R.string.menu_preferences_account))
    }

    /*
        Button click listener interfaces
     */
    override fun onClick(view: View?) {
        // A null view has a null id and matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.vpn_dashboard_group -> {
                context?.let {
                    NetworkUtilities.openWebURL(it, "https://dashboard.example/")
                }
            }
            R.id.logout_group -> {
                val connectionState = homeViewModel.getCurrentConnectionState()

                // While a tunnel is connected, connecting or disconnecting, the outer controller
                // navigates up first; in any other state no navigation happens here, and the
                // logout request below runs in every case with the same state.
                if (connectionState == ConnectionState.CONNECTED || connectionState == ConnectionState.CONNECTING || connectionState == ConnectionState.DISCONNECTING) {
                    mainNavController?.navigateUp()
                }

                mainViewModel.checkConnectionStateAndLogoutUser(connectionState)
            }

            R.id.account_change_password_group -> {
                showAccountCredentialDialog()
            }

            R.id.delete_account_button -> {
                deleteAccount()
            }

            R.id.service_password_change_group -> {
                showServiceCredentialDialog()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPreferencesAccountBinding.inflate(inflater)

        // The rows use the setOnRowClickListener extension and the delete button uses a plain
        // listener; all of them end in onClick, which tells them apart by view id.
        binding.vpnDashboardGroup.setOnRowClickListener(this)
        binding.logoutGroup.setOnRowClickListener(this)
        binding.accountChangePasswordGroup.setOnRowClickListener(this)
        binding.deleteAccountButton.setOnClickListener(this)
        binding.servicePasswordChangeGroup.setOnRowClickListener(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, unlike the activity-scoped view models, so its state is not
        // shared with other screens.
        preferencesAccountViewModel = ViewModelProvider(this).get(PreferencesAccountViewModel::class.java)

        // Observers are registered before populateUI requests the data, so the values that the
        // loads post reach the views.
        setupLiveData()

        populateUI()
    }
    // endregion

    // region Private
    private fun deleteAccount() {
        showDeleteAccountWarning()
    }

    private fun populateUI() {
        // Neither call's return value is used; the results arrive through the LiveData observed in
        // setupLiveData.
        preferencesAccountViewModel.getUser()
        preferencesAccountViewModel.getSelectedService()

        // About
        binding.aboutVersionTextview.text = preferencesAccountViewModel.getPresentableApplicationVersion()
    }

    private fun setupLiveData() {
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so
        // binding is not touched afterwards; null emissions are skipped and the previous text
        // stays.
        preferencesAccountViewModel.getUserLiveData()
            .observe(viewLifecycleOwner, { user ->
                user?.let { _user ->
                    this.user = _user

                    val username = _user.username
                    Timber.d("Account username: $username")

                    binding.accountUsernameTextview.text = username
                }
            })

        preferencesAccountViewModel.getSelectedServiceLiveData()
            .observe(viewLifecycleOwner, { selectedService ->
                selectedService?.let { _selectedService ->
                    this.selectedService = _selectedService

                    binding.serviceNameTextview.text = _selectedService.displayName

                    val username = _selectedService.username
                    // A null service username is formatted as an empty string, not skipped.
                    val presentableUsername = ServiceInformationFormatter.serviceDisplayUsernameFormatter(username ?: "")
                    Timber.d("Account service name: $presentableUsername")
                    binding.serviceUsernameTextview.text = "${presentableUsername}"
                    // The expiration text is set only when endedAt is non-null; otherwise the view
                    // keeps whatever it already showed.
                    _selectedService.endedAt?.let { endedAt ->
                        val expirationDate = DateConverter.dateLongToString(endedAt)
                        binding.serviceExpirationDateTextview.text = "Expiration: ${expirationDate}"
                    }
                }
            })

        preferencesAccountViewModel.getSnackBarLiveData()
            .observe(viewLifecycleOwner, { snackBar ->
                view?.let {
                    Snackbar.make(it, snackBar, Snackbar.LENGTH_SHORT).show()
                }
            })
    }

    private fun showAccountCredentialDialog() {
        activity?.let {
            val args = Bundle()
            args.putString("account_username", user?.username)
            val accountCredentialDialog = AccountCredentialDialogFragment()
            // Targeting this fragment with request code 1 lets the dialog reach this fragment,
            // which implements AccountPasswordUpdateCallbackInterface.
            accountCredentialDialog.setTargetFragment(this, 1)
            accountCredentialDialog.arguments = args
            accountCredentialDialog.show(parentFragmentManager, "AccountCredentialDialog")
        }
    }

    private fun showDeleteAccountConfirmation() {
        // The callback's view is cast to AppCompatEditText, so the dialog must pass its input
        // field here.
        val deleteAccountConfirmationDialog = DialogUtilities.showDeleteAccountConfirmationDialog(requireActivity()) { view ->
            // The typed confirmation must read "DELETE" before deletion proceeds
            if ((view as AppCompatEditText).text.toString().trim() == "DELETE") {
                mainNavController?.navigate(R.id.nav_preferences_delete_account)
            } else {
                showDeleteAccountConfirmationError()
            }
        }
        deleteAccountConfirmationDialog.show()
    }

    private fun showDeleteAccountConfirmationError() {
        // The error dialog's action reopens the confirmation, so the user can retry as often as
        // needed.
        val deleteAccountConfirmationErrorDialog = DialogUtilities.showDeleteAccountConfirmationErrorDialog(requireActivity()) {
            showDeleteAccountConfirmation()
        }
        deleteAccountConfirmationErrorDialog.show()
    }

    private fun showDeleteAccountWarning() {
        // The warning comes first, and only its action leads on to the typed confirmation.
        val deleteAccountConfirmationDialog = DialogUtilities.showDeleteAccountWarningDialog(requireActivity()) {
            showDeleteAccountConfirmation()
        }
        deleteAccountConfirmationDialog.show()
    }

    private fun showServiceCredentialDialog() {
        activity?.let {
            val args = Bundle()
            args.putString("service_username", selectedService?.username)
            val serviceCredentialDialog = ServiceCredentialDialogFragment()
            // Request code 1 is the same as for the account dialog; the dialogs are told apart by
            // which callback interface method they call.
            serviceCredentialDialog.setTargetFragment(this, 1)
            serviceCredentialDialog.arguments = args
            serviceCredentialDialog.show(parentFragmentManager, "ServiceCredentialDialog")
        }
    }

    private fun showSubscriptionWarning() {
        binding.deleteAccountSubscriptionTextview.text = SpannableUtilities.getDeleteAccountSubscriptionDescriptionSpannableString(requireContext())
        binding.deleteAccountSubscriptionGroup.visibility = View.VISIBLE
    }

    // endregion

    override fun onUpdateAccountPassword(currentPassword: String, newPassword: String) {
        // Passes both passwords unchanged; this fragment does no validation before the view model
        // receives them.
        preferencesAccountViewModel.updateAccountPassword(currentPassword, newPassword)
    }

    override fun onUpdateAccountPasswordCancelled() {
        Timber.d(
            "Not updating account password. Cancelled by user!"
        )
    }

    override fun onUpdateServicePassword(newPassword: String) {
        // The elvis binds before the comparison, so this reads (serverId ?: 0L) > 0. For example,
        // a null service or id gives 0 and only logs, an id of 5 proceeds, and negative ids are
        // also skipped.
        if (selectedService?.serverId ?: 0L > 0) {
            // The id is read a second time after the check; on the main thread it is the same
            // non-null value the check accepted.
            preferencesAccountViewModel.updateServicePassword(selectedService?.serverId!!, newPassword)
        } else {
            Timber.d("Could not get service server id!")
        }
    }

    /**
     * Cancelling only logs; the cached service and the view model are left unchanged.
     */
    override fun onUpdateServicePasswordCancelled() {
        Timber.d(
            "Not updating service password. Cancelled by user!"
        )
    }

}
