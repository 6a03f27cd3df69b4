/*
 * Lets code obtain the component from the view itself, typed by C.
 */
package no.dravanor.loyaltyapp.components.identity.p1;

/**
 * A view that holds the component it was injected by.
 */
public interface ComponentInjectableView<C> {
    C getComponent();
}
