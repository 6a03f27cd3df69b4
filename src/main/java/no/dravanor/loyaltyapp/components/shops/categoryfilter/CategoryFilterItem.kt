/*
 * Represents the filter row at the top of the shop list and keeps the selected categories and
 * favourite-filter flag that its view holder renders. The item owns the mutable selectedCategories
 * set. Chip toggles and the clear button change that set through updateCategory and
 * clearCategories, which notify categoryFilterListener only when the set actually changed, always
 * passing a list copy. The favourite button changes no state here; it only reports the requested
 * value, so the new state appears once a fresh item is bound. Equality covers every field,
 * including the listener and the current selection.
 */
package no.dravanor.loyaltyapp.components.shops.categoryfilter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ToggleButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import no.dravanor.loyaltyapp.components.shops.R
import no.dravanor.loyaltyapp.components.shops.Shops
import no.dravanor.loyaltyapp.components.shops.chips.CategoryChipFactory

class CategoryFilterItem(
    val availableCategories: MutableSet<String>,
    val selectedCategories: MutableSet<String>,
    val showFavouriteButtons: Boolean,
    val showCategoryFilter: Boolean,
    var isFavouriteFilterActive: Boolean,
    val categoryFilterListener: CategoryFilterListener
) : ShopListItem() {

    /**
     * The key is the same constant for every instance of this item type.
     */
    override fun getKey(): String = "#"
    override fun getViewType(): ShopListItem.ViewType = ShopListItem.ViewType.CATEGORY_FILTER

    interface CategoryFilterListener {
        fun onFavouriteFilterChanged(filterOn: Boolean)
        fun onCategoriesChanged(selectedCategories: List<String>)
    }

    class CategoryFilterViewHolder(itemView: View) : ShopListItem.ViewHolder(itemView) {

        /**
         * Views are looked up once per view holder and reused on every bind.
         */
        private val filterButton: ToggleButton = itemView.findViewById(R.id.filter_button)
        private val favouriteButton: ImageButton = itemView.findViewById(R.id.ib_favourite_filter)
        private val expandableContainer: LinearLayout = itemView.findViewById(R.id.expandable_container)
        private val chipGroup: ChipGroup = itemView.findViewById(R.id.chip_group)
        private val clearFiltersButton: Button = itemView.findViewById(R.id.clear_filters_button)

        private fun clearAllFilters(item: CategoryFilterItem) {
            item.clearCategories()
            syncChipStates(item)
        }

        private fun applyChipSelection(item: CategoryFilterItem, chip: Chip, isSelected: Boolean) {
            // The chip's label is used directly as the category string, so it must match the
            // entries in availableCategories exactly.
            item.updateCategory(chip.text as String, isSelected)
        }

        /**
         * If the chips carry the check listener from bindChips, each isChecked change here calls
         * updateCategory. Because the set already matches, the size stays the same and no extra
         * callback fires.
         */
        private fun syncChipStates(item: CategoryFilterItem) {
            for (i in 0 until chipGroup.childCount) {
                val chip = chipGroup.getChildAt(i) as Chip
                chip.isChecked = item.selectedCategories.contains(chip.text as String)
            }
        }

        private fun bindFavouriteButton(item: CategoryFilterItem) {
            favouriteButton.isSelected = item.isFavouriteFilterActive
            // The listener is replaced on each bind and sends the inverse of the displayed state.
            // The button's selected state itself is only refreshed by the next bindFavouriteButton
            // call.
            favouriteButton.setOnClickListener {
                item.categoryFilterListener.onFavouriteFilterChanged(!favouriteButton.isSelected)
            }
        }

        private fun bindChips(item: CategoryFilterItem) {
            // Removing the old chips first means a recycled holder doesn't pile up chips; they are
            // rebuilt in the iteration order of availableCategories.
            chipGroup.removeAllViews()

            val chipFactory = CategoryChipFactory(chipGroup.context)
            // One listener is shared by all chips and captures the item bound now, so toggles
            // always update that item's set.
            val checkChangeListener =
                CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    applyChipSelection(item, buttonView as Chip, isChecked)
                }

            item.availableCategories.forEach {
                chipGroup.addView(
                    chipFactory.createChip(
                        chipGroup,
                        it,
                        checkChangeListener
                    )
                )
            }

            // This runs after all chips exist, so every chip starts with the checked state taken
            // from selectedCategories.
            syncChipStates(item)
        }

        private fun animateFilterVisibility(visible: Boolean) {
            if (visible) {
                // Visibility turns VISIBLE when the 500 ms fade-in starts, so the fade can be seen
                // from its first frame.
                expandableContainer
                    .animate()
                    .alpha(1.0f)
                    .setDuration(500)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            expandableContainer.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            expandableContainer.clearAnimation()
                        }
                    })
            } else {
                // Visibility turns GONE only once the fade-out has finished, so the container
                // stays laid out while it fades.
                expandableContainer
                    .animate()
                    .alpha(0.0f)
                    .setDuration(500)
                    .setListener(object : AnimatorListenerAdapter() {

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            expandableContainer.clearAnimation()
                            expandableContainer.visibility = View.GONE
                        }
                    })
            }
        }

        override fun bindItem(item: ShopListItem, config: Shops) {
            (item as CategoryFilterItem).let {
                // Both buttons are only ever switched to VISIBLE in this method; nothing here
                // hides them again.
                if (it.showFavouriteButtons) {
                    bindFavouriteButton(it)
                    favouriteButton.visibility = View.VISIBLE
                }

                if (it.showCategoryFilter) {
                    bindChips(it)

                    // The toggle's checked state alone decides whether the chip container expands
                    // or collapses.
                    filterButton.setOnCheckedChangeListener { _, isChecked ->
                        animateFilterVisibility(isChecked)
                    }

                    clearFiltersButton.setOnClickListener { v ->
                        clearAllFilters(it)
                    }

                    filterButton.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun clearCategories() {
        // The guard skips the callback when nothing was selected, so clearing an empty filter
        // notifies no one.
        if (selectedCategories.isNotEmpty()) {
            selectedCategories.clear()
            // toList hands the listener a snapshot, which later changes to the set do not alter.
            categoryFilterListener.onCategoriesChanged(selectedCategories.toList())
        }
    }

    private fun updateCategory(category: String, isSelected: Boolean) {
        // Comparing sizes shows whether the add or remove had any effect. For example,
        // re-selecting one of three chosen categories keeps the size at 3, so no callback is sent.
        val previousSize = selectedCategories.size
        if (isSelected) {
            selectedCategories.add(category)
        } else {
            selectedCategories.remove(category)
        }

        if (selectedCategories.size != previousSize) {
            categoryFilterListener.onCategoriesChanged(selectedCategories.toList())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CategoryFilterItem) {
            // The listener is part of equality, so two items with the same data but different
            // listeners are not equal.
            return availableCategories == other.availableCategories &&
                    selectedCategories == other.selectedCategories &&
                    showFavouriteButtons == other.showFavouriteButtons &&
                    showCategoryFilter == other.showCategoryFilter &&
                    isFavouriteFilterActive == other.isFavouriteFilterActive &&
                    categoryFilterListener == other.categoryFilterListener
        }

        return false
    }

    override fun hashCode(): Int {
        // The fields are combined with multiplier 31, and booleans count as 1 or 0. Since the live
        // set's hash is included, the value changes whenever selectedCategories is modified.
        var result = availableCategories.hashCode()
        result = 31 * result + selectedCategories.hashCode()
        result = 31 * result + (if (showFavouriteButtons) 1 else 0)
        result = 31 * result + (if (showCategoryFilter) 1 else 0)
        result = 31 * result + (if (isFavouriteFilterActive) 1 else 0)
        result = 31 * result + categoryFilterListener.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryFilterItem(" +
                "availableCategories=$availableCategories, " +
                "selectedCategories=$selectedCategories, " +
                "showFavouriteButtons=$showFavouriteButtons, " +
                "showCategoryFilter=$showCategoryFilter, " +
                "isFavouriteFilterActive=$isFavouriteFilterActive, " +
                "categoryFilterListener=$categoryFilterListener" +
                ")"
    }
}
