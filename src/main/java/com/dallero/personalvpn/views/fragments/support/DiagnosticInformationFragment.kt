/*
 * Shows the diagnostic log: onCreateView displays the stored application log, then registers a
 * local broadcast receiver that appends each new log message and keeps the view scrolled to the
 * end. The receiver is registered when the view is created and unregistered when it is destroyed,
 * so it only writes into a live view. App bar items clear the log, both on screen and in its files
 * through DiagnosticLogManager, or email or share it using models built by SharableModelBuilder.
 */
package com.dallero.personalvpn.views.fragments.support

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dallero.personalvpn.MainActivity
import com.dallero.personalvpn.R
import com.dallero.personalvpn.controllers.managers.diagnostic.DiagnosticLogManager
import com.dallero.personalvpn.controllers.managers.share.EmailSender
import com.dallero.personalvpn.controllers.managers.share.SharableModelBuilder
import com.dallero.personalvpn.controllers.managers.share.Sharer
import com.dallero.personalvpn.model.enums.LogType
import timber.log.Timber

class DiagnosticInformationFragment : Fragment() {

    lateinit var diagnosticLogScrollView: ScrollView
    lateinit var diagnosticLogTextView: TextView

    /**
     * Created in onCreateView; clearDiagnosticsInformation uses it, so calling that method before
     * the view exists throws because the property is lateinit.
     */
    lateinit var diagnosticLogManager: DiagnosticLogManager

    /**
     * Receives log messages broadcast over the Local Broadcast Manager.
     */
    private val logBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reads the "message" extra from each "transmit_log_message" broadcast and appends it
            // after the text already shown.
            val message = intent.getStringExtra("message")
            diagnosticLogTextView.append(message)

            scrollToBottom()
        }
    }

    private fun scrollToBottom() {
        // Posting defers the scroll until the view's queued work has run, so bottom is read after
        // the newly appended text has had a chance to be laid out.
        diagnosticLogScrollView.post {
            diagnosticLogScrollView.smoothScrollTo(
                    0,
                    diagnosticLogTextView.bottom
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Change appBar color
        activity?.let {
            val mainActivity = (it as MainActivity)
            mainActivity.appbar.
                            setBackgroundColor(mainActivity.resources.getColor(R.color.appBarColor))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    @SuppressLint("PrivateResource")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_diagnostic, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_diagnostic_information, container, false)

        /**
         * Handle interaction with UI elements.
         */
        diagnosticLogScrollView = view.findViewById(R.id.diagnostic_log_scrollview)
        diagnosticLogTextView = view.findViewById(R.id.diagnostic_log_textview)

        /**
         * Create the DiagnosticLogManager
         */
        val appCtx = view.context.applicationContext
        // The manager receives the application context rather than the fragment's own context.
        diagnosticLogManager = DiagnosticLogManager(appCtx)

        // Only the APPLICATION log type is loaded into the view at start.
        val appContents = diagnosticLogManager.readFromApplicationLogFile(LogType.APPLICATION)
        diagnosticLogTextView.append(appContents)

        diagnosticLogTextView.movementMethod = ScrollingMovementMethod()

        // Register to receive log messages pushed from the logs.
        context?.let {
            // Paired with the unregister call in onDestroyView, so log messages are appended only
            // while this view exists.
            LocalBroadcastManager.getInstance(it)
                    .registerReceiver(
                            logBroadcastReceiver,
                            IntentFilter("transmit_log_message"))
        }

        // Scroll to the bottom of the log.
        scrollToBottom()

        return view
    }
    override fun onDestroyView() {
        super.onDestroyView()
        /**
         * Unregister from the LocalBroadcastManager when the view is destroyed.
         */
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(logBroadcastReceiver)
        }
    }

    fun clearDiagnosticsInformation() {
        // Empties the on-screen text and then deletes the stored log files, so both start empty.
        diagnosticLogTextView.text = ""
        diagnosticLogManager.clearDiagnosticLogFiles()
    }

    private fun sendLogsViaEmail() {
        val currentCtx = context
        // A detached fragment has no context; in that case nothing is sent and only a debug
        // message is logged.
        if (null != currentCtx) {
            val emailSender = EmailSender(currentCtx)
            emailSender.sendEmail(SharableModelBuilder.getDiagnosticEmail(currentCtx))
        } else {
            Timber.d("Failed to send email.")
        }
    }

    private fun shareLogs() {
        val currentCtx = context
        // Uses the same null-context guard as the email path, here for the share flow.
        if (null != currentCtx) {
            val sharer = Sharer(currentCtx)
            sharer.shareLogs(SharableModelBuilder.getSharableLogsModel(currentCtx))
        } else {
            Timber.d("Failed to share logs.")
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // No branch returns early, so every click, whether handled or not, still reaches the
        // superclass, and its result is returned.
        when (item.itemId) {
            R.id.clear -> {
                clearDiagnosticsInformation()
            }
            R.id.send_email -> {
                sendLogsViaEmail()
            }
            R.id.share -> {
                shareLogs()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
