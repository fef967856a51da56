/*
 * Links the user's account on one site. The fragment reads siteId and siteName from its arguments,
 * sends the typed id and password to the view model, and observes the resulting action through
 * CallbackDispatcher with key 0. Validation results are set at once; the server result is posted
 * later from the IO thread.
 */
package com.lantalix.guardian.authenticator.presentation.view.site.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorio.bsa.mcm.R
import com.evnorio.bsa.sdk.provider.CallbackDispatcher
import com.lantalix.guardian.authenticator.data.BsaApi
import com.lantalix.guardian.authenticator.databinding.FragmentSiteAccountBindingImpl
import com.lantalix.guardian.authenticator.presentation.view.custom.CommonToolBarView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class SiteAccountFragment : Fragment() {

    private val viewModel: SiteAccountViewModel by inject()

    lateinit var binding: FragmentSiteAccountBindingImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<FragmentSiteAccountBindingImpl>(inflater, R.layout.fragment_site_account, container, false).also {
            binding = it
            // siteName and siteId are the keys SiteSearchFragment puts in the bundle.
            it.toolbar.title.text = requireArguments().getString("siteName")
            it.toolbar.listener = CommonToolBarView.Listener { viewModel.action.value = SiteAccountViewModel.SiteAccountAction.BackPress }
            // The click parameter is named _ so that it, inside the lambda, still refers to the
            // binding and not the clicked view.
            it.linkButton.setOnClickListener { _ ->
                viewModel.link(requireArguments().getString("siteId")!!, it.idEdit.text.toString(), it.passwordEdit.text.toString())
            }
            viewModel.action.observe(viewLifecycleOwner, CallbackDispatcher(this, 0))
        }.root
}

class SiteAccountViewModel(private val api: BsaApi) : ViewModel() {

    sealed class SiteAccountAction {
        object EmptyId : SiteAccountAction()
        object EmptyPassword : SiteAccountAction()
        object Success : SiteAccountAction()
        object LinkFailed : SiteAccountAction()
        object VerifyFailed : SiteAccountAction()
        object BackPress : SiteAccountAction()
    }

    val action = MutableLiveData<SiteAccountAction>()

    fun link(siteId: String, id: String, password: String) {
        // The id is checked first, so with both fields empty only EmptyId is reported; setValue
        // needs the main thread.
        if (id.isEmpty()) return action.setValue(SiteAccountAction.EmptyId)
        if (password.isEmpty()) return action.setValue(SiteAccountAction.EmptyPassword)
        viewModelScope.launch(Dispatchers.IO) {
            // postValue because this block runs on the IO dispatcher.
            action.postValue(try {
                api.call("/sites/link", "siteId" to siteId, "id" to id, "password" to password)
                SiteAccountAction.Success
            } catch (e: BsaApi.ApiException) {
                // Code 3002 maps to LinkFailed; every other ApiException code maps to
                // VerifyFailed.
                if (e.code == 3002) SiteAccountAction.LinkFailed else SiteAccountAction.VerifyFailed
            })
        }
    }
}
