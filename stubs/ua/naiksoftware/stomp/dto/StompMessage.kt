// Stands in for the STOMP library's frame class (StompProtocolAndroid is not served): one STOMP 1.2 frame.
package ua.naiksoftware.stomp.dto

class StompMessage(val command: String, val headers: Map<String, String>, val payload: String) {

    fun compile() = command + "\n" + headers.entries.joinToString("") { "${it.key}:${it.value}\n" } + "\n" + payload + "\u0000"

    companion object {
        /** A heartbeat ("\n") gives an empty command. */
        fun from(frame: String): StompMessage {
            val text = frame.trimStart('\r', '\n')
            val head = text.substringBefore("\n\n").lines()
            return StompMessage(head[0], head.drop(1).associate { it.substringBefore(':') to it.substringAfter(':') },
                text.substringAfter("\n\n", "").substringBefore('\u0000'))
        }
    }
}
