/*
 * Screen helpers: a long snackbar with white text, coloured by result, and navigation that skips
 * actions the current screen lacks.
 */
package com.lantalix.guardian.authenticator.presentation.utils

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.domain.constants.Constants
import com.google.android.material.snackbar.Snackbar

fun showSnackBar(context: Context, view: View, type: Constants.SnackBarTypes, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
        // Success uses R.color.success; Failed, the only other type, uses R.color.failed.
        setBackgroundTint(context.getColor(if (type == Constants.SnackBarTypes.Success) R.color.success else R.color.failed))
        setTextColor(Color.WHITE)
    }.show()
}

/** Navigates only when the current destination holds the action, so a repeated tap does nothing. */
fun NavController.navigateTo(directions: NavDirections) {
    // A null current destination, before the graph is set, also skips navigation.
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}
