/*
 * Shows an OpeningHoursAdapter.GroupHeader as a row. The row is inflated from
 * item_opening_hours_group_header, j caches its single header TextView, and g writes the item's
 * title into it.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.opening_hours.R;

public class GroupHeaderViewHolder extends d.g.a.d_2<OpeningHoursAdapter.GroupHeader> {

    private TextView header;

    @Override
    protected View e(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_opening_hours_group_header, parent, false);
    }

    @Override
    protected void d(View view) {
    }

    @Override
    protected void j(View view) {
        // g uses this field without a null check, so j has to run first.
        header = view.findViewById(R.id.header);
    }

    @Override
    public void g() {
        OpeningHoursAdapter.GroupHeader item = b();
        header.setText(item.title);
    }
}
