/*
 * Wraps OpeningHoursFormatter.buildSections as an untyped RxJava Func1 so it can be passed to
 * Observable.map. OpeningHoursPresenter uses it to turn each OpeningHoursResponse into display
 * items.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import no.dravanor.loyaltyapp.components.opening_hours.api.model.OpeningHoursResponse;
import rx.functions.Func1;

final class GroupMapperFunc implements Func1 {
    private final OpeningHoursFormatter formatter;

    private GroupMapperFunc(OpeningHoursFormatter formatter) {
        this.formatter = formatter;
    }

    public static Func1 create(OpeningHoursFormatter formatter) {
        return new GroupMapperFunc(formatter);
    }

    @Override
    public Object call(Object o) {
        // Any input that is not an OpeningHoursResponse fails here with a ClassCastException.
        return formatter.buildSections((OpeningHoursResponse) o);
    }
}
