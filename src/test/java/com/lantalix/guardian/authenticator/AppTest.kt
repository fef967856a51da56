/*
 * Base for the Robolectric app tests. Before each test it starts a fresh BsaServer, stores its URL
 * in the app's preferences and grants the notification permission. After each test it closes the
 * activity, shuts the server down and stops Koin, so the next test builds a new container.
 * Subclasses call launch and then drive the UI through waitUntil, click and find, which read the
 * live activity and the fragment on top of the navigation host.
 */
package com.lantalix.guardian.authenticator

import android.Manifest
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider

import bsa.server.BsaServer
import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.data.Prefs

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Shared setup: the stand-in server on this machine, the app pointed at it, and screen helpers. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val server = BsaServer()
    lateinit var scenario: ActivityScenario<MainActivity>
    val app: GuardianApplication get() = ApplicationProvider.getApplicationContext()
    val prefs: Prefs get() = GlobalContext.get().get()

    @Before
    fun pointAppAtServer() {
        // commit writes synchronously, so the URL is already stored when MainActivity is launched
        // later.
        app.getSharedPreferences("guardian", 0).edit().putString("server_url", server.start()).commit()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // scenario is only set by launch, so tests that never launch skip the close.
        if (::scenario.isInitialized) scenario.close()
        server.shutdown()
        stopKoin()
    }

    /** Starts the app, registered on the server as [phone] when one is given, and waits for [screen]. */
    fun launch(phone: String? = null, screen: Int? = null) {
        // The token is stored before the activity starts, so the app sees a registered device from
        // its first screen.
        if (phone != null) prefs.authToken = server.registerUser(phone, prefs.deviceId)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        if (screen != null) waitUntil { destination == screen }
    }

    /**
     * Polls up to 1000 times, each time running queued main-looper tasks and then sleeping 10 ms,
     * so a wait lasts about 10 s before failing; the sleep gives background threads such as
     * network calls time to finish.
     */
    fun waitUntil(check: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    val activity: MainActivity
        get() {
            // onActivity runs the block before it returns, so current is set by the time it is
            // read.
            lateinit var current: MainActivity
            scenario.onActivity { current = it }
            return current
        }
    val nav get() = activity.findNavController(R.id.nav_host)
    val destination get() = nav.currentDestination?.id

    /** The fragment or dialog on top of the navigation stack. */
    val top: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.last()

    fun <T : View> find(id: Int): T = top.requireView().findViewById(id)

    fun click(id: Int) {
        find<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
