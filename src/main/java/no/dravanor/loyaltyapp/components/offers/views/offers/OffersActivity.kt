/*
 * Declares a screen that adds nothing to AppCompatActivity and sets no content.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers

import androidx.appcompat.app.AppCompatActivity

class OffersActivity : AppCompatActivity()
