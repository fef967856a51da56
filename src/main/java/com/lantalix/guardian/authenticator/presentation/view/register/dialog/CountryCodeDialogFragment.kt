/*
 * Shows a bottom sheet that lists country dial codes parsed from a string resource, with a search
 * field and row selection. loadCountryCodes fills countryCodes and publishes it through the view
 * model, and the observers copy whatever arrives into the adapter. The full list updates both
 * adapter lists, while search results replace only the shown list. Typing filters through the
 * adapter, clearing the field reloads everything, and a tap updates the selection flags and the
 * stored index.
 */
package com.lantalix.guardian.authenticator.presentation.view.register.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.clicks.ViewClickListener
import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.databinding.DialogCountryCodeBinding
import com.lantalix.guardian.authenticator.domain.model.register.CountryCode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.android.ext.android.inject

import timber.log.Timber

class CountryCodeDialogFragment : BottomSheetDialogFragment() {

    val viewModel: CountryCodeViewModel by inject()
    private val args: CountryCodeDialogFragmentArgs by navArgs()

    private lateinit var binding: DialogCountryCodeBinding
    lateinit var adapter: CountryCodeAdapter

    val countryCodes = ArrayList<CountryCode>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_country_code, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = CountryCodeAdapter().apply {
                setHasStableIds(true)
            }.also { this@CountryCodeDialogFragment.adapter = it }
        }
        loadCountryCodes()
        viewModel.apply {
            countryCodesLiveData.observe(viewLifecycleOwner) { codes ->
                adapter.searchItems = ArrayList(codes)
                adapter.countryItems = ArrayList(codes)
                adapter.notifyDataSetChanged()
            }
            // Only countryItems changes here, and searchItems stays full, so each later query
            // still filters every code.
            searchResultsLiveData.observe(viewLifecycleOwner) { codes ->
                adapter.countryItems = ArrayList(codes)
                adapter.notifyDataSetChanged()
            }
        }
        adapter.onItemClickListener =
            CountryCodeAdapter.OnItemClickListener { code: CountryCode, position: Int ->
                adapter.searchItems.forEach { it.isSelected = false }
                countryCodes[position].isSelected = true
                viewModel.searchResultsLiveData.value = countryCodes
                viewModel.selectedPositionLiveData.value = adapter.searchItems.indexOf(code)
            }
        binding.button.setOnClickListener(ViewClickListener(this, 2))
        binding.editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(edit: Editable?) {
                when {
                    edit == null -> Timber.d("CountryCodeDialogFragment search query is null")
                    // Clearing the field rebuilds the full list from resources. That list goes out
                    // through countryCodesLiveData and resets both adapter lists.
                    edit.isEmpty() -> {
                        countryCodes.clear()
                        loadCountryCodes()
                    }
                    else -> {
                        countryCodes.clear()
                        countryCodes.addAll(adapter.searchCountryCodes(edit.toString()))
                        viewModel.searchResultsLiveData.value = countryCodes
                    }
                }
            }

        })
        // Posted so that it runs once the sheet's container is the view's parent; the sheet then
        // opens fully expanded.
        view.post { BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        } }
    }

    private fun loadCountryCodes() {
        val codes = arrayListOf(*resources.getStringArray(R.array.countryCodes))
        codes.forEachIndexed { index, value ->
            val list = ArrayList<String>()
            codes.forEach {
                if (it.startsWith(args.initialCode)) list.add(it)
            }
            // The matching entries are joined with ", " and the brackets are stripped. findCode
            // equals an entry only when exactly one entry starts with initialCode, and indexOf
            // then gives that entry's position.
            val findCode = list.toString().replace("[", "").replace("]", "")
            val findIndex = codes.indexOf(findCode)
            // Each entry is split on commas, so "A,B" becomes CountryCode("B", "(A)", isSelected).
            val results = value.split(",")
            val isSelected = index == findIndex
            if (isSelected) viewModel.selectedPositionLiveData.value = findIndex
            countryCodes.add(
                CountryCode(
                    results[1],
                    "(${results[0]})",
                    isSelected
                )
            )
            viewModel.countryCodesLiveData.value = countryCodes
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    dismiss()
                    true
                } else {
                    false
                }
            }
        }
    }

}
