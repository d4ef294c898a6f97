/*
 * Defines both sides of the ticket detail screen's view–presenter split. The presenter takes item
 * numbers, use dates and show times and loads item details, fares, date prices, selectable
 * quantities and trace additions or removals, and the view receives each result through its
 * matching onBind, navigation or toast method.
 */
package tw.com.valrovio.ui.ticket.detail

import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.response.TicketFarePriceAndDate
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.ticket.TicketItemDetail
import tw.com.valrovio.model.ticket.TicketSelectNumber

interface TicketDetailContract {

    interface View : BaseView {
        //導至月曆畫面
        fun goToPriceCalendar(
            ticketFarePriceAndDate: TicketFarePriceAndDate,
            itemNo: String,         //商品代號
            itemName: String,       //商品名稱
            ticketName: String,     //票券名稱
        )

        fun showProgressBar()
        fun dismissProgressBar()
        fun onBindTicketItemDetail(ticketItemDetail: TicketItemDetail)
        fun onBindFareList(ticketItemDetail:TicketItemDetail)
        /**
         * Receives the trace number produced by addToTrace; deletion success carries no data.
         */
        fun onBindAddTraceSuccess(traceNo: String)
        fun onBindDeleteTraceSuccess()

        // 顯示異常提示 Toast
        fun showAddOrDeleteTraceFailToast()
        fun onBindTicketSelectNumberData(ticketSelectNumber: TicketSelectNumber)
        fun setToolBar()
    }

    interface Presenter {
        //更新 "班次" 與 "票種" 對應的每日票價
        fun updateFareList(itemNo:Int, useDate:String?, showTime:String?)
        fun getTicketItemDetail(itemNo:Int, useDate:String?, showTime:String?)
        /**
         * itemNo is a String here, though the other presenter methods take it as an Int.
         */
        fun getDateAndPrice(fareNo:String, itemNo:String, itemName:String, ticketName: String)
        fun getTicketSelectNumber(itemNo: Int, getType: String, useDate: String, showTime: String)
        fun addToTrace(productTraceInsertRequest: ProductTraceInsertRequest)
        fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest)
    }
}
