package no.dravanor.loyaltyapp.components.identity.verifychannel;

import no.dravanor.loyaltyapp.components.identity.LauncherNavigator;

/**
 * Fills the public launcherNavigator field, which finishWithSuccess dereferences. Each injection
 * takes the value from the provider.
 */
public final class VerifyChannelActivityInjector implements e.a<VerifyChannelActivity> {
  private final g.a.a<LauncherNavigator> launcherNavigatorProvider;

  public VerifyChannelActivityInjector(g.a.a<LauncherNavigator> launcherNavigatorProvider) {
    this.launcherNavigatorProvider = launcherNavigatorProvider;
  }

  public static e.a<VerifyChannelActivity> create(g.a.a<LauncherNavigator> launcherNavigatorProvider) { 
      return new VerifyChannelActivityInjector(launcherNavigatorProvider);}

  @Override
  public void a(VerifyChannelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.launcherNavigator = launcherNavigatorProvider.get();
  }
}
