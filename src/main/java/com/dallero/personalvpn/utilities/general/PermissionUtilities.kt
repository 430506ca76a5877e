/*
 * Checks runtime permissions for a Fragment and, when one is missing, chooses between a snackbar
 * explaining it, a dialog pointing to system settings, or a plain system request.
 * SharedPreferences stores one boolean per permission name, recording that an explanation was
 * shown. A later call can then tell a permanent denial from a first request. The only public entry
 * point covers notifications and checks them only on API 33 and above.
 */
package com.dallero.personalvpn.utilities.general

import android.Manifest
import android.app.Dialog
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.dallero.personalvpn.R

object PermissionUtilities {

    /**
     * permissions must not be empty, since the first element is read directly. When every
     * permission is granted, the first one is checked again, nothing is shown and true is
     * returned.
     */
    private fun checkPermissionsWithDialog(
        fragment: Fragment,
        permissions: Array<String>,
        permissionDeniedDialog: Dialog,
        requestCode: Int,
        preferences: SharedPreferences
    ): Boolean {
        var permission = permissions[0]
        for (perm in permissions) {
            if (!hasPermission(fragment, perm)) {
                permission = perm
                break
            }
        }
        // For example, with [A, B] where A is granted and B is not, only B drives the explanation
        // and prompt choice, though the request below still asks for both.
        val hasPermission = hasPermission(fragment, permission)
        if (!hasPermission) {
            // The rationale flag is true after an earlier denial; the preference write below lets
            // a later call reach the settings dialog once the system stops offering a rationale.
            if (shouldShowExplanation(fragment, permission)) {
                val explanation = getExplanationForPermission(permission)
                // The snackbar is attached to the first child of the drawer layout
                val drawerLayout = fragment.requireActivity().findViewById<View>(R.id.drawer_layout) as ViewGroup
                // The activity layout must have a drawer_layout whose first child is a ViewGroup,
                // or these casts throw.
                val snackBarView = drawerLayout.getChildAt(0) as ViewGroup

                preferences.edit().putBoolean(permission, true).apply()

                Snackbar
                    .make(snackBarView, explanation, Snackbar.LENGTH_INDEFINITE)
                    .setAction("Settings") {
                        // The snackbar is indefinite and can outlive the fragment, and
                        // requestPermissions needs an attached fragment.
                        if (fragment.isAdded) fragment.requestPermissions(permissions, requestCode)
                    }
                    .setActionTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.orange_1))
                    .show()
            } else if (preferences.getBoolean(permission, false)) {
                // Permission was denied and should not show explanation anymore, inform user that he has to enable it in system settings
                permissionDeniedDialog.show()
            } else {
                // Requesting the permission the first time

                fragment.requestPermissions(permissions, requestCode)
            }
        }
        // Returns the state before any prompt; the user's answer arrives later in the fragment's
        // permission-result callback under requestCode.
        return hasPermission
    }

    private fun getExplanationForPermission(permission: String): String {
        return when (permission) {
            Manifest.permission.POST_NOTIFICATIONS -> {
                "We need this permission to show notifications."
            }

            // Each storage and media permission shares one message; any other permission gets an
            // empty snackbar text.
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO -> {

                "We need access to the storage to save pictures and files."
            }
            else -> {
                ""
            }
        }
    }

    private fun shouldShowExplanation(fragment: Fragment, permission: String): Boolean {
        return fragment.shouldShowRequestPermissionRationale(permission)
    }

    fun checkNotificationPermissionWithDialog(
        fragment: Fragment,
        dialog: Dialog,
        requestCode: Int,
        preference: SharedPreferences
    ) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        checkPermissionsWithDialog(
            fragment,
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS,
            ),
            dialog, requestCode, preference
        )
    } else {
        // Below API 33 nothing is checked or requested, and the caller receives false.
        false
    }


    /**
     * requireContext throws if the fragment is not attached, so callers must use this only while
     * it is added.
     */
    fun hasPermission(fragment: Fragment, permission: String) =
        ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED

}
