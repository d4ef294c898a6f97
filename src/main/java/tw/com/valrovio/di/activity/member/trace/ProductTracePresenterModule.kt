/*
 * Provides the product trace screen's bindings by exposing the activity as its view contract and
 * building the presenter from that view plus a product trace repository.
 */
package tw.com.valrovio.di.activity.member.trace

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IProductTraceRepository
import tw.com.valrovio.ui.member.trace.ProductTraceActivity
import tw.com.valrovio.ui.member.trace.ProductTraceContract
import tw.com.valrovio.ui.member.trace.ProductTracePresenter

@Module
class ProductTracePresenterModule {
    /**
     * Without a cast, the compiler itself confirms that ProductTraceActivity implements
     * ProductTraceContract.View.
     */
    @Provides
    fun productTraceActivityProvider(activity: ProductTraceActivity): ProductTraceContract.View =
            activity

    /**
     * The repository has to be bound elsewhere in the graph, and each call returns a fresh
     * presenter.
     */
    @Provides
    fun productTracePresenterProvider(view: ProductTraceContract.View,
                                      productTraceRepository: IProductTraceRepository)
            : ProductTraceContract.Presenter = ProductTracePresenter(view, productTraceRepository)
}
