/*
 * Builds a HomeSiteSearchRepository around a HomeSiteSearchApi taken from a provider. create()
 * keeps the provider, and each get() call fetches the API and constructs a new repository through
 * newInstance().
 */
package tw.com.valrovio.repository.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.home.HomeSiteSearchApi;

public final class HomeSiteSearchRepository_Factory implements Factory<HomeSiteSearchRepository> {
  private final Provider<HomeSiteSearchApi> homeSiteSearchApiProvider;

  private HomeSiteSearchRepository_Factory(Provider<HomeSiteSearchApi> homeSiteSearchApiProvider) {
    this.homeSiteSearchApiProvider = homeSiteSearchApiProvider;
  }

  @Override
  public HomeSiteSearchRepository get() {
    // The API is taken from the provider on each call, so the provider's own scoping decides
    // whether repositories share one instance.
    return newInstance(homeSiteSearchApiProvider.get());
  }

  public static HomeSiteSearchRepository_Factory create(
      Provider<HomeSiteSearchApi> homeSiteSearchApiProvider) {
    return new HomeSiteSearchRepository_Factory(homeSiteSearchApiProvider);
  }

  public static HomeSiteSearchRepository newInstance(HomeSiteSearchApi homeSiteSearchApi) {
    return new HomeSiteSearchRepository(homeSiteSearchApi);
  }
}
