/*
 * Wires one presenter over one interactor; both receive the same EventBus, the app-wide default
 * from AppComponent, and the interactor also gets the identity API and the shared Authenticator.
 */
package no.dravanor.loyaltyapp.components.identity.p1.d;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.api.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.verifychannel.IdentityVerifyChannelInteractor;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivity;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelPresenter;

/**
 * Makes the verify channel presenter. The activity needs nothing from here: the MVP base attaches
 * it to the presenter as its view.
 */
public final class VerifyChannelModule {
    public VerifyChannelModule(VerifyChannelActivity activity) {
    }

    public VerifyChannelPresenter provideVerifyChannelPresenter(IdentityManager identityManager,
            Authenticator authenticator, EventBus eventBus) {
        // Each call builds a new interactor and presenter, so screens share nothing except the
        // objects passed in.
        return new VerifyChannelPresenter(
                new IdentityVerifyChannelInteractor(identityManager, authenticator, eventBus), eventBus);
    }
}
