/*
 * Marker interface with no members of its own, joining BaseView with d.d.a.a.g.c_2 typed on the
 * item list.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import java.util.List;

import no.dravanor.loyaltyapp.components.mvp.BaseView;

public interface OpeningHoursView extends d.d.a.a.g.c_2<List<? extends OpeningHoursItem>>, BaseView {
}
