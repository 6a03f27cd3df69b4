/*
 * Contract for verifying a phone number or email with a token; results are reported as the nested
 * event types, since both methods return void.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import kotlin.jvm.internal.Intrinsics;

public interface VerifyChannelInteractor {
  void verifyMsisdn(final String msisdn, final String token);

  void verifyEmail(final String email, final String token);

  public final class VerifiedEvent {
  }
  public final class VerificationErrorEvent {
    private final Throwable error;

  /**
   * error must not be null; checkNotNullParameter throws otherwise.
   */
  public VerificationErrorEvent(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "error");
      this.error = error;
    }

  public final Throwable getError() {
    return this.error;
  }}
  public final class LoginRequiredEvent {
  }
}
