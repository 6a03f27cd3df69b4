package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

/**
 * An item of the opening hours list.
 */
public interface OpeningHoursItem {
}
