/*
 * Delegates to ComponentProvider, so the same cast to App applies; the opening hours screens get
 * the app graph, not a separate component.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di;

import android.app.Application;

import no.dravanor.loyaltyapp.app.di.components.AppComponent;
import no.dravanor.loyaltyapp.components.identity.p1.ComponentProvider;

public final class OpeningHoursInjector {
    private OpeningHoursInjector() {
    }

    public static AppComponent getComponent(Application application) {
        return ComponentProvider.getAppComponent(application);
    }
}
