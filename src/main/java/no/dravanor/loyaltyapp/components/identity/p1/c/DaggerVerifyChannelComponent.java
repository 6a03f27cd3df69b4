/*
 * inject gives a VerifyChannelActivity its LauncherNavigator, and verifyChannelPresenter has the
 * module build a presenter over AppComponent's identity API, Authenticator and EventBus. Nothing
 * is cached, so each presenter call returns a new presenter and interactor.
 */
package no.dravanor.loyaltyapp.components.identity.p1.c;

import no.dravanor.loyaltyapp.app.di.components.AppComponent;
import no.dravanor.loyaltyapp.components.identity.p1.d.VerifyChannelModule;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivity;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivityInjector;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelPresenter;

/**
 * Hand-written component: the app graph plus the verify channel module.
 */
public final class DaggerVerifyChannelComponent implements VerifyChannelComponent {
    private final AppComponent appComponent;
    private final VerifyChannelModule module;

    private DaggerVerifyChannelComponent(AppComponent appComponent, VerifyChannelModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VerifyChannelActivity activity) {
        // Passed as a method reference rather than a value, so AppComponent's getter runs whenever
        // the injector calls it.
        VerifyChannelActivityInjector.create(appComponent::getLauncherNavigator).injectMembers(activity);
    }

    @Override
    public VerifyChannelPresenter verifyChannelPresenter() {
        // If no identity call has happened yet, getIdentityManager creates the service here, and
        // with it the shared Retrofit client.
        return module.provideVerifyChannelPresenter(appComponent.getIdentityManager(),
                appComponent.getAuthenticator(), appComponent.getEventBus());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private VerifyChannelModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder module(VerifyChannelModule module) {
            this.module = module;
            return this;
        }

        public VerifyChannelComponent build() {
            // Both parts are required; a missing one fails here rather than as a
            // NullPointerException on first use.
            if (appComponent == null || module == null) {
                throw new IllegalStateException("appComponent and module must be set");
            }
            return new DaggerVerifyChannelComponent(appComponent, module);
        }
    }
}
