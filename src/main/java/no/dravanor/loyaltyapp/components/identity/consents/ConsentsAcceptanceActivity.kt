/*
 * Declares a screen with only AppCompatActivity's behaviour; it sets no content.
 */
package no.dravanor.loyaltyapp.components.identity.consents

import androidx.appcompat.app.AppCompatActivity

class ConsentsAcceptanceActivity : AppCompatActivity()
