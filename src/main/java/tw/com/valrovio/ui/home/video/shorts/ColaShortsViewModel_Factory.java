/*
 * Builds ColaShortsViewModel instances for Dagger. The create method stores two repository
 * providers, and each get call reads both providers and hands the results to newInstance, which
 * runs the constructor. Whether repositories are shared across calls depends on their own
 * bindings.
 */
package tw.com.valrovio.ui.home.video.shorts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.interfac1.IProductTraceRepository;
import tw.com.valrovio.repository.interfac1.home.IColaShortsRepository;

@SuppressWarnings("unchecked")
public final class ColaShortsViewModel_Factory implements Factory<ColaShortsViewModel> {
  private final Provider<IColaShortsRepository> colaShortsRepositoryProvider;

  private final Provider<IProductTraceRepository> productTraceRepositoryProvider;

  private ColaShortsViewModel_Factory(
      Provider<IColaShortsRepository> colaShortsRepositoryProvider,
      Provider<IProductTraceRepository> productTraceRepositoryProvider) {
    this.colaShortsRepositoryProvider = colaShortsRepositoryProvider;
    this.productTraceRepositoryProvider = productTraceRepositoryProvider;
  }

  /**
   * The short video repository is read before the product trace repository, matching the order of
   * the newInstance parameters.
   */
  @Override
  public ColaShortsViewModel get() {
    return newInstance(colaShortsRepositoryProvider.get(), productTraceRepositoryProvider.get());
  }

  /**
   * The constructor is private, so every factory instance is created through this static method.
   */
  public static ColaShortsViewModel_Factory create(
      Provider<IColaShortsRepository> colaShortsRepositoryProvider,
      Provider<IProductTraceRepository> productTraceRepositoryProvider) {
    return new ColaShortsViewModel_Factory(colaShortsRepositoryProvider, productTraceRepositoryProvider);
  }

  public static ColaShortsViewModel newInstance(IColaShortsRepository colaShortsRepository,
      IProductTraceRepository productTraceRepository) {
    return new ColaShortsViewModel(colaShortsRepository, productTraceRepository);
  }
}
