/*
 * Carries the DisplayMode that the opening hours presenter's formatter receives.
 */
package no.dravanor.loyaltyapp.components.opening_hours

import lib.loyalty.app.components.openinghours.config.DisplayMode

class OpeningHoursConfig(val displayMode: DisplayMode)
