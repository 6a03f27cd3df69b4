/*
 * Alternate names only; both aliases are the Java model classes themselves.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api.model

typealias OpeningHoursEntry = DailyHours

typealias ShoppingMallOpeningHours = OpeningHoursResponse
