/*
 * Defines the two sides of the tour group order detail screen: the presenter loads order and
 * instruction data, and the view shows progress and receives either bound data or a saved Word
 * file.
 */
package tw.com.valrovio.ui.tour_group.order.detail

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.tour_group.TourGroupInstructionResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderDetail
import tw.com.valrovio.base.BaseView

interface TourGroupOrderDetailContract {

    interface View : BaseView {
        fun showProgressBar()
        fun hideProgressBar()
        fun onBindOrderDetail(response: TourGroupOrderDetail)
        fun onBindInstructionData(response: TourGroupInstructionResponse)
        /**
         * Called only after the Word file for this tour code and order number has been saved.
         */
        fun onBindWordFile(tourCode: String, orderNo: String)
    }

    interface Presenter {
        fun getOrderDetailData(request: MemberOrderDetailRequest)
        fun getInstructionData(tourCode: String, tourDate: String, orderNo: Int)
    }
}
