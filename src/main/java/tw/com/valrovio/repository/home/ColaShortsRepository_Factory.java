/*
 * Builds a ColaShortsRepository around a ColaShortsApi drawn from a provider. create() keeps the
 * provider, and each get() call fetches the API and constructs a new repository.
 */
package tw.com.valrovio.repository.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.home.ColaShortsApi;

public final class ColaShortsRepository_Factory implements Factory<ColaShortsRepository> {
  private final Provider<ColaShortsApi> colaShortsApiProvider;

  private ColaShortsRepository_Factory(Provider<ColaShortsApi> colaShortsApiProvider) {
    this.colaShortsApiProvider = colaShortsApiProvider;
  }

  @Override
  public ColaShortsRepository get() {
    // No instance is cached, so two get() calls return two different repositories.
    return newInstance(colaShortsApiProvider.get());
  }

  public static ColaShortsRepository_Factory create(
      Provider<ColaShortsApi> colaShortsApiProvider) {
    return new ColaShortsRepository_Factory(colaShortsApiProvider);
  }

  public static ColaShortsRepository newInstance(ColaShortsApi colaShortsApi) {
    return new ColaShortsRepository(colaShortsApi);
  }
}
