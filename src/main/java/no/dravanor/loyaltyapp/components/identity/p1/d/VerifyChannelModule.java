package no.dravanor.loyaltyapp.components.identity.p1.d;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.api.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.verifychannel.IdentityVerifyChannelInteractor;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivity;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelPresenter;

public final class VerifyChannelModule {
    private final VerifyChannelActivity activity;

    public VerifyChannelModule(VerifyChannelActivity activity) {
        this.activity = activity;
    }

    public VerifyChannelPresenter provideVerifyChannelPresenter(IdentityManager identityManager,
            Authenticator authenticator, EventBus eventBus) {
        return new VerifyChannelPresenter(
                new IdentityVerifyChannelInteractor(identityManager, authenticator, eventBus), eventBus);
    }
}
