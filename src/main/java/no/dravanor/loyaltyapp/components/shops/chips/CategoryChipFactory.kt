/*
 * Builds checkable Material chips from the factory's context, one per category, each wired to the
 * caller's check listener, so checking or unchecking a chip reaches that listener directly.
 */
package no.dravanor.loyaltyapp.components.shops.chips

import android.content.Context
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class CategoryChipFactory(private val context: Context) {

    /** A checkable chip that shows exactly [category]; the caller adds it to the group. */
    @Suppress("UNUSED_PARAMETER")
    fun createChip(parent: ChipGroup, category: String, listener: CompoundButton.OnCheckedChangeListener): Chip =
        Chip(context).apply {
            text = category
            isCheckable = true
            setOnCheckedChangeListener(listener)
        }
}
