/*
 * Dagger members injector for OpeningHoursActivity. It keeps one Provider for each of the
 * activity's four public injected fields. injectMembers calls get on each provider once per call,
 * in declaration order. Whether the activity gets a shared or a new instance therefore depends on
 * how each provider is scoped. create is a static factory that does the same as the constructor.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import javax.inject.Provider;

import dagger.MembersInjector;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageFactory;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursConfig;

public final class OpeningHoursActivityMembersInjector implements MembersInjector<OpeningHoursActivity> {
    private final Provider<NavigationDelegate> navigationDelegateProvider;
    private final Provider<ErrorMessageFactory> errorMessageFactoryProvider;

    private final Provider<OpeningHoursAdapter> adapterProvider;

    private final Provider<OpeningHoursConfig> configProvider;

    public OpeningHoursActivityMembersInjector(
            Provider<NavigationDelegate> navigationDelegateProvider,
            Provider<ErrorMessageFactory> errorMessageFactoryProvider,
            Provider<OpeningHoursAdapter> adapterProvider,
            Provider<OpeningHoursConfig> configProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.errorMessageFactoryProvider = errorMessageFactoryProvider;
        this.adapterProvider = adapterProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<OpeningHoursActivity> create(
            Provider<NavigationDelegate> navigationDelegateProvider,
            Provider<ErrorMessageFactory> errorMessageFactoryProvider,
            Provider<OpeningHoursAdapter> adapterProvider,
            Provider<OpeningHoursConfig> configProvider) {
        return new OpeningHoursActivityMembersInjector(
                navigationDelegateProvider,
                errorMessageFactoryProvider,
                adapterProvider,
                configProvider);
    }

    @Override
    public void injectMembers(OpeningHoursActivity instance) {
        // A null target fails here, before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written in a fixed order, so if a provider throws, the earlier fields are
        // already set and the later ones stay null.
        instance.navigationDelegate = navigationDelegateProvider.get();
        instance.errorMessageFactory = errorMessageFactoryProvider.get();
        instance.openingHoursAdapter = adapterProvider.get();
        instance.config = configProvider.get();
    }
}
