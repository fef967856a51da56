/*
 * Deleting the user is leave against /user/delete: success clears the stored auth token and posts
 * Done, failure posts Failed.
 */
package com.lantalix.guardian.authenticator.presentation.view.deleteUser

import com.lantalix.guardian.authenticator.data.BsaApi
import com.lantalix.guardian.authenticator.data.Prefs
import com.lantalix.guardian.authenticator.presentation.view.deregister.LeaveViewModel

class DeleteUserDialogViewModel(prefs: Prefs, api: BsaApi) : LeaveViewModel(prefs, api, "/user/delete") {

    fun deleteUser() = leave()
}
