/*
 * Casts the Application to App, so any other Application class throws ClassCastException; the
 * component exists only after App.onCreate.
 */
package no.dravanor.loyaltyapp.components.identity.p1;

import android.app.Application;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.app.di.components.AppComponent;

public final class ComponentProvider {
    private ComponentProvider() {
    }

    public static AppComponent getAppComponent(Application application) {
        return ((App) application).appComponent();
    }
}
