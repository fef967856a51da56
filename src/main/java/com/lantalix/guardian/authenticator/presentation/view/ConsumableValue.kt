package com.lantalix.guardian.authenticator.presentation.view

/** An event for LiveData: [consume] hands the value out once, then null. */
class ConsumableValue<T>(private val value: T) {

    private var consumed = false

    fun consume(): T? = if (consumed) null else value.also { consumed = true }
}
