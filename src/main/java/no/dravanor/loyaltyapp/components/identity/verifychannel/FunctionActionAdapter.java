package no.dravanor.loyaltyapp.components.identity.verifychannel;

import h.v.c.l_2;
import h.v.d.i_2;

/**
 * Lets a one-argument function be used as the action type. The function's result is discarded.
 */
final class FunctionActionAdapter implements n.m.b_2 {
  private final l_2 function;

  @Override
  public final void call(Object p1) {
    i_2.d(this.function.invoke(p1), "invoke(...)");
  }

  FunctionActionAdapter(l_2 function) {
    this.function = function;
  }
}
