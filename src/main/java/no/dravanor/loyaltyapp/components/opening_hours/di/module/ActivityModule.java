/*
 * Makes the opening hours screen's parts from the one activity it holds, which serves as Context
 * for error messages and the formatter and as the target of navigation. Each provide call returns
 * a new object, so two calls give two independent instances.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.module;

import androidx.appcompat.app.AppCompatActivity;

import no.dravanor.loyaltyapp.components.analytics.events.EventCache;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageFactory;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursConfig;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursAdapter;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursFormatter;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursPresenter;

public final class ActivityModule {
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    public NavigationDelegate provideNavigationDelegate() {
        return new NavigationDelegate(activity);
    }

    public ErrorMessageFactory provideErrorMessageFactory() {
        return new ErrorMessageFactory(activity);
    }

    /**
     * The adapter needs no activity; it receives its rows later through setGroups.
     */
    public OpeningHoursAdapter provideOpeningHoursAdapter() {
        return new OpeningHoursAdapter();
    }

    public OpeningHoursPresenter providePresenter(OpeningHoursRepository repository, OpeningHoursConfig config) {
        // Analytics entries go to a new EventCache named opening_hours, held only by this
        // presenter, and the formatter gets the activity plus the mode read from config.
        return new OpeningHoursPresenter(repository,
                new OpeningHoursFormatter(activity, config.getDisplayMode()),
                new EventCache("opening_hours"));
    }
}
