/*
 * Builds the ongoing VPN status notification from a BaseService's profile, connection state, error
 * state and retry countdown, and registers the low-importance channel it is posted on.
 * buildNotification picks the title, colour, icon and progress bar from the error state first and
 * the connection state second. The full version then calls itself with publicVersion true to build
 * the redacted copy shown on a secure lock screen. createNotificationChannel has to run on API 26+
 * before a notification on NOTIFICATION_CHANNEL can be shown there.
 */
package com.dallero.personalvpn.utilities.general

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.services.BaseService
import org.strongswan.android.logic.VpnStateService.ErrorState
import org.strongswan.android.logic.VpnStateService.State

object NotificationUtility {
    const val NOTIFICATION_PENDING_REQUEST_OPEN_APPLICATION = 0
    private const val NOTIFICATION_CHANNEL =
        "com.dallero.personalvpn.VPN_STATE_NOTIFICATION"

    /**
     * The builder starts with grey and the enabled icon, and each branch below overrides them; any
     * state other than connected, connecting or disconnecting keeps these defaults and the "No
     * active VPN" title.
     */
    fun buildNotification(publicVersion: Boolean, context: Context, vpnName: String = "", service: BaseService): Notification {
        val profile = service.profile
        val state = service.state
        val errorState = service.errorState
        // Whether tapping the notification opens MainActivity; each branch assigns it before it is
        // read at the content-intent step.
        var using: Boolean
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_notification_personalvpn_enabled
                )
            )
            .setColor(ContextCompat.getColor(context,R.color.grey_500))
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setVisibility(
                if (publicVersion) NotificationCompat.VISIBILITY_PUBLIC
                else NotificationCompat.VISIBILITY_PRIVATE
            )
        var title = "No active VPN"
        if (errorState == ErrorState.NO_ERROR) {
            // With no error the notification carries no progress bar; the retry bar exists only in
            // the error branch.
            builder.setProgress(0, 0, false)
            when (state) {
                State.CONNECTED -> {
                    using = true
                    builder.setColor(ContextCompat.getColor(context,R.color.green_0))
                    builder
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_notification_personalvpn_enabled))
                        .setUsesChronometer(true)
                    title = "Connected"
                }
                State.CONNECTING -> {
                    using = true
                    builder.setColor(ContextCompat.getColor(context,R.color.grey_500))
                    builder
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_notification_personalvpn_disabled))
                    title = "Connecting..."
                }
                State.DISCONNECTING -> {
                    using = false
                    builder.setColor(ContextCompat.getColor(context,R.color.grey_500))
                    builder
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_notification_personalvpn_disabled))
                    title = "Disconnecting..."
                }
                else -> using = false
            }
        } else {
            using = false
            // The service's error text becomes the title; "No active VPN" is the fallback when it
            // has none.
            title = if (service.getErrorText() != null) {
                service.getErrorText()!!
            } else {
                "No active VPN"
            }
            builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_notification_personalvpn_disabled))
                .setColor(ContextCompat.getColor(context,R.color.red_500))
            // The retry countdown appears only in the private version and only when a profile
            // exists, e.g. retryTimeout 30 and retryIn 12 give "Retry in 12 seconds" and a bar at
            // 12 of 30; with a profile the notification stays tappable even in error.
            if (!publicVersion && profile != null) {
                val retryIn = service.retryIn
                if (retryIn > 0) {
                    builder.setContentText("Retry in " + retryIn + " seconds")
                    builder.setProgress(service.retryTimeout, retryIn, false)
                }
                using = true
            }
        }
        builder.setContentTitle(title)
        // The public copy gets no content intent and no content text, so the lock screen shows
        // only the title, icon and colour.
        if (!publicVersion) {
            if (using) {
                val mainIntent = Intent(context, MainActivity::class.java)
                // FLAG_IMMUTABLE exists only from API 23, so older devices pass
                // FLAG_UPDATE_CURRENT alone.
                val pIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(
                        context,
                        0,
                        mainIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
                builder.setContentIntent(pIntent)
            }
            if (errorState == ErrorState.NO_ERROR) {
                // Without an error the VPN name is the text; in the error case any retry text set
                // above stays.
                builder.setContentText(vpnName)
            }
            // The recursion ends after one level because the call passes publicVersion true, which
            // skips this block.
            builder.setPublicVersion(buildNotification(true, context, vpnName, service))
        }
        return builder.build().apply {
            // Assigning flags replaces whatever flags the builder set with FLAG_ONGOING_EVENT
            // alone, so the user cannot swipe the notification away.
            flags = Notification.FLAG_ONGOING_EVENT
        }
    }


    fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL,
                "VPN state",
                NotificationManager.IMPORTANCE_LOW
            )
            // Channel visibility is secret, so on the lock screen the channel hides these
            // notifications entirely, whatever public version they carry.
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            channel.enableVibration(false)
            channel.setShowBadge(false)
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }
}
