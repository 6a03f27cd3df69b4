/*
 * Singleton holding one flag, false until setRequired(true); it stays set until changed, so tests
 * reset it.
 */
package no.dravanor.loyaltyapp.components.vcs

/**
 * Whether this app version must be updated before going on; set by the code that learns it.
 */
object VcsChecker {

    private var required = false

    fun isRequired(): Boolean = required

    fun setRequired(required: Boolean) {
        this.required = required
    }
}
