/*
 * Dagger members injector for VerifyChannelActivity: it sets the public launcherNavigator field,
 * calling the provider's get() again on each injectMembers call.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.LauncherNavigator;

public final class VerifyChannelActivityInjector implements MembersInjector<VerifyChannelActivity> {
  private final Provider<LauncherNavigator> launcherNavigatorProvider;

  public VerifyChannelActivityInjector(Provider<LauncherNavigator> launcherNavigatorProvider) {
    this.launcherNavigatorProvider = launcherNavigatorProvider;
  }

  public static MembersInjector<VerifyChannelActivity> create(Provider<LauncherNavigator> launcherNavigatorProvider) { 
      return new VerifyChannelActivityInjector(launcherNavigatorProvider);}

  @Override
  public void injectMembers(VerifyChannelActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether every activity gets the same navigator depends on the provider passed in.
    instance.launcherNavigator = launcherNavigatorProvider.get();
  }
}
