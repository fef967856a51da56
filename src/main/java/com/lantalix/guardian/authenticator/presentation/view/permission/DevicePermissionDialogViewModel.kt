/*
 * Holds the state of the permission dialog; @JvmField makes both LiveData plain public fields
 * instead of getter-backed properties.
 */
package com.lantalix.guardian.authenticator.presentation.view.permission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lantalix.guardian.authenticator.domain.constants.Constants

class DevicePermissionDialogViewModel : ViewModel() {

    @JvmField
    val permissionType = MutableLiveData<Constants.PermissionTypes>()

    @JvmField
    val settingsClicked = MutableLiveData<Boolean>()
}
