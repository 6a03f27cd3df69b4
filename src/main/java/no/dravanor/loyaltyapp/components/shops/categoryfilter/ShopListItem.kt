/*
 * Rows of the shop list: each item names its ViewType, whose ordinal the adapter uses as the view
 * type, and a holder receives the item as this base type along with the Shops config.
 */
package no.dravanor.loyaltyapp.components.shops.categoryfilter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import no.dravanor.loyaltyapp.components.shops.Shops

/**
 * A row of the shop list.
 */
abstract class ShopListItem {

    abstract fun getKey(): String

    abstract fun getViewType(): ViewType

    enum class ViewType {
        CATEGORY_FILTER
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindItem(item: ShopListItem, config: Shops)
    }
}
