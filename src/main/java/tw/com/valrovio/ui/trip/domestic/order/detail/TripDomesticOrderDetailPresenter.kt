/*
 * Loads one domestic trip order by its number and turns the response into calls on the view.
 * saveOrderNo stores the number first. getOrderDetailData then starts loading, fetches through the
 * repository on lifecycleScope and passes the result to onBindOrderDetail. That method runs the
 * process helpers and the direct view bindings in a fixed sequence, ending with onInitialized. The
 * helpers map response types into the success screen's UI models, and the extension functions at
 * the end build labeled rows from text-info entries; request and binding failures go to
 * handleException.
 */
package tw.com.valrovio.ui.trip.domestic.order.detail

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetail
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetailAddonInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetailEmergencyContact
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetailOrderSummary
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetailPriceDetailInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetailRemarkInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetailScheme
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetailTextInfo
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.trip.domestic.TripDomesticOrderDetailRepository
import tw.com.valrovio.ui.common.CaptionGroupView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessAddOnInfoView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessFieldDisplayView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessPaxView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessPriceInfoView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessSchemeInfoView

class TripDomesticOrderDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TripDomesticOrderDetailContract.View
) : BasePresenter(),
    TripDomesticOrderDetailContract.Presenter {

    private lateinit var orderNo: String

    private val repository = TripDomesticOrderDetailRepository(
        NetworkService.tripDomesticOrderDetailApi
    )

    override fun saveOrderNo(orderNo: String?) {
        // A missing number is kept as empty; the server then answers with a failure, which
        // reaches the view through handleException.
        this.orderNo = orderNo.orEmpty()
    }

    override fun getOrderDetailData() {
        view.startLoading()

        val request = MemberOrderDetailRequest(orderNo)

        // The request runs in lifecycleScope, so cancelling that scope also cancels the pending
        // repository call.
        lifecycleScope.launch {
            try {
                val orderDetail = repository.getOrderDetailData(request)
                onBindOrderDetail(orderDetail.orderDetail)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it ends the coroutine instead of being reported to
                // the view as an error through handleException.
                throw e
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // Runs on success and on failure, so each startLoading is matched by one
                // stopLoading; skipped once the scope is cancelled.
                if (isActive) view.stopLoading()
            }
        }
    }

    /**
     * Bindings happen in this order, so an IllegalArgumentException partway through leaves the
     * earlier sections bound and skips onInitialized.
     */
    private fun onBindOrderDetail(orderDetail: TripDomesticOrderDetail) {
        try {
            processRemarkData(orderDetail.remarkInfoList)
            processPriceData(orderDetail.priceDetailInfo)
            processOrderSummary(orderDetail.orderSummary, orderDetail.remarkInfoList)
            processOrderDetail(orderDetail.orderDetailList)
            processSchemeInfo(orderDetail.schemeList)
            // Emergency contacts and add-ons are optional; when the server sends null, the view's
            // bind method for that section is never called.
            orderDetail.emergencyContactList?.let { processEmergencyContactInfo(it) }
            orderDetail.addOnInfo?.let { processAddOnInfo(it, orderDetail.remarkInfoList) }

            view.onBindBuyerInfo(orderDetail.buyerInfo)
            view.onBindSalesInfo(
                orderDetail.salesText,
                orderDetail.orderNo,
                orderDetail.isContactUsVisible
            )
            view.onBindPaidStatus(orderDetail.orderNo, orderDetail.paidStatus)

            // Each text section below is bound only when its string is non-empty, so an empty
            // string leaves that part of the view as it was.
            if (orderDetail.orderNotice.isNotEmpty()) {
                view.onBindOrderNotice(orderDetail.orderNotice)
            }
            if (orderDetail.atmVirtualAccountInfoText.isNotEmpty()) {
                view.onBindBankAccountInfo(
                    orderDetail.atmVirtualAccountInfoText,
                    orderDetail.atmVirtualAccountInfoToCopy
                )
            }
            if (orderDetail.invoiceText.isNotEmpty()) {
                view.onBindEReceiptInfo(orderDetail.invoiceText)
            }
            if (orderDetail.pickupText.isNotEmpty()) {
                view.onBindPickupInfo(orderDetail.pickupText)
            }
            if (orderDetail.orderRequest.isNotEmpty()) {
                view.onBindOtherRequestInfo(orderDetail.orderRequest)
            }
            if (orderDetail.isPayable) {
                // toInt throws NumberFormatException for a non-numeric order number; that is an
                // IllegalArgumentException, so it reaches handleException through the catch below.
                view.onBindPayButton(orderDetail.orderNo.toInt())
            }

            view.onInitialized()

        } catch (e: IllegalArgumentException) {
            handleException(view, e)
        }
    }

    private fun processAddOnInfo(
        addOnInfo: TripDomesticOrderDetailAddonInfo,
        remarkInfoList: List<TripDomesticOrderDetailRemarkInfo>
    ) {
        // Lines of the "Addon_Price" remark are joined with newlines, e.g. texts ["A", "B"] give
        // "A\nB"; with no such remark the memo is an empty string.
        val memo = remarkInfoList.find { it.id == "Addon_Price" }
            ?.remarkList
            ?.joinToString("\n") { it.text }
            .orEmpty()

        // Each product's details are flattened into one alternating list, e.g. two details (T1,
        // C1) and (T2, C2) become [T1, C1, T2, C2], so the list always has an even length.
        val products = addOnInfo.productList.map { product ->
            TripDomesticOrderSuccessAddOnInfoView.Product(
                name = product.name,
                useDate = product.useDate,
                detailList = product.detailList.flatMap { detail ->
                    listOf(detail.title, detail.content)
                }
            )
        }

        view.onBindAddOnInfo(
            TripDomesticOrderSuccessAddOnInfoView.Info(
                totalPrice = addOnInfo.totalPrice,
                remark = memo,
                productList = products
            )
        )
    }

    private fun processEmergencyContactInfo(
        contactList: List<TripDomesticOrderDetailEmergencyContact>
    ) {
        // Each contact becomes one pax whose title is name and quote type joined by a slash, e.g.
        // "A/B", with an empty remark.
        val paxList = contactList.map { contact ->
            TripDomesticOrderSuccessPaxView.Pax(
                paxTitle = "${contact.driverName}/${contact.quoteType}",
                remark = "",
                detailList = contact.toLabeledContent()
            )
        }
        view.onBindEmergencyContactInfo(paxList)
    }

    private fun processSchemeInfo(schemeList: List<TripDomesticOrderDetailScheme>) {
        // Schemes and their passengers keep the response order; each passenger's title follows the
        // same "name/quoteType" pattern, and the passenger's own remark is carried over.
        val schemeUiList = schemeList.map { scheme ->
            val paxUiList = scheme.paxList.map { paxResponse ->
                TripDomesticOrderSuccessPaxView.Pax(
                    paxTitle = "${paxResponse.paxName}/${paxResponse.quoteType}",
                    remark = paxResponse.remark,
                    detailList = paxResponse.infoList.toLabeledContentList()
                )
            }
            TripDomesticOrderSuccessSchemeInfoView.SchemeInfo(
                schemeName = scheme.schemeName,
                paxList = paxUiList
            )
        }
        view.onBindSchemeInfo(schemeUiList)
    }

    private fun processOrderDetail(orderDetailList: List<TripDomesticOrderDetailTextInfo>) {
        val detailUi = orderDetailList.toLabeledContentList()
        view.onBindOrderDetail(detailUi)
    }

    private fun processOrderSummary(
        orderSummary: TripDomesticOrderDetailOrderSummary,
        remarkInfoList: List<TripDomesticOrderDetailRemarkInfo>,
    ) {
        // Only the "Order_No" remark is used here, joined with newlines, and it reaches just the
        // order number row of the summary; without it the remark is empty.
        val remark = remarkInfoList.find { it.id == "Order_No" }
            ?.remarkList
            ?.joinToString("\n") { it.text }
            .orEmpty()
        view.onBindOrderSummary(
            orderSummary.tourName,
            orderSummary.detailList.toLabeledContentList(remark)
        )
    }

    private fun processPriceData(priceInfo: TripDomesticOrderDetailPriceDetailInfo) {
        // paidData stays null when the order has no received payment, so PriceInfo gets null
        // rather than an empty PaidData.
        val paidData = priceInfo.orderReceived?.let { received ->
            TripDomesticOrderSuccessPriceInfoView.PaidData(
                totalPaidAmount = received.receivedPrice,
                detailList = received.paymentList.map { detail ->
                    TripDomesticOrderSuccessPriceInfoView.PaidDetail(
                        time = detail.time,
                        amount = detail.amount,
                        method = detail.method,
                        memo = detail.memo,
                        authorityCode = detail.authorityCode,
                        invoiceTitle = detail.invoiceTitle,
                    )
                }
            )
        }

        val priceDetail = priceInfo.detailList.map { detail ->
            TripDomesticOrderSuccessPriceInfoView.PriceDetail(
                name = detail.paxName,
                price = detail.paxPrice,
                detailText = detail.priceText,
                discountText = detail.discountText,
            )
        }

        val priceInfoUi = TripDomesticOrderSuccessPriceInfoView.PriceInfo(
            detailList = priceDetail,
            promoDiscount = priceInfo.promoDiscount,
            colaCoinDiscount = priceInfo.colaCoinDiscount,
            totalPrice = priceInfo.orderPrice,
            paidData = paidData,
            unpaidAmount = priceInfo.unpaidAmount
        )
        view.onBindPriceInfo(priceInfoUi)
    }

    private fun processRemarkData(remarkInfoList: List<TripDomesticOrderDetailRemarkInfo>) {
        // Only "Payment" and "Order_Summary" ids are bound and other ids are ignored; a repeated
        // id calls the same view method again for each occurrence.
        remarkInfoList.forEach { remark ->
            when (remark.id) {
                "Payment" ->
                    view.onBindPaymentRemark(
                        CaptionGroupView.ContentConfig(
                            remark.remarkList.map { it.text }, true
                        )
                    )

                "Order_Summary" ->
                    view.onBindOrderRemark(
                        CaptionGroupView.ContentConfig(
                            remark.remarkList.map { it.text }, false
                        )
                    )
            }
        }
    }

    /**
     * With the default null remark, every produced row gets an empty remark.
     */
    private fun List<TripDomesticOrderDetailTextInfo>.toLabeledContentList(
        orderRemark: String? = null
    ): List<TripDomesticOrderSuccessFieldDisplayView.LabeledContent> {
        return map { it.toLabeledContent(orderRemark) }
    }

    // The order remark is only attached to the order number row
    private fun TripDomesticOrderDetailTextInfo.toLabeledContent(
        orderRemark: String? = null
    ): TripDomesticOrderSuccessFieldDisplayView.LabeledContent {
        // Empty titles and contents are shown as "-", e.g. title "" with content "X" gives label
        // "-" and content "X".
        return TripDomesticOrderSuccessFieldDisplayView.LabeledContent(
            label = title.ifEmpty { "-" },
            content = content.ifEmpty { "-" },
            remark = if (title == "\u8a02\u55ae\u7de8\u865f") orderRemark.orEmpty() else "",
        )
    }

    private fun TripDomesticOrderDetailEmergencyContact.toLabeledContent()
            : List<TripDomesticOrderSuccessFieldDisplayView.LabeledContent> {
        // Called without a remark, so every emergency contact row has an empty remark, even one
        // whose title matches the order number row.
        return this.infoList.map { it.toLabeledContent() }
    }
}
