/*
 * Reads the country picker's "initialCode" argument, which must be present or fromBundle throws;
 * RegisterUserFragment passes the current code.
 */
package com.lantalix.guardian.authenticator.presentation.view.register.dialog

import android.os.Bundle

import androidx.navigation.NavArgs

class CountryCodeDialogFragmentArgs(val initialCode: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CountryCodeDialogFragmentArgs(bundle.getString("initialCode")!!)
    }
}
