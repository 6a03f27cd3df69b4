/*
 * Holds the app's shared objects as properties; eager ones exist from App.onCreate, while the
 * Retrofit client and the API services made from it are built on first use. ComponentProvider
 * hands this graph to the per-screen components.
 */
package no.dravanor.loyaltyapp.app.di.components

import android.content.Context
import lib.loyalty.app.components.openinghours.config.DisplayMode
import no.dravanor.loyaltyapp.R
import no.dravanor.loyaltyapp.components.identity.Authenticator
import no.dravanor.loyaltyapp.components.identity.LauncherNavigator
import no.dravanor.loyaltyapp.components.identity.PostAuthenticationOperation
import no.dravanor.loyaltyapp.components.identity.api.IdentityManager
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursConfig
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app-wide graph, built once by App. The API base URL is the api_base_url setting; the system
 * property api.base.url overrides it.
 */
class AppComponent(context: Context) {

    /**
     * Lazy, so the base URL is read only when the first API service is created; every service
     * shares this one client.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url") ?: context.getString(R.string.api_base_url))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val eventBus: EventBus = EventBus.getDefault()

    val sessionProvider = SessionProvider(context)

    val authenticator = Authenticator()

    /**
     * Given the same Authenticator the app exposes, so a session it stores is the one identity
     * code reads.
     */
    val postAuthenticationOperation = PostAuthenticationOperation(authenticator)

    val identityManager: IdentityManager by lazy { retrofit.create(IdentityManager::class.java) }

    val openingHoursRepository by lazy {
        OpeningHoursRepository(retrofit.create(OpeningHoursRepository.Api::class.java))
    }

    /**
     * Fixed to SCHEDULE, so exceptional shops are shown by week.
     */
    val openingHoursConfig = OpeningHoursConfig(DisplayMode.SCHEDULE)

    val launcherNavigator = LauncherNavigator(context)
}
