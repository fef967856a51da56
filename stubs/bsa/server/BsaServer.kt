// Stands in for the BSA server (not reachable here): its protocol from the app's own state, in memory, on okhttp's MockWebServer on this machine.
package bsa.server

import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import ua.naiksoftware.stomp.dto.StompMessage

import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BsaServer(var latestVersion: Int = 3, var minimumVersion: Int = 1) {

    private class Refused(val code: Int) : Exception()
    private class Site(val id: String, val name: String, val account: String, val password: String)
    private class Auth(val id: String, val phone: String, val content: String) {
        val json: JSONObject = JSONObject().put("requestId", id).put("content", content).put("time", String.format("%tF %<tT", Date()))
        var approved = false
        var sent = false
    }

    private val web = MockWebServer()
    private val links = mutableMapOf<String, MutableSet<String>>()
    private val devices = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, String>()
    private val sites = mutableListOf<Site>()
    private val auths = mutableListOf<Auth>()
    private val sockets = mutableMapOf<String, WebSocket>()
    val pushTokens = ConcurrentHashMap<String, String>()

    fun start(): String {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        web.start()
        return web.url("/").toString()
    }

    fun shutdown() = web.shutdown()

    @Synchronized
    fun registerUser(phone: String, deviceId: String): String {
        links[phone] = mutableSetOf()
        return addDevice(phone, deviceId)
    }

    private fun addDevice(phone: String, deviceId: String): String {
        devices[deviceId] = phone
        return UUID.randomUUID().toString().also { tokens[it] = deviceId }
    }

    @Synchronized fun hasUser(phone: String) = phone in links
    @Synchronized fun hasDevice(deviceId: String) = deviceId in devices
    @Synchronized fun expire(token: String) = tokens.remove(token)
    @Synchronized fun isLinked(phone: String, siteId: String) = links[phone]?.contains(siteId) == true
    @Synchronized fun isApproved(requestId: String) = auths.any { it.id == requestId && it.approved }
    @Synchronized fun approve(requestId: String) = auths.filter { it.id == requestId }.forEach { it.approved = true }
    @Synchronized fun sendHeartBeat() = sockets.values.forEach { it.send("\n") }

    @Synchronized
    fun addSite(name: String, accountId: String, password: String) = "site${sites.size + 1}".also { sites += Site(it, name, accountId, password) }

    /** Sent now to the user's subscribed devices, else when one subscribes. */
    @Synchronized
    fun requestAuth(phone: String, content: String) = Auth(UUID.randomUUID().toString(), phone, content).also { auths += it; deliver() }.id

    private fun deliver() = auths.filter { !it.sent && !it.approved }.forEach { auth ->
        devices.filterValues { it == auth.phone }.keys.forEach { device ->
            val frame = StompMessage("MESSAGE", mapOf("destination" to "/topic/device/$device"), auth.json.toString())
            if (sockets[device]?.send(frame.compile()) == true) auth.sent = true
        }
    }

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        if (request.path == "/socket") return MockResponse().withWebSocketUpgrade(Socket())
        val body = JSONObject(request.body.readUtf8())
        val deviceId = body.getString("deviceId")
        val answer = JSONObject().put("code", 0)
        try {
            when (request.path) {
                "/app/version" -> answer.put("latest", latestVersion).put("minimum", minimumVersion)
                "/user/register" -> if (hasUser(body.getString("phone"))) throw Refused(2001)
                    else answer.put("token", registerUser(body.getString("phone"), deviceId))
                "/device/register" -> if (!hasUser(body.getString("phone"))) throw Refused(2002)
                    else answer.put("token", addDevice(body.getString("phone"), deviceId))
                "/push/register" -> pushTokens[deviceId] = body.getString("pushToken")
                else -> {
                    val device = tokens[request.getHeader("Authorization")] ?: throw Refused(2105)
                    val phone = devices.getValue(device)
                    val linked = links.getValue(phone)
                    when (request.path) {
                        "/user/delete" -> {
                            links -= phone
                            devices.values.removeAll { it == phone }
                            tokens.values.removeAll { it !in devices }
                        }
                        "/device/deregister" -> {
                            devices -= device
                            tokens.values.removeAll { it == device }
                        }
                        "/history" -> {
                            val done = auths.filter { it.phone == phone && it.approved }.reversed()
                            val page = body.getInt("page")
                            answer.put("items", JSONArray(done.drop(page * 10 - 10).take(10).map { it.json }))
                                .put("isLast", page * 10 >= done.size)
                        }
                        "/sites/search" -> answer.put("sites", JSONArray(sites.filter { it.name.contains(body.getString("query"), true) }
                            .map { JSONObject().put("siteId", it.id).put("name", it.name).put("linked", it.id in linked) }))
                        "/sites/link" -> {
                            val site = sites.find { it.id == body.getString("siteId") } ?: throw Refused(3001)
                            if (site.account != body.getString("id") || site.password != body.getString("password")) throw Refused(3001)
                            if (!linked.add(site.id)) throw Refused(3002)
                        }
                        "/sites/unlink" -> linked -= body.getString("siteId")
                        "/auth/approve" -> approve(body.getString("requestId"))
                    }
                }
            }
        } catch (e: Refused) {
            answer.put("code", e.code)
        }
        return MockResponse().setBody(answer.toString())
    }

    /** One STOMP connection: CONNECT with a valid token, then SUBSCRIBE to its device's topic. */
    private inner class Socket : WebSocketListener() {

        private var device: String? = null

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = StompMessage.from(text)
            synchronized(this@BsaServer) {
                if (frame.command == "CONNECT") {
                    device = tokens[frame.headers["Authorization"]]
                    webSocket.send(StompMessage(if (device == null) "ERROR" else "CONNECTED", mapOf("version" to "1.2"), "").compile())
                } else if (frame.command == "SUBSCRIBE" && device != null && frame.headers["destination"] == "/topic/device/$device") {
                    sockets[device!!] = webSocket
                    deliver()
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@BsaServer) { sockets.values.remove(webSocket) }
            webSocket.close(1000, null)
        }
    }
}
