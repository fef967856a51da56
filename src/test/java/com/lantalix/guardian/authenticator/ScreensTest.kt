/*
 * Checks the registered main screen's navigation, paging of the approval history, handling of an
 * expired token and the notification permission dialog. openAndReturn taps a button, waits for its
 * destination, runs the given way back and waits for main again, so each round starts from the
 * same screen.
 */
package com.lantalix.guardian.authenticator

import android.Manifest
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.presentation.view.elmeVik.AuthHistoryFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ScreensTest : AppTest() {

    private fun openAndReturn(button: Int, screen: Int, back: () -> Unit) {
        click(button)
        waitUntil { destination == screen }
        back()
        waitUntil { destination == R.id.registeredMainFragment }
    }

    @Test
    fun mainOpensItsFiveScreens() {
        launch("1000", R.id.registeredMainFragment)
        mapOf(R.id.history_button to R.id.authHistoryFragment, R.id.site_search_button to R.id.siteSearchFragment,
            R.id.app_theme_button to R.id.appThemeFragment, R.id.delete_user_button to R.id.deleteUserDialog,
            R.id.deregister_button to R.id.deregisterDialog
        ).forEach { (button, screen) -> openAndReturn(button, screen) { nav.popBackStack() } }
    }

    @Test
    fun toolbarBackLeavesHistoryAndTheme() {
        launch("1000", R.id.registeredMainFragment)
        openAndReturn(R.id.history_button, R.id.authHistoryFragment) { click(R.id.back_button) }
        openAndReturn(R.id.app_theme_button, R.id.appThemeFragment) { click(R.id.back_button) }
    }

    @Test
    fun historyLoadsTheNextPageWhenTheLoadingRowShows() {
        launch(screen = R.id.unregisteredFragment)
        // The token is stored after launch, so the app starts unregistered, while the later
        // history calls carry the new token.
        prefs.authToken = server.registerUser("1000", prefs.deviceId)
        // Makes 25 approved requests; the server returns them newest first, 10 per page.
        repeat(25) { server.approve(server.requestAuth("1000", "login $it")) }
        nav.navigate(R.id.authHistoryFragment)
        waitUntil { destination == R.id.authHistoryFragment }
        val items = (top as AuthHistoryFragment).adapter.items
        val list = find<RecyclerView>(R.id.history_list)
        // Page 1 gives 10 items plus a null loading row, 11 in all; scrolling to that row loads
        // page 2, giving 21 with a new loading row, and page 3 adds the last 5 with no loading
        // row, making 25.
        waitUntil { items.size == 11 }
        assertEquals("login 24", items[0]!!.content)
        assertEquals(null, items[10])
        list.scrollToPosition(10)
        waitUntil { items.size == 21 && items[20] == null }
        list.scrollToPosition(20)
        waitUntil { items.size == 25 }
        assertFalse(null in items)
    }

    @Test
    fun expiredTokenShowsTheMessageAndLandsOnMain() {
        launch("1000", R.id.registeredMainFragment)
        // Once the server forgets the token, the history call is refused; the app must show the
        // expiration snackbar and stay on main.
        server.expire(prefs.authToken)
        click(R.id.history_button)
        waitUntil {
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == app.getString(R.string.message_expiration_token)
        }
        assertEquals(R.id.registeredMainFragment, destination)
    }

    @Test
    fun permissionDialogShowsWhileNotificationsAreNotAllowed() {
        // Withdrawing the permission granted in setup must make the launch end on the permission
        // dialog with the type NOTIFICATION.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch("1000", R.id.devicePermissionDialog)
        assertEquals("NOTIFICATION", top.requireArguments().getString("permissionType"))
    }
}
