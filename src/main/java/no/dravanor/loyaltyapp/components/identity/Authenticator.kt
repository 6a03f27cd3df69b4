/*
 * One shared instance from AppComponent; logged in means a session is held, and the token is null
 * whenever it is not.
 */
package no.dravanor.loyaltyapp.components.identity

import no.dravanor.loyaltyapp.components.identity.session.Session

/**
 * The session the app is logged in with, handed over by [PostAuthenticationOperation].
 */
class Authenticator {

    var session: Session? = null

    fun isLoggedIn(): Boolean = session != null

    fun getAccessToken(): String? = session?.accessToken
}
