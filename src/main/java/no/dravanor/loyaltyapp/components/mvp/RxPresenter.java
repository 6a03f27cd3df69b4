/*
 * Collects every subscription a subclass adds in one CompositeSubscription, which o unsubscribes
 * after the base class has run.
 */
package no.dravanor.loyaltyapp.components.mvp;

import j.a.a.a.d.h_2;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A presenter whose subscriptions end when its view is detached.
 */
public class RxPresenter<V extends BaseView> extends h_2<V> {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void o(boolean retainInstance) {
        super.o(retainInstance);
        // clear, unlike unsubscribe, leaves the composite usable, so subscriptions added
        // afterwards still work.
        subscriptions.clear();
    }
}
