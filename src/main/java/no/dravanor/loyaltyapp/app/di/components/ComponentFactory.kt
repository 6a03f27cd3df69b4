/*
 * Builder collects the two parts a component needs and passes them to a constructor reference, and
 * build throws IllegalStateException through checkNotNull when either is unset. builder() makes
 * ActivityInjectors and WebComponent.builder() makes WebComponents.
 */
package no.dravanor.loyaltyapp.app.di.components

import no.dravanor.loyaltyapp.app.di.ActivityModule

object ComponentFactory {

    fun builder() = Builder(::ActivityInjector)

    class Builder<T>(private val create: (AppComponent, ActivityModule) -> T) {
        private var appComponent: AppComponent? = null
        private var activityModule: ActivityModule? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        fun activityModule(activityModule: ActivityModule) = apply { this.activityModule = activityModule }

        fun build(): T = create(
            checkNotNull(appComponent) { "appComponent must be set" },
            checkNotNull(activityModule) { "activityModule must be set" }
        )
    }
}
