/*
 * A process-wide flag, false until set; as a singleton, any writer changes what every reader sees.
 */
package no.dravanor.loyaltyapp.components.identity

/**
 * Whether the user must accept consents before going on; set by the code that learns it.
 */
object ConsentChecker {

    private var needsAcceptance = false

    fun needsAcceptance(): Boolean = needsAcceptance

    fun setNeedsAcceptance(needsAcceptance: Boolean) {
        this.needsAcceptance = needsAcceptance
    }
}
