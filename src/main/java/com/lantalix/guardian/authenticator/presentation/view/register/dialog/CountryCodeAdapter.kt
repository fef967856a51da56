/*
 * Backs the country code list with two lists: countryItems is what the RecyclerView shows and
 * counts, and searchItems is the full set that filtering starts from. The owning fragment replaces
 * these lists and calls notifyDataSetChanged itself. A row tap passes the bound code and its
 * position to onItemClickListener.
 */
package com.lantalix.guardian.authenticator.presentation.view.register.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.databinding.DialogCountryCodeItemBinding
import com.lantalix.guardian.authenticator.domain.model.register.CountryCode

import timber.log.Timber

class CountryCodeAdapter : RecyclerView.Adapter<CountryCodeAdapter.RecyclerViewViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(code: CountryCode, position: Int)
    }

    var onItemClickListener: OnItemClickListener? = null

    var countryItems = ArrayList<CountryCode>()

    var searchItems = ArrayList<CountryCode>()

    override fun onBindViewHolder(holder: RecyclerViewViewHolder, position: Int) {
        val code = countryItems[position]
        holder.binding.apply {
            country = code
            // The code and position are captured when the row is bound, so they describe the list
            // shown at that moment.
            countryItem.setOnClickListener { onItemClickListener?.onItemClick(code, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewViewHolder =
        RecyclerViewViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.dialog_country_code_item, parent, false
            )
        )

    override fun getItemCount(): Int = countryItems.size

    /**
     * With stable ids enabled, an id equals the row position, so after filtering the same id can
     * stand for a different code.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    // Filters the full list by dial code; an empty query returns the shown items unchanged.
    fun searchCountryCodes(query: String): ArrayList<CountryCode> {
        if (query.isEmpty()) {
            Timber.d("CountryCodeAdapter search query is empty.")
            return countryItems
        }
        Timber.d("CountryCodeAdapter query : %s", query)
        // This is a substring test on dialCode over searchItems, so a query of "4" keeps every
        // code whose dialCode contains that digit; a null dialCode throws here.
        return ArrayList(searchItems.filter { it.dialCode!!.contains(query) })
    }

    inner class RecyclerViewViewHolder(val binding: DialogCountryCodeItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
    }

}
