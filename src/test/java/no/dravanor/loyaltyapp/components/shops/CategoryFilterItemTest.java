/*
 * Binds one CategoryFilterItem in a ShopListAdapter inside a real activity and drives its chips
 * and buttons, recording every listener call in order in reported: a boolean for the favourite
 * filter, a list for the selected categories.
 */
package no.dravanor.loyaltyapp.components.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.shops.categoryfilter.CategoryFilterItem;
import no.dravanor.loyaltyapp.components.shops.categoryfilter.ShopListAdapter;

@RunWith(RobolectricTestRunner.class)
public class CategoryFilterItemTest {
    private final List<Object> reported = new ArrayList<>();

    private final CategoryFilterItem.CategoryFilterListener listener = new CategoryFilterItem.CategoryFilterListener() {
        @Override
        public void onFavouriteFilterChanged(boolean filterOn) {
            reported.add(filterOn);
        }

        @Override
        public void onCategoriesChanged(List<String> selectedCategories) {
            reported.add(selectedCategories);
        }
    };

    private View bind(boolean showFavourite, boolean showFilter) {
        // LinkedHashSet keeps Food, Sport, Books in that order so chip indexes are predictable;
        // Sport starts selected.
        CategoryFilterItem item = new CategoryFilterItem(new LinkedHashSet<>(Arrays.asList("Food", "Sport", "Books")),
                new LinkedHashSet<>(Collections.singletonList("Sport")), showFavourite, showFilter, true, listener);
        OffersActivity activity = Robolectric.setupActivity(OffersActivity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter picks the category-filter holder from the item's view type and binds it with
        // a fresh Shops config.
        list.setAdapter(new ShopListAdapter(Collections.singletonList(item), new Shops()));
        activity.setContentView(list);
        // An exact measure and layout make the RecyclerView create and bind its first row; without
        // them getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    private static Chip chip(View row, int index) {
        // Chip index follows category order in the chip group.
        return (Chip) ((ChipGroup) row.findViewById(R.id.chip_group)).getChildAt(index);
    }

    @Test
    public void chipsReportEachSelectionChangeOnce() {
        View row = bind(true, true);
        ChipGroup chips = row.findViewById(R.id.chip_group);
        assertEquals(3, chips.getChildCount());
        assertEquals("Food", chip(row, 0).getText().toString());
        assertFalse(chip(row, 0).isChecked());
        // The preselection is not reported: the list checked below holds only the two changes made
        // by hand.
        assertTrue(chip(row, 1).isChecked());

        chip(row, 0).setChecked(true);
        chip(row, 1).setChecked(false);
        // Each report carries the whole selection: checking Food appends it after Sport, giving
        // [Sport, Food], then unchecking Sport leaves [Food].
        assertEquals(Arrays.asList(Arrays.asList("Sport", "Food"), Collections.singletonList("Food")), reported);

        reported.clear();
        // Clearing reports one empty list in total, not one change per chip, and unchecks the
        // chips.
        row.findViewById(R.id.clear_filters_button).performClick();
        assertEquals(Collections.singletonList(Collections.emptyList()), reported);
        assertFalse(chip(row, 0).isChecked());
    }

    @Test
    public void favouriteButtonReportsTheOppositeOfItsState() {
        View favourite = bind(true, false).findViewById(R.id.ib_favourite_filter);
        assertEquals(View.VISIBLE, favourite.getVisibility());
        // A single click yields exactly one report, false.
        favourite.performClick();
        assertEquals(Collections.singletonList(false), reported);
    }

    @Test
    public void filterButtonFoldsTheContainerInAndOut() {
        View row = bind(false, true);
        View container = row.findViewById(R.id.expandable_container);
        assertEquals(View.GONE, container.getVisibility());

        row.findViewById(R.id.filter_button).performClick();
        // Idling a second lets delayed or animated work run before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, container.getVisibility());

        row.findViewById(R.id.filter_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void rowsHiddenByTheFlagsStayHidden() {
        // With both flags off, the favourite and filter buttons are gone, not just disabled.
        View row = bind(false, false);
        assertEquals(View.GONE, row.findViewById(R.id.ib_favourite_filter).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.filter_button).getVisibility());
    }
}
