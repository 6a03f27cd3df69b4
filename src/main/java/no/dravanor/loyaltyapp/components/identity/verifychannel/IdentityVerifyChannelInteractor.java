/*
 * Sends channel verification requests for an email address or phone number to the identity manager
 * with the authenticator's access token, and reports results only as events on the event bus. Each
 * verify method first checks login; when logged out it posts a login-required event and sends no
 * request. Otherwise the request runs on the IO scheduler and its result comes back on the Android
 * main thread. Local function-reference classes pass success to onVerifySuccess and errors to
 * onVerifyError through FunctionActionAdapter. A response that is not successful becomes an
 * HttpException and is posted like a transport error.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import no.dravanor.loyaltyapp.components.identity.Authenticator;
import no.dravanor.loyaltyapp.components.identity.api.IdentityManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Response;

public final class IdentityVerifyChannelInteractor implements VerifyChannelInteractor {
  private final IdentityManager identityManager;
  private final Authenticator authenticator;
  private final EventBus eventBus;

  @Override
  public void verifyEmail(final String email, final String token) {
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(token, "token");
    if (this.ensureLoggedIn()) {
      // subscribeOn moves the call onto the IO scheduler and observeOn hands results to the main
      // thread, so the handlers below post their events from the main thread.
      Observable<Response<Void>> observable = this.identityManager.verifyEmail(this.authenticator.getAccessToken(), email, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      // A bound function reference whose receiver is this interactor; handle casts the receiver
      // back and calls the static onVerifySuccess.
      final class SuccessHandler extends FunctionReferenceImpl implements Function1 {
        public final void handle(Response<Void> p1) {
          Intrinsics.checkNotNullParameter(p1, "p1");
          IdentityVerifyChannelInteractor.onVerifySuccess((IdentityVerifyChannelInteractor)this.receiver, p1);
        }

  public SuccessHandler(IdentityVerifyChannelInteractor instance) {
            // Records arity 1, the bound receiver read later as this.receiver, and the referenced
            // method's name and JVM signature.
            super(1, instance, IdentityVerifyChannelInteractor.class, "onVerifySuccess", "onVerifySuccess(Lretrofit2/Response;)V", 0);
        }

  @Override
  public Object invoke(Object p1) {
    this.handle((retrofit2.Response<java.lang.Void>)p1);
    // Returning Unit keeps the result non-null, which FunctionActionAdapter checks.
    return Unit.INSTANCE;
  }
}
      FunctionActionAdapter successAction = new FunctionActionAdapter(new SuccessHandler(this));
      final class ErrorHandler extends FunctionReferenceImpl implements Function1 {
        public final void handle(Throwable p1) {
          Intrinsics.checkNotNullParameter(p1, "p1");
          IdentityVerifyChannelInteractor.onVerifyError((IdentityVerifyChannelInteractor)this.receiver, p1);
        }

  public ErrorHandler(IdentityVerifyChannelInteractor obj) {
          super(1, obj, IdentityVerifyChannelInteractor.class, "onVerifyError", "onVerifyError(Ljava/lang/Throwable;)V", 0);
        }

  @Override
  public Object invoke(Object p1) {
    this.handle((Throwable) p1);
    return Unit.INSTANCE;
  }
}
      ErrorHandler errorHandler = new ErrorHandler(this);
      // Subscribing is what starts the request; the first action gets the Response and the second
      // gets any Throwable.
      observable.subscribe(successAction, new FunctionActionAdapter(errorHandler));
    }
  }

  @Override
  public void verifyMsisdn(final String msisdn, final String token) {
    Intrinsics.checkNotNullParameter(msisdn, "msisdn");
    Intrinsics.checkNotNullParameter(token, "token");
    if (this.ensureLoggedIn()) {
      // Same flow as verifyEmail, but sent to the msisdn call of the identity manager.
      Observable<Response<Void>> observable = this.identityManager.verifyMsisdn(this.authenticator.getAccessToken(), msisdn, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      final class SuccessHandler extends FunctionReferenceImpl implements Function1 {
        public final void handle(Response<Void> p1) {
          Intrinsics.checkNotNullParameter(p1, "p1");
          IdentityVerifyChannelInteractor.onVerifySuccess((IdentityVerifyChannelInteractor)this.receiver, p1);
        }

  public SuccessHandler(IdentityVerifyChannelInteractor instance) {
            super(1, instance, IdentityVerifyChannelInteractor.class, "onVerifySuccess", "onVerifySuccess(Lretrofit2/Response;)V", 0);
        }

  @Override
  public Object invoke(Object p1) {
    this.handle((retrofit2.Response<java.lang.Void>)p1);
    return Unit.INSTANCE;
  }
}
      FunctionActionAdapter successAction = new FunctionActionAdapter(new SuccessHandler(this));
      final class ErrorHandler extends FunctionReferenceImpl implements Function1 {
        public final void handle(Throwable p1) {
          Intrinsics.checkNotNullParameter(p1, "p1");
          IdentityVerifyChannelInteractor.onVerifyError((IdentityVerifyChannelInteractor)this.receiver, p1);
        }

  public ErrorHandler(IdentityVerifyChannelInteractor obj) {
          super(1, obj, IdentityVerifyChannelInteractor.class, "onVerifyError", "onVerifyError(Ljava/lang/Throwable;)V", 0);
        }

  @Override
  public Object invoke(Object p1) {
    this.handle((Throwable) p1);
    return Unit.INSTANCE;
  }
}
      ErrorHandler errorHandler = new ErrorHandler(this);
      observable.subscribe(successAction, new FunctionActionAdapter(errorHandler));
    }
  }

  /**
   * When logged out, the caller learns of it only through the posted LoginRequiredEvent, and false
   * makes both verify methods skip the request.
   */
  private final boolean ensureLoggedIn() {
    if (!this.authenticator.isLoggedIn()) {
      this.eventBus.post(new VerifyChannelInteractor.LoginRequiredEvent());
      return false;
    }
    return true;
  }

  private final void postVerifyResponse(Response<Void> response) {
    // isSuccessful means a 2xx code; any other, such as 404, is wrapped in an HttpException and
    // reported as a VerificationErrorEvent instead of a VerifiedEvent.
    if (!response.isSuccessful()) {
      this.postVerifyError(new HttpException(response));
		return;
    }
    this.eventBus.post(new VerifyChannelInteractor.VerifiedEvent());
  }

  public IdentityVerifyChannelInteractor(IdentityManager identityManager,
    Authenticator authenticator, EventBus eventBus) {
    Intrinsics.checkNotNullParameter(identityManager, "identityManager");
    Intrinsics.checkNotNullParameter(authenticator, "authenticator");
    Intrinsics.checkNotNullParameter(eventBus, "eventBus");
    this.identityManager = identityManager;
    this.authenticator = authenticator;
    this.eventBus = eventBus;
  }

  /**
   * Static entry points that the handler classes call with their stored receiver, giving them a
   * way to reach the private post methods.
   */
  public static final void onVerifyError(IdentityVerifyChannelInteractor receiver, Throwable error) {
    receiver.postVerifyError(error);}
  public static final void onVerifySuccess(IdentityVerifyChannelInteractor receiver, Response response) {
    receiver.postVerifyResponse(response);}
  private final void postVerifyError(Throwable error) {
    this.eventBus.post(new VerifyChannelInteractor.VerificationErrorEvent(error));
  }
}
