/*
 * Builds the product trace presenter. get() draws a ProductTraceContract.View and an
 * IProductTraceRepository from the two stored providers and hands them to
 * ProductTracePresenterModule.productTracePresenterProvider. Its view input has the type the trace
 * activity factory returns, so that factory can serve as viewProvider.
 */
package tw.com.valrovio.di.activity.member.trace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IProductTraceRepository;
import tw.com.valrovio.ui.member.trace.ProductTraceContract;

public final class ProductTracePresenterModule_ProductTracePresenterProviderFactory implements Factory<ProductTraceContract.Presenter> {
    private final ProductTracePresenterModule module;
    private final Provider<ProductTraceContract.View> viewProvider;
    private final Provider<IProductTraceRepository> productTraceRepositoryProvider;

    public ProductTracePresenterModule_ProductTracePresenterProviderFactory(ProductTracePresenterModule module, Provider<ProductTraceContract.View> viewProvider, Provider<IProductTraceRepository> productTraceRepositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.productTraceRepositoryProvider = productTraceRepositoryProvider;
    }

    @Override
    public ProductTraceContract.Presenter get() {
        // Arguments are evaluated left to right, so the view is resolved before the repository.
        // Nothing is cached, so each call asks the module for a presenter again, and a null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(
                module.productTracePresenterProvider(viewProvider.get(), productTraceRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<ProductTraceContract.Presenter> create(ProductTracePresenterModule module, Provider<ProductTraceContract.View> viewProvider, Provider<IProductTraceRepository> productTraceRepositoryProvider) {
        return new ProductTracePresenterModule_ProductTracePresenterProviderFactory(module, viewProvider, productTraceRepositoryProvider);
    }

}
