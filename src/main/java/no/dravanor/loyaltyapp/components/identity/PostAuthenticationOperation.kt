/*
 * Stores the given session on the shared Authenticator; passing null makes isLoggedIn false.
 */
package no.dravanor.loyaltyapp.components.identity

import no.dravanor.loyaltyapp.components.identity.session.Session

class PostAuthenticationOperation(private val authenticator: Authenticator) {

    fun execute(session: Session?) {
        authenticator.session = session
    }
}
