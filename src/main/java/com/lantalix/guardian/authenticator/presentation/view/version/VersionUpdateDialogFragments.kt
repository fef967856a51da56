/*
 * Holds two update dialogs. The first lets the user update, through ViewClickListener kind 5, or
 * dismiss it for later. The second offers only a close button, kind 6.
 */
package com.lantalix.guardian.authenticator.presentation.view.version

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.clicks.ViewClickListener
import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.databinding.DialogUpdateCheck2BindingImpl
import com.lantalix.guardian.authenticator.databinding.DialogUpdateCheck3BindingImpl

class VersionUpdate2DialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<DialogUpdateCheck2BindingImpl>(inflater, R.layout.dialog_update_check_2, container, false).apply {
            updateButton.setOnClickListener(ViewClickListener(this@VersionUpdate2DialogFragment, 5))
            // Later only dismisses; nothing is recorded.
            laterButton.setOnClickListener { dismiss() }
        }.root
}

class VersionUpdate3DialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With isCancelable false, back presses and outside touches do not dismiss this dialog.
        isCancelable = false
        return DataBindingUtil.inflate<DialogUpdateCheck3BindingImpl>(inflater, R.layout.dialog_update_check_3, container, false).apply {
            closeButton.setOnClickListener(ViewClickListener(this@VersionUpdate3DialogFragment, 6))
        }.root
    }
}
