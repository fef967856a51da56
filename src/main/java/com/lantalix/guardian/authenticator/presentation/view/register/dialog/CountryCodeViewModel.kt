/*
 * Holds the dialog's state as LiveData: the full parsed list, the list currently shown after a
 * search or selection, and the selected index.
 */
package com.lantalix.guardian.authenticator.presentation.view.register.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lantalix.guardian.authenticator.domain.model.register.CountryCode

class CountryCodeViewModel : ViewModel() {

    val countryCodesLiveData = MutableLiveData<ArrayList<CountryCode>>()
    val searchResultsLiveData = MutableLiveData<ArrayList<CountryCode>>()

    /**
     * An index into the full list.
     */
    val selectedPositionLiveData = MutableLiveData<Int>()

}
