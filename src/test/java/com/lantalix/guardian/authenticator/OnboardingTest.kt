/*
 * Walks the unregistered flow against BsaServer. open reaches either register screen from the
 * unregistered screen, register types a phone and submits, and pick drives the country code dialog
 * from either screen. The other tests cover the update dialogs chosen from the server's latest and
 * minimum versions, the stored push token, and the outcomes of registration.
 */
package com.lantalix.guardian.authenticator

import android.content.Intent
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evnorio.bsa.mcm.R
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class OnboardingTest : AppTest() {

    private fun open(screen: Int) {
        launch(screen = R.id.unregisteredFragment)
        // The device path goes straight to its screen; the user path must pass the terms screen
        // and agree first.
        if (screen == R.id.registerDeviceFragment) return click(R.id.register_device_button)
        click(R.id.register_button)
        assertEquals(R.id.termsOfServiceFragment, destination)
        click(R.id.agree_button)
    }

    private fun register(screen: Int, phone: String) {
        open(screen)
        assertEquals(screen, destination)
        find<TextView>(R.id.phone).text = phone
        click(R.id.register_button)
    }

    private fun pick(screen: Int) {
        open(screen)
        click(R.id.country_code)
        waitUntil { destination == R.id.countryCodeDialog }
        val list = find<RecyclerView>(R.id.recyclerView)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) as CheckedTextView }
        // The picker opens with Korea (82) checked; typing 8 then leaves the three entries whose
        // codes contain 8, in list order.
        assertEquals(listOf("Korea (82)"), rows().filter { it.isChecked }.map { it.text.toString() })
        val search = find<TextInputLayout>(R.id.layout_search_country_code).editText!!
        search.setText("8")
        waitUntil { rows().size == 3 }
        assertEquals(listOf("Japan (81)", "Korea (82)", "China (86)"), rows().map { it.text.toString() })
        // The tapped row is China. Narrowing the search to 86 leaves only that row, and onSelect
        // must hand 86 back to the calling screen.
        rows()[2].performClick()
        // Narrowing the search after a tap keeps the tapped country.
        search.setText("86")
        waitUntil { rows().size == 1 }
        click(R.id.onSelect)
        waitUntil { destination == screen && find<TextView>(R.id.country_code).text.toString() == "86" }
    }

    @Test
    fun pickerFromRegisterUser() = pick(R.id.registerUserFragment)

    @Test
    fun pickerFromRegisterDevice() = pick(R.id.registerDeviceFragment)

    @Test
    fun pushTokenStoredThenReplacedWhenItDiffers() {
        val token = FirebaseMessaging.getInstance().token.result
        launch(screen = R.id.unregisteredFragment)
        // On first launch the app stores FirebaseMessaging's current token; on the next launch, a
        // different stored value must be replaced with it.
        waitUntil { prefs.fcmToken == token }
        scenario.close()
        prefs.fcmToken = "old"
        launch(screen = R.id.unregisteredFragment)
        waitUntil { prefs.fcmToken == token }
    }

    @Test
    fun forcedUpdateClosesTheApp() {
        // Raising only the minimum version must lead to the forced update dialog, whose close
        // button finishes the activity.
        server.minimumVersion = 4
        launch(screen = R.id.versionUpdate3Dialog)
        val current = activity
        click(R.id.close_button)
        assertTrue(current.isFinishing)
    }

    @Test
    fun optionalUpdateOpensTheStore() {
        // Raising only the latest version gives the optional dialog: update opens this package's
        // store page, and later carries on to the unregistered screen.
        server.latestVersion = 4
        launch(screen = R.id.versionUpdate2Dialog)
        click(R.id.update_button)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.evnorio.bsa.mcm", intent.dataString)
        click(R.id.later_button)
        waitUntil { destination == R.id.unregisteredFragment }
    }

    @Test
    fun unregisteredAndTermsReachRegisterScreens() {
        open(R.id.registerUserFragment)
        assertEquals(R.id.registerUserFragment, destination)
        scenario.close()
        open(R.id.registerDeviceFragment)
        assertEquals(R.id.registerDeviceFragment, destination)
    }

    @Test
    fun registeringStoresTheTokenAndShowsRegisteredMain() {
        // The phone is typed without a country code, and the server then holds it with the default
        // 82 prefix, as +821012345678.
        register(R.id.registerUserFragment, "1012345678")
        waitUntil { destination == R.id.registeredMainFragment }
        assertTrue(server.hasUser("+821012345678") && prefs.authToken.isNotEmpty())
    }

    @Test
    fun registeringDeviceOfUnknownPhoneStays() {
        // This phone was never registered, so the device registration is refused; the app must
        // show register_failed, stay on the form and store no token.
        register(R.id.registerDeviceFragment, "1099999999")
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.register_failed) }
        assertEquals(R.id.registerDeviceFragment, destination)
        assertEquals("", prefs.authToken)
    }
}
