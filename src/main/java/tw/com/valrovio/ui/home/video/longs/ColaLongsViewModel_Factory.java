/*
 * Builds ColaLongsViewModel instances for Dagger. The create method stores two repository
 * providers, and each get call reads both providers and passes the results to newInstance, which
 * runs the constructor. How the repositories are shared across calls depends on their own
 * bindings.
 */
package tw.com.valrovio.ui.home.video.longs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.interfac1.IProductTraceRepository;
import tw.com.valrovio.repository.interfac1.home.IColaLongsRepository;

@SuppressWarnings("unchecked")
public final class ColaLongsViewModel_Factory implements Factory<ColaLongsViewModel> {
  private final Provider<IColaLongsRepository> colaLongsRepositoryProvider;

  private final Provider<IProductTraceRepository> productTraceRepositoryProvider;

  private ColaLongsViewModel_Factory(Provider<IColaLongsRepository> colaLongsRepositoryProvider,
      Provider<IProductTraceRepository> productTraceRepositoryProvider) {
    this.colaLongsRepositoryProvider = colaLongsRepositoryProvider;
    this.productTraceRepositoryProvider = productTraceRepositoryProvider;
  }

  /**
   * The long video repository is read first and the product trace repository second, matching the
   * parameter order of newInstance.
   */
  @Override
  public ColaLongsViewModel get() {
    return newInstance(colaLongsRepositoryProvider.get(), productTraceRepositoryProvider.get());
  }

  /**
   * The constructor is private, so the factory can only be obtained through this static method.
   */
  public static ColaLongsViewModel_Factory create(
      Provider<IColaLongsRepository> colaLongsRepositoryProvider,
      Provider<IProductTraceRepository> productTraceRepositoryProvider) {
    return new ColaLongsViewModel_Factory(colaLongsRepositoryProvider, productTraceRepositoryProvider);
  }

  public static ColaLongsViewModel newInstance(IColaLongsRepository colaLongsRepository,
      IProductTraceRepository productTraceRepository) {
    return new ColaLongsViewModel(colaLongsRepository, productTraceRepository);
  }
}
