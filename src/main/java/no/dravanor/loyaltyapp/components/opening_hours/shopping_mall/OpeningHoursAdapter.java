/*
 * Flattens sections into one list of rows, a GroupHeader per section followed by an Entry per
 * line, and picks each row's view type by its class. Each RowHolder keeps the renderer that made
 * its view, so binding hands the row object back to that same renderer.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.loyalty.app.components.openinghours.config.DisplayMode;

/**
 * Lists each section as a group header row followed by a row per entry.
 */
public class OpeningHoursAdapter extends RecyclerView.Adapter<OpeningHoursAdapter.RowHolder> {
    private static final int TYPE_GROUP_HEADER = 0;
    private static final int TYPE_ENTRY = 1;

    /**
     * Holds only GroupHeader and Entry objects, in display order.
     */
    private final List<Object> rows = new ArrayList<>();

    public static final class GroupHeader {
        public final String title;

        GroupHeader(String title) {
            this.title = title;
        }
    }

    public static final class Entry {
        public final String header;
        public final String details;

        Entry(String header, String details) {
            this.header = header;
            this.details = details;
        }
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final d.g.a.d_2<Object> renderer;

        RowHolder(View itemView, d.g.a.d_2<Object> renderer) {
            super(itemView);
            this.renderer = renderer;
        }
    }

    public void setGroups(List<OpeningHoursSection> groups, DisplayMode displayMode) {
        rows.clear();
        // Sections A with two lines and B with one give five rows: header A, its two entries,
        // header B, its entry.
        for (OpeningHoursSection section : groups) {
            rows.add(new GroupHeader(section.getTitle()));
            for (OpeningHoursSection.Entry entry : section.getEntries()) {
                // An entry with a null title keeps a null header.
                rows.add(new Entry(entry.getTitle(), entry.getHours()));
            }
        }
        // Refreshes every row at once, since the whole list was replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a GroupHeader counts as an entry.
        return rows.get(position) instanceof GroupHeader ? TYPE_GROUP_HEADER : TYPE_ENTRY;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        d.g.a.d_2<?> renderer = viewType == TYPE_GROUP_HEADER ? new GroupHeaderViewHolder() : new EntryViewHolder();
        View view = renderer.create(LayoutInflater.from(parent.getContext()), parent);
        // The unchecked cast holds because a holder made for one view type is only bound to rows
        // of the class that chose that type.
        return new RowHolder(view, (d.g.a.d_2<Object>) renderer);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        holder.renderer.render(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
