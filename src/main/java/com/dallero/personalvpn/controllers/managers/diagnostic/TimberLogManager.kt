package com.dallero.personalvpn.controllers.managers.diagnostic

import android.content.Context

import com.dallero.personalvpn.controllers.managers.diagnostic.trees.ReleaseTree

import timber.log.Timber

/**
 * Contains static methods to manage Timber application level logging.
 */
object TimberLogManager {

    /**
     * This method is expected to plant a [Timber.Tree] once at the beginning of the application.
     * Following calls of this method will have no effect.
     *
     * @param applicationContext The application's context.
     */
    fun initTimber(applicationContext: Context) {
        // Any planted tree counts, so if another tree was planted first, ReleaseTree is never
        // added.
        if (Timber.treeCount() > 0) {
            Timber.d("Already planted tree for Timber.")
            return
        }
        Timber.plant(ReleaseTree(applicationContext))
        // Logged after planting so this message reaches the new tree.
        Timber.d("Planted tree for Timber.")
    }

}
