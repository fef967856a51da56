package com.evnorio.bsa.sdk.callback

/** Receives the auth requests the server sends on this device's socket topic. */
interface SdkSocketCallback {

    /** [payload] is the request's JSON {requestId, content, time}; called off the main thread. */
    fun onAuthRequest(payload: String)
}
