/*
 * Builds a ProductTraceRepository around a ProductTraceApi taken from a provider. create() keeps
 * the provider, and each get() call fetches the API and constructs a new repository.
 */
package tw.com.valrovio.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.ProductTraceApi;

public final class ProductTraceRepository_Factory implements Factory<ProductTraceRepository> {
  private final Provider<ProductTraceApi> productTraceApiProvider;

  private ProductTraceRepository_Factory(Provider<ProductTraceApi> productTraceApiProvider) {
    this.productTraceApiProvider = productTraceApiProvider;
  }

  @Override
  public ProductTraceRepository get() {
    // The provider is asked on each call, not once at construction, so its own scoping decides
    // whether repositories share one ProductTraceApi.
    return newInstance(productTraceApiProvider.get());
  }

  public static ProductTraceRepository_Factory create(
      Provider<ProductTraceApi> productTraceApiProvider) {
    return new ProductTraceRepository_Factory(productTraceApiProvider);
  }

  public static ProductTraceRepository newInstance(ProductTraceApi productTraceApi) {
    return new ProductTraceRepository(productTraceApi);
  }
}
