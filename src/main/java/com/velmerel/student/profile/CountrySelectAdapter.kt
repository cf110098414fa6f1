/*
 * Shows each country as one row built from a view binding. Tapping a row passes that row's
 * CountryInfo to the callback set through setOnItemClicked. The row's listener is dropped when the
 * row is recycled.
 */
package com.velmerel.student.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.databinding.DataCountryCodeRowBinding
import com.velmerel.student.profile.data.CountryInfo
import com.velmerel.student.util.SingleDelayedClickListener

/**
 * Lists the given countries in order with their flag, name and dial code; the list is read by
 * position, and its owner refills it in place before notifying.
 */
class CountrySelectAdapter(private val countries: List<CountryInfo>) : RecyclerView.Adapter<CountrySelectAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: DataCountryCodeRowBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Read when a tap happens, not when the row is bound, so a callback set after binding still
     * applies.
     */
    private var onItemClicked: ((CountryInfo) -> Unit)? = null

    fun setOnItemClicked(onItemClicked: ((CountryInfo) -> Unit)?) {
        this.onItemClicked = onItemClicked
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataCountryCodeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]
        holder.binding.flag.text = country.flag
        holder.binding.countryName.text = country.name
        holder.binding.countryCode.text = country.dial_code
        // The listener captures this position's country, so each rebind replaces it. A null
        // callback makes taps do nothing.
        holder.binding.root.setOnClickListener(SingleDelayedClickListener {
            onItemClicked?.invoke(country)
        })
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Clears the captured country, so a pooled row keeps no listener until it is bound again.
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }
}
