/*
 * AppCompatActivity with no overrides; launcher tests expect it when VcsChecker requires.
 */
package no.dravanor.loyaltyapp.components.vcs

import androidx.appcompat.app.AppCompatActivity

class VcsActivity : AppCompatActivity()
