/*
 * Loads opening hours for OpeningHoursView. loadHours records a view in EventCache, then fetches
 * from OpeningHoursRepository on the io scheduler. GroupMapperFunc maps the result through the
 * formatter, and delivery happens on the Android main thread to HoursSubscriber. HoursSubscriber
 * forwards items or errors to L() only while M() is true. o flushes the event cache after the base
 * handling.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.events.EventCache;
import no.dravanor.loyaltyapp.components.mvp.RxPresenter;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpeningHoursPresenter extends RxPresenter<OpeningHoursView> {

    private final OpeningHoursRepository hoursRepository;

    private final OpeningHoursFormatter mapper;

    private final EventCache cache;

    public OpeningHoursPresenter(OpeningHoursRepository hoursRepository, OpeningHoursFormatter mapper, EventCache cache) {
        this.hoursRepository = hoursRepository;
        this.mapper = mapper;
        this.cache = cache;
    }

    public void clearCache() {
        hoursRepository.clearCache();
    }

    public void loadHours() {
        // A view event is recorded on every call, so each load adds one.
        cache.recordView();
        Observable<List<OpeningHoursItem>> observable = hoursRepository.getOpeningHours()
                .map(GroupMapperFunc.create(mapper))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Each call adds a new subscription; earlier ones are not cancelled here.
        addSubscription(observable.subscribe(new HoursSubscriber()));
    }

    @Override
    public void o(boolean visible) {
        super.o(visible);
        this.cache.flush();
    }

    private class HoursSubscriber extends Subscriber<List<OpeningHoursItem>> {

        @Override
        public void onCompleted() {
            // no-op
        }

        @Override
        public void onError(Throwable throwable) {
            // When M() is false, the error is dropped.
            if (M()) L().c2(throwable, false);
        }

        @Override
        public void onNext(List<OpeningHoursItem> blocks) {
            if (M()) {
                // e2 receives the list before d is called, and both calls happen only while M() is
                // true.
                L().e2(blocks);
                L().d();
            }
        }
    }
}
