/*
 * Defines the MVP contract for the customer-service form. Presenter fetch methods return Unit,
 * while the View exposes onBind callbacks that take the matching response types, plus progress-bar
 * show and dismiss calls. Besides fetching, the Presenter keeps form state: cached member-info
 * fields, the selected sales person and business location, the chosen question types and per-field
 * errors. It also answers validation queries before sendQuestion.
 */
package tw.com.valrovio.ui.member.customer_service

import tw.com.valrovio.api.request.member.MemberCustomerServiceFieldInfo
import tw.com.valrovio.api.response.member.MemberCustomerServiceBusinessLocation
import tw.com.valrovio.api.response.member.MemberCustomerServiceBusinessLocationResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceInitData
import tw.com.valrovio.api.response.member.MemberCustomerServiceInputField
import tw.com.valrovio.api.response.member.MemberCustomerServiceMemberInfoResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceQuestionType
import tw.com.valrovio.api.response.member.MemberCustomerServiceSales
import tw.com.valrovio.api.response.member.MemberCustomerServiceSalesResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceSendQuestionResponse
import tw.com.valrovio.api.response.member.MemberCustomerServiceSupportDetailResponse
import tw.com.valrovio.base.BaseView

interface MemberCustomerServiceContract {
    interface View : BaseView {
        /**
         * Each bind method receives a whole response object, so the View renders from these rather
         * than querying the Presenter for the loaded data.
         */
        fun onBindInitData(initData: MemberCustomerServiceInitData)
        fun onBindMemberInfo(memberInfoResponse: MemberCustomerServiceMemberInfoResponse)
        fun onBindSalesData(salesData: MemberCustomerServiceSalesResponse)
        fun onBindUrl(url: String)
        fun onBindBusinessLocationData(businessLocation: MemberCustomerServiceBusinessLocationResponse)
        fun onBindSendQuestionResult(result: MemberCustomerServiceSendQuestionResponse)
        fun onBindSupportDetail(data: MemberCustomerServiceSupportDetailResponse)
        fun showProgressBar()
        fun dismissProgressBar()
    }

    interface Presenter {
        /**
         * consultSource is nullable here but required as non-null by sendQuestion, so a caller
         * must resolve a value before sending.
         */
        fun getInitData(consultSource: String?)
        /**
         * Both checks return plain booleans so the View can gate submission on them before calling
         * sendQuestion.
         */
        fun isAllOptionSelected(): Boolean
        fun isAllFieldsValid(): Boolean
        fun clearCachedMemberInfoList()
        fun clearFieldError(fieldKey: String)
        fun getCachedMemberInfoList(): List<MemberCustomerServiceInputField>?
        fun getSales()
        fun storeSelectedSales(sales: MemberCustomerServiceSales?)
        /**
         * Null until a sales person is stored, and again after a new location clears it.
         */
        fun getSelectedSales(): MemberCustomerServiceSales?
        fun storeSelectedBusinessLocation(businessLocation: MemberCustomerServiceBusinessLocation?)
        /**
         * Null, like getSelectedSales, until a location is stored.
         */
        fun getSelectedBusinessLocation(): MemberCustomerServiceBusinessLocation?
        fun getBusinessLocation(tourParam: String?)
        /**
         * The contact method is passed as an index, not a value, so the caller and implementation
         * must agree on the option order.
         */
        fun sendQuestion(
            memberInfoList: List<MemberCustomerServiceFieldInfo>,
            additionalInfoList: List<MemberCustomerServiceFieldInfo>,
            contactMethodIndex: Int,
            questionContent: String,
            consultSource: String,
            productNo: String
        )
        fun getSupportDetail()
        /**
         * The result is nullable, so callers must handle an index with no question type.
         */
        fun getSelectedQuestionTypeByIndex(index: Int): MemberCustomerServiceQuestionType?
        fun updateQuestionType(index: Int, selected: MemberCustomerServiceQuestionType)
        fun getOrderSpecificContactInfoList(): List<MemberCustomerServiceInputField>?
        fun getMemberInfo(orderNo: String)
    }
}
