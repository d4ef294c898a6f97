/*
 * Wraps four ProductTraceApi calls behind IProductTraceRepository. Each method runs its request
 * inside withIO from BaseRepository, checks the reply with isApiSuccess, and returns that reply,
 * except addToTrace, which returns only the resultTraceNo field. The class keeps no state of its
 * own, so the calls need no particular order.
 */
package tw.com.valrovio.repository

import javax.inject.Inject
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.ProductTraceCountResponse
import tw.com.valrovio.api.response.trace.ProductTraceResponse
import tw.com.valrovio.api.service.ProductTraceApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IProductTraceRepository

/**
 * 追蹤清單（我的最愛）：每個商品頁的收藏按鈕與會員的追蹤清單都經由此處。
 * Failures throw the exceptions of [BaseRepository.isApiSuccess].
 */
class ProductTraceRepository @Inject constructor(
    private val productTraceApi: ProductTraceApi
) : BaseRepository(), IProductTraceRepository {

    /**
     * Returns the whole checked response; callers take the list out of ProductTraceResponse
     * themselves.
     */
    override suspend fun getProductTraceList(): ProductTraceResponse = withIO {
        productTraceApi.getProductTraceList().isApiSuccess()
    }

    /**
     * Returns the new entry's Trace_No: the product page keeps it so that the next tap can delete
     * this entry.
     */
    override suspend fun addToTrace(productTraceInsertRequest: ProductTraceInsertRequest): String = withIO {
        productTraceApi.addToTrace(productTraceInsertRequest).isApiSuccess().resultTraceNo
    }

    override suspend fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest): BaseResponse = withIO {
        productTraceApi.deleteTraceItem(productTraceDeleteRequest).isApiSuccess()
    }

    /**
     * type goes to the API unchanged; nothing here checks its value.
     */
    override suspend fun getProductTraceCount(type: String): ProductTraceCountResponse = withIO {
        productTraceApi.getProductTraceCount(type).isApiSuccess()
    }
}
