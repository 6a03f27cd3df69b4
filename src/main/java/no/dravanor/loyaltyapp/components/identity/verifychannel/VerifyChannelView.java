/*
 * Screen actions the presenter drives: show a message by resource id or as text, and close the
 * flow.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

public interface VerifyChannelView extends j.a.a.a.d.e_2 {
  void showMessageRes(int messageResId);

  void showMessage(String message);

  void finishWithSuccess();
}
