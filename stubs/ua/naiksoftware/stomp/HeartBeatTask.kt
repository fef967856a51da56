// Stands in for the STOMP library's heartbeat handling (StompProtocolAndroid is not served).
package ua.naiksoftware.stomp

import ua.naiksoftware.stomp.dto.StompMessage

class HeartBeatTask {

    /** False for a heartbeat, which goes no further. */
    fun consumeHeartBeat(message: StompMessage) = message.command.isNotEmpty()
}
