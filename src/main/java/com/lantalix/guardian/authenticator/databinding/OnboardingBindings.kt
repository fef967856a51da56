/*
 * Holds the concrete bindings for the screens shown before registration, all built on RootBinding,
 * which binds no data. Each looks its views up by id once, in the constructor. When a layout lacks
 * one of these ids, findViewById returns null, and assigning that to the non-null property throws
 * NullPointerException while the binding is built.
 */
package com.lantalix.guardian.authenticator.databinding

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent

import com.evnorio.bsa.mcm.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

// Bindings of the screens before registration: each holds the views its screen uses.
class FragmentSplashBindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root)

/**
 * Two choices, update or later, unlike the one-button update dialog below.
 */
class DialogUpdateCheck2BindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    val updateButton: MaterialButton = root.findViewById(R.id.update_button)
    val laterButton: MaterialButton = root.findViewById(R.id.later_button)
}

class DialogUpdateCheck3BindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    val closeButton: MaterialButton = root.findViewById(R.id.close_button)
}

class FragmentUnregisteredBindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    val registerButton: MaterialButton = root.findViewById(R.id.register_button)
    val registerDeviceButton: MaterialButton = root.findViewById(R.id.register_device_button)
}

class FragmentTermsOfServiceBindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    val agreeButton: MaterialButton = root.findViewById(R.id.agree_button)
}

/** Register device's layout holds the same views. */
open class FragmentRegisterUserBindingImpl(c: DataBindingComponent?, root: View) : RootBinding(c, root) {
    val countryCode: AppCompatTextView = root.findViewById(R.id.country_code)
    val phone: TextInputEditText = root.findViewById(R.id.phone)
    val registerButton: MaterialButton = root.findViewById(R.id.register_button)
}

/**
 * If either layout renames one of these ids, this subclass fails too, since the lookups are
 * shared.
 */
class FragmentRegisterDeviceBindingImpl(c: DataBindingComponent?, root: View) : FragmentRegisterUserBindingImpl(c, root)
