/*
 * Hosts the app's screens: on create it starts push token registration, connectSocket opens the
 * device socket, each auth request from that socket opens the auth notification dialog with its
 * fields as arguments, and destroying the activity closes the socket.
 */
package com.lantalix.guardian.authenticator

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import com.evnorio.bsa.mcm.R
import com.evnorio.bsa.sdk.callback.SdkSocketCallback
import com.evnorio.bsa.sdk.provider.StompSocketProvider
import com.evnorio.bsa.sdk.service.impl.PushServiceImpl
import com.lantalix.guardian.authenticator.data.Prefs

import org.json.JSONObject
import org.koin.android.ext.android.inject

class MainActivity : AppCompatActivity(), SdkSocketCallback {

    private val prefs: Prefs by inject()
    private val pushService: PushServiceImpl by inject()
    private val socketProvider = StompSocketProvider(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        pushService.start()
    }

    /** Connects the SDK socket when an auth token is stored. */
    fun connectSocket() {
        if (prefs.authToken.isNotEmpty()) socketProvider.connect(prefs.serverUrl, prefs.authToken, prefs.deviceId)
    }

    override fun onAuthRequest(payload: String) {
        // Parsed on the socket's thread, so malformed JSON throws here, while a missing key throws
        // inside the UI thread block.
        val request = JSONObject(payload)
        runOnUiThread {
            findNavController(R.id.nav_host).navigate(R.id.authNotificationDialog, bundleOf(
                "requestId" to request.getString("requestId"),
                "content" to request.getString("content"),
                "time" to request.getString("time")))
        }
    }

    override fun onDestroy() {
        // Closed here so the socket does not outlive the activity that handles its requests.
        socketProvider.disconnect()
        super.onDestroy()
    }
}
