package no.dravanor.loyaltyapp.components.opening_hours

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A divider between the rows of the opening hours list. */
class OpeningHoursItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
