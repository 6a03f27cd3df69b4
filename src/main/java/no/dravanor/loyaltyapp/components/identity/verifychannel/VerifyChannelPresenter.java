/*
 * Decides which channel to verify and turns the interactor's event-bus results into messages on
 * the view. verifyChannel starts an msisdn or email verification. The outcome comes back as a
 * LoginRequiredEvent, VerificationErrorEvent or VerifiedEvent, and each is handled on the main
 * thread by showing a message and then calling finishWithSuccess. register must run before
 * verification starts, because a posted event reaches only subscribers already registered;
 * unregister pairs with it.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import j.a.a.a.d.h_2;

import no.dravanor.loyaltyapp.components.identity.StringIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VerifyChannelPresenter extends h_2<VerifyChannelView> {
  private final VerifyChannelInteractor interactor;
  private final EventBus eventBus;

  public final void register() {
    this.eventBus.register(this);
  }

  public final void unregister() {
    this.eventBus.unregister(this);
  }

  public final void verifyChannel(String msisdn, String email, String token) {
    // msisdn wins when both are present, and either path needs a token: msisdn null, email "x" and
    // token "t" verify by email, while a null token always goes to the else branch.
    if (msisdn != null && token != null) {
      verifyByMsisdn(msisdn, token);
    } else if (email != null && token != null) {
      verifyByEmail(email, token);
    } else {
      Log.e("VerifyChannel", "Cannot verify channel: " + msisdn + ", " + email + ", " + token);
      VerifyChannelView view = L();
      if (view != null) {
        // Even when nothing can be verified, the screen closes through finishWithSuccess.
        view.finishWithSuccess();
      }
    }
  }

  private final void verifyByEmail(String email, String token) {
    this.interactor.verifyEmail(email, token);
  }

  private final void verifyByMsisdn(String msisdn, String token) {
    this.interactor.verifyMsisdn(msisdn, token);
  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onEvent(VerifyChannelInteractor.LoginRequiredEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    VerifyChannelView view = L();
    if (view != null) {
      view.showMessageRes(StringIds.dialog_login_required_message);
    }

    // L() is read again before finishing, and each step is skipped when it yields null.
    view = L();
    if (view != null) {
      view.finishWithSuccess();
    }
  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onEvent(VerifyChannelInteractor.VerificationErrorEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    VerifyChannelView view = L();
    if (view != null) {
      // Shows the error's localized message, which a Throwable may leave null.
      view.showMessage(event.getError().getLocalizedMessage());
    }

    view = L();
    if (view != null) {
      view.finishWithSuccess();
    }
  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onEvent(VerifyChannelInteractor.VerifiedEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    VerifyChannelView view = L();
    if (view != null) {
      view.showMessageRes(StringIds.identity_verification_link_verified);
    }

    view = L();
    if (view != null) {
      view.finishWithSuccess();
    }
  }

  public VerifyChannelPresenter(VerifyChannelInteractor verifyChannelInteractor,
      EventBus eventBus) {
    super();
    Intrinsics.checkNotNullParameter(verifyChannelInteractor, "verifyChannelInteractor");
    Intrinsics.checkNotNullParameter(eventBus, "eventBus");
    this.interactor = verifyChannelInteractor;
    this.eventBus = eventBus;
  }
}
