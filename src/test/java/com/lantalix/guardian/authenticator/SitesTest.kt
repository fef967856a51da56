/*
 * Tests site search, linking and unlinking from a registered user's site search screen. Before
 * each test, three sites are added and ALPHA is searched, which matches two of them regardless of
 * case. rows renders each list row as "name: link state", and link fills in the account form and
 * taps link.
 */
package com.lantalix.guardian.authenticator

import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.children

import com.evnorio.bsa.mcm.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SitesTest : AppTest() {

    private lateinit var bank: String

    private fun rows() = find<ViewGroup>(R.id.site_list).children.map {
        "${it.findViewById<TextView>(R.id.site_name).text}: ${it.findViewById<TextView>(R.id.linked_text).text}"
    }.toList()

    private fun open(row: Int, screen: Int) {
        find<ViewGroup>(R.id.site_list).getChildAt(row).performClick()
        waitUntil { destination == screen }
    }

    private fun link(id: String, password: String) {
        find<TextView>(R.id.id_edit).text = id
        find<TextView>(R.id.password_edit).text = password
        click(R.id.link_button)
    }

    /**
     * Waits until the latest toast shows the given string.
     */
    private fun toast(message: Int) = waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(message) }

    private fun linkBank() {
        open(0, R.id.siteAccountFragment)
        link("alice", "secret")
        waitUntil {
            // Success returns to the search screen with the row showing Linked and a success
            // snackbar, and the server records the link for phone 2000.
            destination == R.id.siteSearchFragment && rows()[0] == "Alpha Bank: Linked" &&
                activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == app.getString(R.string.message_site_link_success)
        }
        assertTrue(server.isLinked("2000", bank))
    }

    @Before
    fun searchAlpha() {
        // Alpha Bank is added first, so its row is at index 0, and its id is kept for the server
        // checks.
        bank = server.addSite("Alpha Bank", "alice", "secret")
        server.addSite("Beta Shop", "bob", "secret")
        server.addSite("alphabet", "carol", "secret")
        launch("2000", R.id.registeredMainFragment)
        click(R.id.site_search_button)
        find<TextView>(R.id.query_edit).text = "ALPHA"
        click(R.id.search_button)
        waitUntil { rows().size == 2 }
    }

    @Test
    fun searchListsOnlyMatchingSites() = assertEquals(listOf("Alpha Bank: Not linked", "alphabet: Not linked"), rows())

    @Test
    fun wrongInputShowsItsMessageAndStays() {
        open(0, R.id.siteAccountFragment)
        // Each bad input gives its own toast (empty id, empty password, wrong password), and the
        // form stays open.
        link("", "")
        toast(R.string.message_empty_id)
        link("alice", "")
        toast(R.string.message_empty_password)
        link("alice", "wrong")
        toast(R.string.message_linked_info_failed)
        assertEquals(R.id.siteAccountFragment, destination)
    }

    @Test
    fun linkShowsTheSiteLinkedAndRefusesASecondLink() {
        linkBank()
        // Opens the account form again for the already linked site, passing its id and name as
        // arguments; a second link must be refused.
        nav.navigate(R.id.siteAccountFragment, bundleOf("siteId" to bank, "siteName" to "Alpha Bank"))
        link("alice", "secret")
        toast(R.string.message_site_link_failed)
    }

    @Test
    fun unlinkAfterCancelThenConfirm() {
        linkBank()
        // A linked row opens the unlink dialog instead of the account form; cancel keeps the link,
        // and confirm removes it.
        open(0, R.id.unlinkDialog)
        click(R.id.cancel_button)
        waitUntil { destination == R.id.siteSearchFragment }
        assertTrue(server.isLinked("2000", bank))
        open(0, R.id.unlinkDialog)
        click(R.id.confirm_button)
        waitUntil { destination == R.id.siteSearchFragment && rows()[0] == "Alpha Bank: Not linked" }
        assertFalse(server.isLinked("2000", bank))
    }
}
