/*
 * Holds the concrete bindings for the screens after registration, all built on RootBinding, with
 * each view found by id once in the constructor. A missing id makes construction throw, because
 * the null from findViewById is assigned to a non-null property. Two bindings expose the root
 * itself as layoutMain, and the theme screen's root is the toolbar.
 */
package com.lantalix.guardian.authenticator.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.presentation.view.custom.CommonToolBarView

class FragmentRegisteredMainBindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    val historyButton: Button = root.findViewById(R.id.history_button)
    val siteSearchButton: Button = root.findViewById(R.id.site_search_button)
    val appThemeButton: Button = root.findViewById(R.id.app_theme_button)
    val deleteUserButton: Button = root.findViewById(R.id.delete_user_button)
    val deregisterButton: Button = root.findViewById(R.id.deregister_button)
}

class FragmentAuthHistoryBindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    /**
     * The whole layout; the history observer hands a binding's layoutMain to showSnackBar as the
     * view the snackbar attaches to.
     */
    val layoutMain = root
    val toolbar: CommonToolBarView = root.findViewById(R.id.toolbar)
    /**
     * A RecyclerView, unlike the site list below, which is a plain ViewGroup.
     */
    val historyList: RecyclerView = root.findViewById(R.id.history_list)
}

class FragmentAuthHistoryItemBindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    val contentText: TextView = root.findViewById(R.id.content_text)
    val timeText: TextView = root.findViewById(R.id.time_text)
}

class FragmentAppThemeBindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    /**
     * The layout's root must be a CommonToolBarView; otherwise the cast throws ClassCastException.
     */
    val toolbar = root as CommonToolBarView
}

class FragmentSiteSearchBindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    val queryEdit: EditText = root.findViewById(R.id.query_edit)
    val searchButton: Button = root.findViewById(R.id.search_button)
    val siteList: ViewGroup = root.findViewById(R.id.site_list)
}

/**
 * One search result row: the site's name and a text for its link state.
 */
class FragmentSiteSearchItemBindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    val siteName: TextView = root.findViewById(R.id.site_name)
    val linkedText: TextView = root.findViewById(R.id.linked_text)
}

class FragmentSiteAccountBindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    /**
     * Same root alias as the history screen.
     */
    val layoutMain = root
    val toolbar: CommonToolBarView = root.findViewById(R.id.toolbar)
    val idEdit: EditText = root.findViewById(R.id.id_edit)
    val passwordEdit: EditText = root.findViewById(R.id.password_edit)
    val linkButton: Button = root.findViewById(R.id.link_button)
}

class DialogSiteUnlinkBindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    val cancelButton: Button = root.findViewById(R.id.cancel_button)
    val confirmButton: Button = root.findViewById(R.id.confirm_button)
}
