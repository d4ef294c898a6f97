/*
 * Loads and deletes product traces through the repository and reports the results to the view.
 * Each call launches its own coroutine in the given scope, so results arrive asynchronously and in
 * the order they complete. Any exception is passed to handleException together with the view, and
 * the success callback is skipped in that case.
 */
package tw.com.valrovio.ui.member.trace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IProductTraceRepository

class ProductTracePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: ProductTraceContract.View,
    private val repository: IProductTraceRepository
) : BasePresenter(), ProductTraceContract.Presenter {

    override fun getProductTraceList() {
        lifecycleScope.launch {
            @Suppress("TooGenericExceptionCaught")
            try {
                val response = repository.getProductTraceList()
                view.onBindProductTraceList(response)
            } catch (ex: Exception) {
                handleException(view, ex)
            }
        }
    }

    override fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest) {
        lifecycleScope.launch {
            @Suppress("TooGenericExceptionCaught")
            try {
                repository.deleteTraceItem(productTraceDeleteRequest)
                // This runs only if the repository call returned without throwing. No data is
                // passed back to the view.
                view.onBindDeleteTraceSuccess()
            } catch (ex: Exception) {
                handleException(view, ex)
            }
        }
    }
}
