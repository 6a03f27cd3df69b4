/*
 * Reads the token from private SharedPreferences on every currentSession call and wraps it in a
 * new Session, with no token giving null; as a data class, Session equality compares the token.
 */
package no.dravanor.loyaltyapp.components.identity.session

import android.content.Context

data class Session(val accessToken: String)

/**
 * The stored session: its access token in the app's "session" preferences, which the login screen
 * writes. Null when logged out.
 */
class SessionProvider(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun currentSession(): Session? = preferences.getString(KEY_ACCESS_TOKEN, null)?.let(::Session)

    companion object {
        const val PREFERENCES = "session"
        const val KEY_ACCESS_TOKEN = "access_token"
    }
}
