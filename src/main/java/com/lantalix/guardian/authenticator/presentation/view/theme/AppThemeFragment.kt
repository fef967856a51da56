/*
 * Shows the app theme screen. The toolbar's back press is put in the view model's action and
 * observed with CallbackDispatcher key 3.
 */
package com.lantalix.guardian.authenticator.presentation.view.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evnorio.bsa.mcm.R
import com.evnorio.bsa.sdk.provider.CallbackDispatcher
import com.lantalix.guardian.authenticator.databinding.FragmentAppThemeBindingImpl
import com.lantalix.guardian.authenticator.presentation.view.custom.CommonToolBarView

import org.koin.android.ext.android.inject

class AppThemeFragment : Fragment() {

    private val viewModel: AppThemeViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<FragmentAppThemeBindingImpl>(inflater, R.layout.fragment_app_theme, container, false).apply {
            toolbar.listener = CommonToolBarView.Listener { viewModel.action.value = AppThemeViewModel.AppThemeAction.BackPress }
            viewModel.action.observe(viewLifecycleOwner, CallbackDispatcher(this@AppThemeFragment, 3))
        }.root
}

class AppThemeViewModel : ViewModel() {

    /**
     * BackPress is the only action.
     */
    enum class AppThemeAction { BackPress }

    /**
     * Unlike the ConsumableValue events elsewhere, this keeps BackPress after delivery, and
     * LiveData hands a held value to each new observer.
     */
    val action = MutableLiveData<AppThemeAction>()
}
