/*
 * Returns the cached response when one exists, otherwise fetches it and caches it as it arrives;
 * the volatile field lets any thread see the latest value.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api

import no.dravanor.loyaltyapp.components.opening_hours.api.model.ShoppingMallOpeningHours
import retrofit2.http.GET
import rx.Observable

/**
 * The mall's opening hours from the API, kept after the first answer until [clearCache].
 */
class OpeningHoursRepository(private val api: Api) {

    interface Api {
        @GET("opening-hours")
        fun getOpeningHours(): Observable<ShoppingMallOpeningHours>
    }

    @Volatile
    private var cached: ShoppingMallOpeningHours? = null

    fun getOpeningHours(): Observable<ShoppingMallOpeningHours> =
        cached?.let { Observable.just(it) } ?: api.getOpeningHours().doOnNext { cached = it }

    fun clearCache() {
        cached = null
    }
}
