package com.lantalix.guardian.authenticator.domain.usecase.shared

import com.lantalix.guardian.authenticator.data.Prefs

import org.koin.java.KoinJavaComponent

object GetAuthTokenUseCase {

    /** The stored auth token, empty when none is stored. */
    @JvmStatic
    fun getAuthToken(): String = KoinJavaComponent.get<Prefs>(Prefs::class.java).authToken
}
