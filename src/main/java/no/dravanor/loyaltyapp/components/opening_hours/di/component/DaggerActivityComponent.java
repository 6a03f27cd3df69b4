/*
 * Joins the app graph with the opening hours ActivityModule. inject hands the members injector
 * four suppliers, three from the module and the config from AppComponent, and presenter builds a
 * presenter from the shared repository and config. Builder.build throws IllegalStateException
 * unless both parts are set, and nothing is cached, so each presenter call gives a new presenter
 * with a new formatter and EventCache.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.component;

import no.dravanor.loyaltyapp.app.di.components.AppComponent;
import no.dravanor.loyaltyapp.components.opening_hours.di.module.ActivityModule;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivityMembersInjector;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursPresenter;

/**
 * Hand-written component: the app graph plus the opening hours activity module.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    private final AppComponent openingHoursComponent;
    private final ActivityModule activityModule;

    private DaggerActivityComponent(AppComponent openingHoursComponent, ActivityModule activityModule) {
        this.openingHoursComponent = openingHoursComponent;
        this.activityModule = activityModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OpeningHoursActivity activity) {
        // Method references, not values: each provider or getter runs when the injector calls it,
        // so the module builds new objects at that point.
        OpeningHoursActivityMembersInjector.create(
                activityModule::provideNavigationDelegate,
                activityModule::provideErrorMessageFactory,
                activityModule::provideOpeningHoursAdapter,
                openingHoursComponent::getOpeningHoursConfig).injectMembers(activity);
    }

    @Override
    public OpeningHoursPresenter presenter() {
        // The repository is the app-wide lazy one, so every presenter shares its cache; on first
        // use it also builds the Retrofit client.
        return activityModule.providePresenter(openingHoursComponent.getOpeningHoursRepository(),
                openingHoursComponent.getOpeningHoursConfig());
    }

    public static final class Builder {
        private AppComponent openingHoursComponent;
        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder openingHoursComponent(AppComponent openingHoursComponent) {
            this.openingHoursComponent = openingHoursComponent;
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        public ActivityComponent build() {
            if (openingHoursComponent == null || activityModule == null) {
                throw new IllegalStateException("openingHoursComponent and activityModule must be set");
            }
            return new DaggerActivityComponent(openingHoursComponent, activityModule);
        }
    }
}
