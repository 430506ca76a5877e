/*
 * Validates the email field, hides the keyboard and shows the loader, then subscribes to
 * AccountViewModel.retrievePassword and handles the reply on the main thread. A true reply opens a
 * confirmation dialog whose button navigates up. A false reply or an error restores the form and
 * reports the problem in the email field or in a snackbar. The subscription is disposed together
 * with the view.
 */
package com.dallero.personalvpn.views.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dallero.personalvpn.R
import com.dallero.personalvpn.databinding.FragmentPasswordRetrievalBinding
import com.dallero.personalvpn.extensions.hideKeyboard
import com.dallero.personalvpn.extensions.isEmail
import com.dallero.personalvpn.interfaces.NavigationIconManager
import com.dallero.personalvpn.utilities.general.DialogUtilities
import com.dallero.personalvpn.viewmodels.account.AccountViewModel
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Sends the account's email address to the password retrieval endpoint and confirms that the
 * instructions are on their way; the user then goes back to login.
 */
class PasswordRetrievalFragment : Fragment() {

    private lateinit var binding: FragmentPasswordRetrievalBinding
    private lateinit var accountViewModel: AccountViewModel
    /**
     * Disposed in onDestroyView, so a reply that arrives after the view is gone is dropped.
     */
    private var retrievalDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this
        // AccountViewModel.
        accountViewModel = ViewModelProvider(requireActivity()).get(AccountViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPasswordRetrievalBinding.inflate(inflater, container, false)
        (activity as NavigationIconManager).hideNavigationIcon(true)
        binding.proceedButton.setOnClickListener { retrievePassword() }
        // The loader GIF is decoded at 256 by 256 pixels and fitted into its view.
        Glide.with(requireContext()).asGif().override(256, 256).load(R.drawable.loader_animation)
            .fitCenter().into(binding.loaderImageview)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        retrievalDisposable?.dispose()
    }

    private fun retrievePassword() {
        // Clears any earlier error before validating again.
        binding.emailAddressLayout.isErrorEnabled = false
        val emailAddress = binding.emailAddressEdittext.text.toString().trim()
        // Trimmed input that fails isEmail shows the error, and no request is sent.
        if (!emailAddress.isEmail()) {
            binding.emailAddressLayout.error = getString(R.string.email_address_error_text)
            return
        }
        binding.emailAddressEdittext.hideKeyboard()
        // The loader replaces the form until onRetrievalSuccess or onRetrievalError hides it
        // again.
        showLoader(true)
        retrievalDisposable = accountViewModel.retrievePassword(emailAddress)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onRetrievalSuccess(it) }, { onRetrievalError(it) })
    }

    /**
     * A false reply is reported with the same error text as an invalid address.
     */
    private fun onRetrievalSuccess(isSent: Boolean) {
        showLoader(false)
        if (isSent) {
            DialogUtilities.getResetPasswordCompletionConfirmationDialog(requireContext()) { dialog, _ ->
                dialog.dismiss()
                findNavController().navigateUp()
            }.show()
        } else {
            binding.emailAddressLayout.error = getString(R.string.email_address_error_text)
        }
    }

    /**
     * Shows the error's message when it has one, otherwise the email error text.
     */
    private fun onRetrievalError(error: Throwable) {
        Timber.d("Password retrieval failed: ${error.message}")
        showLoader(false)
        Snackbar.make(binding.root, error.message ?: getString(R.string.email_address_error_text), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Shows either the loader or the form, never both.
     */
    private fun showLoader(show: Boolean) {
        binding.loaderViewGroup.visibility = if (show) View.VISIBLE else View.GONE
        binding.viewGroup.visibility = if (show) View.GONE else View.VISIBLE
    }
}
