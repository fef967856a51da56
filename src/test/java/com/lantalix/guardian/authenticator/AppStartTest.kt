/*
 * Checks startup against the local BsaServer: launching sets up the application singleton and
 * Koin, starts the navigation graph at the splash screen and then moves on to the unregistered
 * screen.
 */
package com.lantalix.guardian.authenticator

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.data.BsaApi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.context.GlobalContext

class AppStartTest : AppTest() {

    @Test
    fun appStartsWithKoinOnSplashThenUnregistered() {
        launch()
        assertSame(app, GuardianApplication.instance())
        assertNotNull(GlobalContext.get().getOrNull<BsaApi>())
        assertEquals(R.id.splashFragment, nav.graph.startDestination)
        waitUntil { destination == R.id.unregisteredFragment }
    }

    @Test
    fun unreachableServerGivesMinusOneAndSplashGoesOn() {
        // With the server shut down first, no request can be answered, yet the app must still
        // reach the unregistered screen, and a direct API call must fail with code -1.
        server.shutdown()
        launch(screen = R.id.unregisteredFragment)
        assertEquals(-1, runCatching { GlobalContext.get().get<BsaApi>().call("/app/version") }
            .exceptionOrNull().let { (it as BsaApi.ApiException).code })
    }
}
