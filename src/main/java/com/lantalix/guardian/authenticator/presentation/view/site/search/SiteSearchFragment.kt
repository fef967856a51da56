/*
 * Searches sites and lists them, each marked linked or unlinked. The search button goes through
 * ViewClickListener with kind 4 and handleClick, which hands the query text to the view model; its
 * sites LiveData rebuilds the list. The last query is kept, and the search runs again whenever
 * this back stack entry resumes, so returning from linking or unlinking refreshes the marks.
 */
package com.lantalix.guardian.authenticator.presentation.view.site.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import app.clicks.ViewClickListener
import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.data.BsaApi
import com.lantalix.guardian.authenticator.databinding.FragmentSiteSearchBindingImpl
import com.lantalix.guardian.authenticator.databinding.FragmentSiteSearchItemBindingImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class SiteSearchFragment : Fragment() {

    private val viewModel: SiteSearchViewModel by inject()
    private lateinit var binding: FragmentSiteSearchBindingImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back from site account or the unlink dialog, the last search runs again.
        findNavController().getBackStackEntry(R.id.siteSearchFragment).lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.query?.let { viewModel.search(it) }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<FragmentSiteSearchBindingImpl>(inflater, R.layout.fragment_site_search, container, false).also {
            binding = it
            it.searchButton.setOnClickListener(ViewClickListener(this, 4))
            viewModel.sites.observe(viewLifecycleOwner) { sites ->
                it.siteList.removeAllViews()
                // attachToParent is true, so the inflate itself adds each item to siteList.
                for (site in sites) DataBindingUtil.inflate<FragmentSiteSearchItemBindingImpl>(
                    inflater, R.layout.fragment_site_search_item, it.siteList, true
                ).apply {
                    siteName.text = site.name
                    linkedText.setText(if (site.linked) R.string.site_linked else R.string.site_unlinked)
                    root.setOnClickListener {
                        // Both targets read siteId and siteName from this bundle.
                        findNavController().navigate(if (site.linked) R.id.unlinkDialog else R.id.siteAccountFragment,
                            bundleOf("siteId" to site.siteId, "siteName" to site.name))
                    }
                }
            }
        }.root

    companion object {
        /**
         * A companion member may read the fragment's private fields; binding must already be
         * inflated.
         */
        fun handleClick(fragment: SiteSearchFragment) = fragment.viewModel.search(fragment.binding.queryEdit.text.toString())
    }
}

class SiteSearchViewModel(private val api: BsaApi) : ViewModel() {

    class Site(val siteId: String, val name: String, val linked: Boolean)

    val sites = MutableLiveData<List<Site>>()
    var query: String? = null

    fun search(text: String) {
        // Saved before the call, so a resume reruns this text even when the call failed.
        query = text
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching drops failures and leaves sites as it was.
            runCatching {
                val found = api.call("/sites/search", "query" to text).getJSONArray("sites")
                sites.postValue((0 until found.length()).map {
                    found.getJSONObject(it).run { Site(getString("siteId"), getString("name"), getBoolean("linked")) }
                })
            }
        }
    }
}
