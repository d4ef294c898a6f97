/*
 * Builds a HomeSiteSearchResultRepository around a HomeSiteSearchResultApi taken from a provider.
 * create() stores the provider, and each get() call fetches the API and constructs a new
 * repository through newInstance().
 */
package tw.com.valrovio.repository.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.home.HomeSiteSearchResultApi;

public final class HomeSiteSearchResultRepository_Factory implements Factory<HomeSiteSearchResultRepository> {
  private final Provider<HomeSiteSearchResultApi> homeSiteSearchResultApiProvider;

  /**
   * The constructor is private, so a factory exists only through create(), and each create() call
   * wraps the given provider in a new factory.
   */
  private HomeSiteSearchResultRepository_Factory(
      Provider<HomeSiteSearchResultApi> homeSiteSearchResultApiProvider) {
    this.homeSiteSearchResultApiProvider = homeSiteSearchResultApiProvider;
  }

  @Override
  public HomeSiteSearchResultRepository get() {
    return newInstance(homeSiteSearchResultApiProvider.get());
  }

  public static HomeSiteSearchResultRepository_Factory create(
      Provider<HomeSiteSearchResultApi> homeSiteSearchResultApiProvider) {
    return new HomeSiteSearchResultRepository_Factory(homeSiteSearchResultApiProvider);
  }

  public static HomeSiteSearchResultRepository newInstance(
      HomeSiteSearchResultApi homeSiteSearchResultApi) {
    return new HomeSiteSearchResultRepository(homeSiteSearchResultApi);
  }
}
