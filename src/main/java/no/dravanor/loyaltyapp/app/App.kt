/*
 * Builds the single AppComponent in onCreate; appComponent() throws if called before then, because
 * the lateinit field is still unset.
 */
package no.dravanor.loyaltyapp.app

import android.app.Application
import no.dravanor.loyaltyapp.app.di.components.AppComponent

class App : Application() {

    private lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        appComponent = AppComponent(this)
    }

    fun appComponent(): AppComponent = appComponent
}
