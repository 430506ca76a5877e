/*
 * Runs the login screen: it checks the trimmed username and password and shows a loader. It asks
 * MainViewModel to log in, and it saves or clears the remembered credentials through
 * AccountViewModel. The outcome comes back later as LoginSuccessfulEvent or LoginFailureEvent on
 * RxBus, and the fragment listens for these only between onViewCreated and onDestroyView. On
 * failure it restores the form and shows a snackbar. On success it picks the service list or home
 * from the current user's selected server id and service status, then makes that screen the
 * graph's start destination. The host activity is cast to DrawerLockManager, NavigationIconManager
 * and MainActivity, and the drawer stays locked until onDestroy.
 */
package com.dallero.personalvpn.views.fragments.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.interfaces.DrawerLockManager
import com.dallero.personalvpn.interfaces.NavigationIconManager
import com.dallero.personalvpn.model.common.AccountCredential
import com.dallero.personalvpn.model.enums.ServiceStatus
import com.dallero.personalvpn.model.response.network.AccessTokenJsonModel
import com.dallero.personalvpn.rx.bus.RxBus
import com.dallero.personalvpn.rx.event.LoginFailureEvent
import com.dallero.personalvpn.rx.event.LoginSuccessfulEvent
import com.dallero.personalvpn.utilities.general.DialogUtilities
import com.dallero.personalvpn.utilities.general.PermissionUtilities
import com.dallero.personalvpn.utilities.general.SpannableUtilities
import com.dallero.personalvpn.viewmodels.MainViewModel
import com.dallero.personalvpn.viewmodels.account.AccountViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * The fragment is its own click listener, so the login and forgot-password buttons both go through
 * one onClick that dispatches on view id.
 */
class LoginFragment : Fragment(), View.OnClickListener {
    //region Fields
    private lateinit var usernameLayout: TextInputLayout

    private lateinit var passwordLayout: TextInputLayout

    private lateinit var usernameEditText: TextInputEditText

    private lateinit var passwordEditText: TextInputEditText

    private lateinit var loginButton: Button

    private lateinit var loginViewGroup: Group

    private lateinit var loaderViewGroup: Group

    private lateinit var loaderImageView: ImageView

    private lateinit var navController: NavController

    /**
     * Set by loginAction to the trimmed input of the last submit attempt; starts empty until then.
     */
    var userName = ""

    var password = ""

    private lateinit var mainViewModel: MainViewModel

    private lateinit var accountViewModel: AccountViewModel

    private lateinit var rememberMeCheckBox: CheckBox

    private lateinit var forgotPasswordButton: Button

    /**
     * Activity-level private preferences from getPreferences, read for the tutorial flag and
     * handed on to the notification permission check.
     */
    private lateinit var preferences: SharedPreferences

    private lateinit var drawerLockManager: DrawerLockManager

    private lateinit var loginScreenDesctiptionTextView: TextView

    //endregion

    //region RxFields
    private lateinit var loginSuccessfulEventDisposable: Disposable

    /**
     * Both subscription handles are assigned in onViewCreated and disposed in onDestroyView; being
     * lateinit, the dispose calls rely on onViewCreated having run first.
     */
    private lateinit var loginFailureEventDisposable: Disposable
    //endregion

