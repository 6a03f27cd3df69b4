/*
 * Wraps a Kotlin one-argument function as an RxJava 1 Action1: each call runs the function, and a
 * null result throws.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

final class FunctionActionAdapter implements Action1 {
  private final Function1 function;

  @Override
  public final void call(Object value) {
    Intrinsics.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
  }

  FunctionActionAdapter(Function1 function) {
    this.function = function;
  }
}
