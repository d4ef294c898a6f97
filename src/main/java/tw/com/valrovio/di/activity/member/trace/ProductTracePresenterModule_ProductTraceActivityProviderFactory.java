/*
 * Supplies the product trace screen's ProductTraceContract.View by passing the
 * ProductTraceActivity from activityProvider through
 * ProductTracePresenterModule.productTraceActivityProvider.
 */
package tw.com.valrovio.di.activity.member.trace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.trace.ProductTraceActivity;
import tw.com.valrovio.ui.member.trace.ProductTraceContract;

public final class ProductTracePresenterModule_ProductTraceActivityProviderFactory implements Factory<ProductTraceContract.View> {
    private final ProductTracePresenterModule module;
    private final Provider<ProductTraceActivity> activityProvider;

    public ProductTracePresenterModule_ProductTraceActivityProviderFactory(ProductTracePresenterModule module, Provider<ProductTraceActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ProductTraceContract.View get() {
        // Every get() fetches the activity and calls the module method again, keeping no copy. If
        // the module returns null, checkNotNull throws NullPointerException with the message
        // below, so a null view never reaches an injection site.
        return Preconditions.checkNotNull(
                module.productTraceActivityProvider(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    /**
     * Static route to the constructor, which lets callers obtain the instance as a plain Factory.
     */
    public static Factory<ProductTraceContract.View> create(ProductTracePresenterModule module, Provider<ProductTraceActivity> activityProvider) {
        return new ProductTracePresenterModule_ProductTraceActivityProviderFactory(module, activityProvider);
    }

}
