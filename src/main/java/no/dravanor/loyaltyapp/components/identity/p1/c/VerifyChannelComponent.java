/*
 * Implemented by DaggerVerifyChannelComponent, whose Builder.build returns this type; it injects
 * the verify channel screen and makes its presenter.
 */
package no.dravanor.loyaltyapp.components.identity.p1.c;

import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivity;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelPresenter;

public interface VerifyChannelComponent {
    void inject(VerifyChannelActivity activity);

    VerifyChannelPresenter verifyChannelPresenter();
}
