/*
 * Enums shared by screens: permission kinds and the two snackbar styles.
 */
package com.lantalix.guardian.authenticator.domain.constants

object Constants {

    enum class PermissionTypes { CAMERA, LOCATION, NOTIFICATION }

    enum class SnackBarTypes { Success, Failed }
}
