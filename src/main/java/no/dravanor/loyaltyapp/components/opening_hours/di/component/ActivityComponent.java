/*
 * Implemented by DaggerActivityComponent; it injects the opening hours screen and makes its
 * presenter.
 */
package no.dravanor.loyaltyapp.components.opening_hours.di.component;

import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursPresenter;

public interface ActivityComponent {
    void inject(OpeningHoursActivity activity);

    OpeningHoursPresenter presenter();
}