    //region Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // View models come from the activity's ViewModelProvider, so they are shared with other
        // fragments of the same activity rather than being owned by this fragment.
        activity?.let {
            drawerLockManager = it as DrawerLockManager
            mainViewModel = ViewModelProvider(it).get(MainViewModel::class.java)
            accountViewModel = ViewModelProvider(it).get(AccountViewModel::class.java)
            preferences = it.getPreferences(Context.MODE_PRIVATE)
        }
        // Defaults to true when the key was never written, so on a first run the notification
        // prompt below is skipped.
        val shouldLaunchTutorial = preferences.getBoolean(
            "ShouldLaunchTutorials",
            true
        )
        if (!shouldLaunchTutorial) {
            // Offers to open the app's notification settings
            val dialog = DialogUtilities.makeAllowPermissionDialog(
                requireActivity(),
                R.string.enable_notification,
                R.string.enable_notification_button
            ) {
                // Opens the system notification settings page for this app's package, as a new
                // task.
                startActivity(
                    Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("android.provider.extra.APP_PACKAGE", requireActivity().applicationContext.packageName)
                )
            }
            // Passes the prepared dialog, request code 101 and the preferences on to
            // PermissionUtilities, which decides whether to show the dialog.
            PermissionUtilities.checkNotificationPermissionWithDialog(
                this,
                dialog,
                101, preferences
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        val navigationIconManager = activity as NavigationIconManager
        // Hides the navigation icon for as long as the login screen is showing.
        navigationIconManager.hideNavigationIcon(true)
        navController = findNavController()
        usernameLayout = view.findViewById(R.id.username_layout)
        passwordLayout = view.findViewById(R.id.password_layout)
        usernameEditText = view.findViewById(R.id.username_edittext)
        passwordEditText = view.findViewById(R.id.password_edittext)
        loginButton = view.findViewById(R.id.login_button)
        loginViewGroup = view.findViewById(R.id.login_view_group)
        loaderViewGroup = view.findViewById(R.id.loader_view_group)
        loaderImageView = view.findViewById(R.id.loader_imageview)
        rememberMeCheckBox = view.findViewById(R.id.remember_me_checkbox)
        forgotPasswordButton = view.findViewById(R.id.forgot_password_button)
        loginScreenDesctiptionTextView =
            view.findViewById(R.id.login_screen_description_textview)
        loginButton.setOnClickListener(this)
        forgotPasswordButton.setOnClickListener(this)
        // Must run after loaderImageView is looked up above, because Glide loads into that view.
        setUpLoaderAnimation()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both streams are observed on the main thread because their handlers change view
        // visibility and show a snackbar.
        loginSuccessfulEventDisposable = RxBus.listen(LoginSuccessfulEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                Timber.d("Failed to manage successful login event.\nError message: ${it.message}")
            }
            .subscribe {
                handleLoginSuccessfulEvent(it.accessTokenJsonModel, view)
            }
        loginFailureEventDisposable = RxBus.listen(LoginFailureEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                Timber.d("Failed to manage login failure event.\nError message: ${it.message}")
            }.subscribe {
                Timber.d("Login failed!")
                // Puts the form back so the user can correct the input and submit again.
                hideLoader()
                if (view != null) {
                    Snackbar.make(
                        requireActivity().findViewById(android.R.id.content),
                        getString(R.string.invalid_login_credential_error_text),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

        // Prefills the form only when a credential was saved with hasStored set, which
        // storeCredentials always does.
        val storedAccountCredential = accountViewModel.getStoredAccountCredential()
        if (storedAccountCredential.hasStored) {
            usernameEditText.setText(storedAccountCredential.userName)
            passwordEditText.setText(storedAccountCredential.password)
            rememberMeCheckBox.isChecked = storedAccountCredential.hasStored
        }
        // Locks the drawer for the life of the view; unlocking waits until onDestroy.
        drawerLockManager.lockDrawer()
        loginScreenDesctiptionTextView.text =
            SpannableUtilities.getLoginDescriptionSpannableString(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loginSuccessfulEventDisposable.dispose()
        loginFailureEventDisposable.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        drawerLockManager.unlockDrawer()
    }
    //endregion

    //region Click Listeners
    override fun onClick(view: View?) {
        // A null view or any other id falls through to the empty branch and does nothing.
        when (view?.id) {
            R.id.login_button -> loginAction()
            R.id.forgot_password_button -> forgotPasswordAction()
            else -> {
            }
        }
    }

    //endregion

    //region Helper Methods
    private fun loginAction() {
        // Clears error messages left from a previous attempt before checking again.
        usernameLayout.isErrorEnabled = false
        passwordLayout.isErrorEnabled = false
        userName = usernameEditText.text.toString().trim()
        password = passwordEditText.text.toString().trim()

        // Both fields must be non-empty after trimming. For example, a username of "  " trims to
        // "", so the username layout shows its error and no login request is sent.
        if (password.isNotEmpty() && userName.isNotEmpty()) {
            showLoader()
            doLogin(userName, password)
            // Runs at submit time, before the login result is known, so the choice to remember or
            // forget the credential applies whether or not the login succeeds.
            checkAndStoreCredential(userName, password)
        } else {
            if (userName.isEmpty()) {
                usernameLayout.error = getString(R.string.username_empty_error_text)
            }
            if (password.isEmpty()) {
                passwordLayout.error = getString(R.string.password_empty_error_text)
            }
        }
    }

    private fun checkAndStoreCredential(userName: String, password: String) {
        // An unchecked box actively clears any stored credential rather than just skipping the
        // save.
        if (rememberMeCheckBox.isChecked) {
            storeCredentials(userName, password)
        } else {
            accountViewModel.clearAccountCredential()
        }
    }

    private fun storeCredentials(
        userName: String,
        password: String
    ) {
        // The third argument marks the credential as stored, which is the flag checked in
        // onViewCreated when prefilling the form.
        val credential = AccountCredential(
            userName,
            password,
            true
        )
        accountViewModel.storeAccountCredential(credential)
    }

    private fun forgotPasswordAction() {
        navController.navigate(R.id.action_nav_login_to_nav_password_retrieval)
    }

    /**
     * Runs on the main thread from the success subscription; it logs, hides the loader, then
     * chooses where to navigate.
     */
    private fun handleLoginSuccessfulEvent(
        accessTokenJsonModel: AccessTokenJsonModel,
        view: View?
    ) {
        Timber.d("Login successful. Got access token!")
        hideLoader()
        continueAfterSuccessfulLogin()
    }

    /**
     * The reverse of showLoader: it shows the form, hides the loader and sets the app bar back to
     * the primary colour.
     */
    private fun hideLoader() {
        loginViewGroup.visibility = View.VISIBLE
        loaderViewGroup.visibility = View.GONE
        activity?.let {
            (it as MainActivity).appbar
                .setBackgroundColor(it.resources.getColor(R.color.colorPrimary))
        }
    }

    /**
     * Hides the form while the request is running and colours the app bar to match the loader
     * background.
     */
    private fun showLoader() {
        loaderViewGroup.visibility = View.VISIBLE
        loginViewGroup.visibility = View.GONE
        activity?.let {
            (it as MainActivity).appbar
                .setBackgroundColor(it.resources.getColor(R.color.loader_background_1))
        }
    }

    private fun setUpLoaderAnimation() {
        // Loads the loader drawable as a GIF resized to 256 by 256 and fitted to the centre of the
        // image view.
        Glide.with(requireContext())
            .asGif()
            .override(256, 256)
            .load(R.drawable.loader_animation)
            .fitCenter()
            .into(loaderImageView)
    }

    /**
     * Missing values fall back to id 0 and EXPIRED, which both lead to the service list. For
     * example, no current user gives id 0 and the service list; id 5 with no selected service
     * gives EXPIRED and the service list; id 5 with an ACTIVE service goes home.
     */
    private fun continueAfterSuccessfulLogin() {
        val currentUser = mainViewModel.getCurrentUser()
        val selectedServiceServerId = currentUser?.selectedServiceServerId ?: 0L
        val selectedServiceStatus =
            mainViewModel.getSelectedService()?.status ?: ServiceStatus.EXPIRED
        if (selectedServiceServerId == 0L || selectedServiceStatus != ServiceStatus.ACTIVE) {
            continueToServiceList()
        } else {
            continueToHome()
        }
    }

    private fun continueToServiceList() {
        // Navigates first, then sets the graph's start destination to the service list and assigns
        // the graph back, so login is no longer the start destination.
        val graph = navController.graph
        navController.navigate(R.id.action_nav_login_to_nav_service_list)
        graph.setStartDestination(R.id.nav_service_list)
        navController.graph = graph
    }

    private fun continueToHome() {
        // Same steps as continueToServiceList, with home as the target and the new start
        // destination.
        val graph = navController.graph
        navController.navigate(R.id.action_nav_login_to_nav_home)
        graph.setStartDestination(R.id.nav_home)
        navController.graph = graph
    }

    private fun doLogin(userName: String, password: String) {
        // Nothing is returned here; the result is handled by the RxBus subscriptions set up in
        // onViewCreated.
        mainViewModel.doLogin(userName, password)
    }
    //endregion
}
