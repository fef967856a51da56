// Stands in for the STOMP library's client (StompProtocolAndroid is not served): STOMP 1.2 frames over an OkHttp WebSocket.
package ua.naiksoftware.stomp

import com.evnorio.bsa.sdk.provider.CallbackDispatcher

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ua.naiksoftware.stomp.dto.StompMessage

class StompClient(private val url: String) : WebSocketListener() {

    private val messages = PublishSubject.create<StompMessage>()
    private val heartBeatTask = HeartBeatTask()
    private val pending = mutableListOf<String>()
    private var connected = false
    private var socket: WebSocket? = null

    fun connect(headers: Map<String, String>) {
        socket = OkHttpClient().newWebSocket(Request.Builder().url(url).build(), this)
        send("CONNECT", headers + ("accept-version" to "1.2"))
    }

    /** The messages sent to [destination]; it is subscribed once the server has accepted the connection. */
    fun topic(destination: String): Observable<StompMessage> {
        synchronized(this) { if (connected) subscribe(destination) else pending += destination }
        return messages.filter { it.headers["destination"] == destination }
    }

    fun disconnect() {
        socket?.close(1000, null)
    }

    private fun send(command: String, headers: Map<String, String>) = socket!!.send(StompMessage(command, headers, "").compile())

    private fun subscribe(destination: String) = send("SUBSCRIBE", mapOf("id" to destination, "destination" to destination))

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message = StompMessage.from(text)
        if (!CallbackDispatcher(heartBeatTask, 0).test(message)) return
        if (message.command == "CONNECTED") CallbackDispatcher(this, 2).accept(message) else CallbackDispatcher(messages, 1).accept(message)
    }

    companion object {
        /** Takes the server's CONNECTED frame: sends the subscriptions asked for before it. */
        fun onConnected(client: StompClient, message: StompMessage) = synchronized(client) {
            client.connected = message.command == "CONNECTED"
            client.pending.forEach { client.subscribe(it) }
            client.pending.clear()
        }
    }
}
