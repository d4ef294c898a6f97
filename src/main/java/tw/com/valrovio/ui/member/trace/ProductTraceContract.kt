/*
 * Declares the product trace screen's contract: the presenter loads or deletes traces, and the
 * view receives the list or a delete-success signal.
 */
package tw.com.valrovio.ui.member.trace

import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.response.trace.ProductTraceResponse
import tw.com.valrovio.base.BaseView

interface ProductTraceContract{
    interface View : BaseView {
        fun onBindProductTraceList(response: ProductTraceResponse)
        fun onBindDeleteTraceSuccess()
    }

    interface Presenter  {
        fun getProductTraceList()
        fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest)
    }
}
