/*
 * Asks Firebase Messaging for the push token, and onTokenReceived posts a token to /push/register
 * as pushToken; a failed call is only logged.
 */
package com.evnorio.bsa.sdk.service.impl

import com.evnorio.bsa.sdk.provider.CallbackDispatcher
import com.google.firebase.messaging.FirebaseMessaging
import com.lantalix.guardian.authenticator.data.BsaApi

import kotlin.concurrent.thread

import timber.log.Timber

/** Registers this device's push token with the server. */
class PushServiceImpl(private val api: BsaApi) {

    fun start() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener(CallbackDispatcher(this, 2))
    }

    companion object {
        fun onTokenReceived(service: PushServiceImpl, token: String) {
            // A new thread, because BsaApi.call blocks and Firebase runs success listeners on the
            // main thread.
            thread {
                try {
                    service.api.call("/push/register", "pushToken" to token)
                } catch (e: Exception) {
                    Timber.e(e, "push token not registered")
                }
            }
        }
    }
}
