/*
 * Shows one OpeningHoursAdapter.Entry as a row. The row is inflated from item_opening_hours_entry,
 * and j caches its header and details TextViews in fields. g then copies the entry's header and
 * details strings into them.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.opening_hours.R;

public class EntryViewHolder extends d.g.a.d_2<OpeningHoursAdapter.Entry> {

    private TextView header;
    private TextView details;

    @Override
    protected View e(LayoutInflater inflater, ViewGroup parent) {

        // Passing false for attachToRoot returns the inflated row without adding it to parent.
        return inflater.inflate(R.layout.item_opening_hours_entry, parent, false);
    }

    @Override
    protected void d(View view) {
    }

    @Override
    protected void j(View view) {
        // These lookups must run before g, because g dereferences both fields with no null check.
        header = view.findViewById(R.id.header);
        details = view.findViewById(R.id.details);
    }

    @Override
    public void g() {
        OpeningHoursAdapter.Entry entry = b();
        header.setText(entry.header);
        details.setText(entry.details);
    }
}
