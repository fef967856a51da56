/*
 * Tests SDK classes and the full approval path. CallbackDispatcher is run with event and metrics
 * stores, with an int argument, and as an EventListener factory; calls records which store methods
 * it invoked, in order. The STOMP socket provider is tested against BsaServer's socket. A request
 * pushed from the server is followed through the auth notification and biometric dialogs.
 */
package com.lantalix.guardian.authenticator

import android.widget.TextView

import com.evnorio.bsa.mcm.R
import com.evnorio.bsa.sdk.callback.SdkSocketCallback
import com.evnorio.bsa.sdk.provider.CallbackDispatcher
import com.evnorio.bsa.sdk.provider.StompSocketProvider
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.firebase.messaging.FirebaseMessaging
import com.lantalix.guardian.authenticator.databinding.DialogBiometricCheckBinding

import java.lang.reflect.Proxy
import java.util.Date

import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class SdkTest : AppTest() {

    private val calls = mutableListOf<String>()

    private val metrics = ClientMetrics.getDefaultInstance()

    /** Not a Proxy: one would load LogEventDropped.Reason, whose encoder base is not on the class path. */
    private val metricsStore = object : ClientHealthMetricsStore {
        override fun recordLogEventDropped(count: Long, reason: LogEventDropped.Reason, logSource: String) = Unit
        // Returns the shared default instance, so the test can check the result's identity.
        override fun loadClientMetrics() = metrics.also { calls += "loadClientMetrics" }
        override fun resetClientMetrics() {
            calls += "resetClientMetrics"
        }
    }

    @Test
    fun criticalSectionsReachTheStores() {
        // The proxy records every EventStore method called and answers 4 to each of them, so the
        // dispatcher's result must be that 4.
        val eventStore = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventStore::class.java)) { _, method, _ ->
            calls += method.name
            4
        } as EventStore
        assertEquals(4, CallbackDispatcher(eventStore, 5).execute())
        assertSame(metrics, CallbackDispatcher(metricsStore, 7).execute())
        CallbackDispatcher(metricsStore, 6).execute()
        // The event store sees only cleanUp; then the dispatcher built with 7 loads the metrics
        // and the one built with 6 resets them.
        assertEquals(listOf("cleanUp", "loadClientMetrics", "resetClientMetrics"), calls)
    }

    @Test
    fun factoryHandsBackItsListener() {
        val call = OkHttpClient().newCall(Request.Builder().url(prefs.serverUrl).build())
        // As a factory, the dispatcher must return the listener it was given for any call.
        assertSame(EventListener.NONE, CallbackDispatcher(EventListener.NONE, 0).create(call))
    }

    @Test
    fun heartbeatsReachNoCallback() {
        val payloads = mutableListOf<String>()
        // The callback runs on the socket's thread, so both sides lock the list.
        val provider = StompSocketProvider(object : SdkSocketCallback {
            override fun onAuthRequest(payload: String) {
                synchronized(payloads) { payloads.add(payload) }
            }
        })
        // The provider connects with this token and device id; the server delivers requests only
        // to a subscribed device.
        val token = server.registerUser("01011112222", "device")
        provider.connect(prefs.serverUrl, token, "device")
        server.requestAuth("01011112222", "first")
        waitUntil { synchronized(payloads) { payloads.size == 1 } }
        // A heartbeat between two requests must not reach onAuthRequest: exactly two payloads
        // arrive, in order, each with its content.
        server.sendHeartBeat()
        server.requestAuth("01011112222", "second")
        waitUntil { synchronized(payloads) { payloads.size == 2 } }
        provider.disconnect()
        assertEquals(listOf("first", "second"), payloads.map { JSONObject(it).getString("content") })
    }

    private fun requestAuth(): String {
        launch("01012345678", R.id.registeredMainFragment)
        val requestId = server.requestAuth("01012345678", "Sign in to Mail")
        waitUntil { destination == R.id.authNotificationDialog }
        assertEquals("Sign in to Mail", find<TextView>(R.id.text_auth_content).text.toString())
        // The shown time must start with today's date as yyyy-MM-dd, which %tF formats.
        assertEquals(String.format("%tF", Date()), find<TextView>(R.id.text_auth_time).text.substring(0, 10))
        click(R.id.btn_auth)
        waitUntil { destination == R.id.biometricCheckDialog }
        return requestId
    }

    /**
     * The binding is read from the root view's dataBinding tag.
     */
    private val biometric get() = top.requireView().getTag(R.id.dataBinding) as DialogBiometricCheckBinding

    @Test
    fun authThenCheckApproves() {
        val requestId = requestAuth()
        biometric.checkButton.performClick()
        waitUntil { server.isApproved(requestId) }
    }

    @Test
    fun authThenCloseLeavesUnapproved() {
        val requestId = requestAuth()
        biometric.closeButton.performClick()
        // Closing only leaves the dialog; the request stays unapproved on the server.
        waitUntil { destination != R.id.biometricCheckDialog }
        assertFalse(server.isApproved(requestId))
    }

    @Test
    fun pushTokenReachesServer() {
        launch()
        // The push token is sent in the background after launch, so the test waits for it to
        // arrive.
        waitUntil { server.pushTokens[prefs.deviceId] != null }
        assertEquals(FirebaseMessaging.getInstance().token.result, server.pushTokens[prefs.deviceId])
    }
}
