/*
 * Builds a ColaLongsRepository around a ColaLongsApi taken from a provider. create() keeps the
 * provider, and every get() call fetches the API and constructs a new repository.
 */
package tw.com.valrovio.repository.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.home.ColaLongsApi;

public final class ColaLongsRepository_Factory implements Factory<ColaLongsRepository> {
  private final Provider<ColaLongsApi> colaLongsApiProvider;

  private ColaLongsRepository_Factory(Provider<ColaLongsApi> colaLongsApiProvider) {
    this.colaLongsApiProvider = colaLongsApiProvider;
  }

  @Override
  public ColaLongsRepository get() {
    return newInstance(colaLongsApiProvider.get());
  }

  public static ColaLongsRepository_Factory create(
      Provider<ColaLongsApi> colaLongsApiProvider) {
    return new ColaLongsRepository_Factory(colaLongsApiProvider);
  }

  /**
   * Static, so code holding a ColaLongsApi can build the repository without going through a
   * provider.
   */
  public static ColaLongsRepository newInstance(ColaLongsApi colaLongsApi) {
    return new ColaLongsRepository(colaLongsApi);
  }
}
