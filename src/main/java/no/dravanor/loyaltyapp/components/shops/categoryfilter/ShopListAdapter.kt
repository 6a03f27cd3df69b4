/*
 * Uses each item's ViewType ordinal as the RecyclerView view type, inflates the matching layout
 * into that type's holder, and on bind hands every holder its item together with the one Shops
 * config given to the adapter.
 */
package no.dravanor.loyaltyapp.components.shops.categoryfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import no.dravanor.loyaltyapp.components.shops.R
import no.dravanor.loyaltyapp.components.shops.Shops

/**
 * Makes each row's view holder by its view type and binds it with the shops configuration.
 */
class ShopListAdapter(
    private val items: List<ShopListItem>,
    private val config: Shops
) : RecyclerView.Adapter<ShopListItem.ViewHolder>() {

    override fun getItemViewType(position: Int): Int = items[position].getViewType().ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopListItem.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type number is an ordinal, so values()[viewType] gets the enum constant back;
        // the when is exhaustive over the enum, so a new ViewType needs its own branch here.
        return when (ShopListItem.ViewType.values()[viewType]) {
            ShopListItem.ViewType.CATEGORY_FILTER -> CategoryFilterItem.CategoryFilterViewHolder(
                inflater.inflate(R.layout.item_category_filter, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: ShopListItem.ViewHolder, position: Int) {
        holder.bindItem(items[position], config)
    }

    override fun getItemCount(): Int = items.size
}
