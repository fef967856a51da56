/*
 * Keeps at most one STOMP client: connect closes the earlier one, connects with the token as the
 * Authorization header and subscribes to this device's topic, and onStompMessage passes a
 * message's payload to the callback.
 */
package com.evnorio.bsa.sdk.provider

import com.evnorio.bsa.sdk.callback.SdkSocketCallback

import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.StompMessage

/** The server's STOMP socket: hands each auth request sent to this device to [callback]. */
class StompSocketProvider(private val callback: SdkSocketCallback) {

    private var client: StompClient? = null

    fun connect(url: String, token: String, deviceId: String) {
        disconnect()
        client = StompClient(url.replaceFirst("http", "ws").trimEnd('/') + "/socket").apply {
            connect(mapOf("Authorization" to token))
            topic("/topic/device/$deviceId").subscribe(CallbackDispatcher(callback, 0))
        }
    }

    fun disconnect() {
        client?.disconnect()
        client = null
    }

    companion object {
        fun onStompMessage(callback: SdkSocketCallback, message: StompMessage) = callback.onAuthRequest(message.payload)
    }
}
