/*
 * Turns a finished domestic-trip order response into a series of view bind calls, all made from
 * the init block as soon as the presenter is constructed. Each process step reshapes one part of
 * the order into a view model and hands it to the view. Text rows from several sections share the
 * toLabeledContent extension, which can attach remark text as a tooltip. Remark groups are looked
 * up by id in more than one place. getColaCompanyData runs separately when the view calls it, on
 * the given coroutine scope.
 */
package tw.com.valrovio.ui.trip.domestic.order.success

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessAddOnInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessEmergencyContact
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessOrderSummary
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessPriceDetailInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessRemarkInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessScheme
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessTextInfo
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.ui.common.CaptionGroupView

class TripDomesticOrderSuccessPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TripDomesticOrderSuccessContract.View,
    private val order: TripDomesticOrderSuccessData
) : TripDomesticOrderSuccessContract.Presenter {

    /**
     * Used only by getColaCompanyData.
     */
    val repository = MemberRepository(NetworkService.memberApi)

    init {
        // Status is bound first, so an unknown icon type throws before any other section is bound
        // and control jumps straight to onApiFail.
        try {
            processStatusData()
            processRemarkData(order.remarkInfoList)
            processPriceData(order.priceDetailInfo)
            processOrderSummary(order.orderSummary)
            processOrderDetail(order.orderDetailList)
            processSchemeInfo(order.schemeList)
            // These two sections are optional; when they are null, their bind call is skipped and
            // the view is never told about them.
            order.emergencyContactList?.let { processEmergencyContactInfo(it) }
            order.addOnInfo?.let { processAddOnInfo(it) }
            view.onBindBuyerInfo(order.buyerInfo)
            view.onBindSalesInfo(order.salesText)
            // Navigation is chosen inside init, before the invoice and pickup texts below are
            // bound. toInt throws NumberFormatException, a subclass of IllegalArgumentException,
            // so it is caught below, but every earlier section has already been bound by then.
            if (order.isPayable) {
                view.navigateToPayment(order.orderNo.toInt())
            } else {
                view.navigateToOrderList()
            }
            // Empty invoice or pickup text skips the bind entirely.
            if (order.invoiceText.isNotEmpty()) {
                view.onBindEReceiptInfo(order.invoiceText)
            }
            if (order.pickupText.isNotEmpty()) {
                view.onBindPickupInfo(order.pickupText)
            }
        } catch (e: IllegalArgumentException) {
            view.onApiFail("")
        }
    }

    override fun getColaCompanyData() {
        // startLoading here is paired with stopLoading in the finally block, so the indicator ends
        // on both success and exception.
        view.startLoading()
        lifecycleScope.launch {
            try {
                // A null or empty msg leaves the view untouched, but isInitialized is still set.
                // When an exception is thrown, isInitialized is not set.
                repository.getColaCompanyData("自由行").msg?.let { msg ->
                    if (msg.isNotEmpty()) {
                        view.onBindColaCompanyData(msg)
                    }
                }
                view.isInitialized = true
            } catch (e: Exception) {
                null
            } finally {
                view.stopLoading()
            }
        }
    }

    /**
     * The remark comes from the Addon_Price remark group, joined by newlines, and is empty when
     * that group is absent. Each product's details are flattened into alternating title and
     * content, so [{A,1},{B,2}] becomes [A,1,B,2].
     */
    private fun processAddOnInfo(addOnInfo: TripDomesticOrderSuccessAddOnInfo) {
        val remark = order.remarkInfoList
            .find { it.id == "Addon_Price"}
            ?.remarkList
            ?.joinToString(separator = "\n") { it.text }
            .orEmpty()
        val productList = addOnInfo.productList.map { product ->
            TripDomesticOrderSuccessAddOnInfoView.Product(
                product.name,
                product.useDate,
                product.detailList.flatMap { listOf(it.title, it.content) }
            )
        }
        view.onBindAddOnInfo(TripDomesticOrderSuccessAddOnInfoView.Info(addOnInfo.totalPrice, remark, productList))
    }

    private fun processEmergencyContactInfo(contactList: List<TripDomesticOrderSuccessEmergencyContact>) {
        // The title is "driverName/quoteType", for example "X/Y". The remark is always empty for
        // emergency contacts.
        val paxList = contactList.map { contact ->
            TripDomesticOrderSuccessPaxView.Pax(
                paxTitle = "${contact.driverName}/${contact.quoteType}",
                remark = "",
                detailList = contact.infoList.toLabeledContent()
            )
        }
        view.onBindEmergencyContactInfo(paxList)
    }

    private fun processSchemeInfo(schemeList: List<TripDomesticOrderSuccessScheme>) {
        // Builds one SchemeInfo per scheme, with that scheme's passengers nested inside it in
        // order.
        val schemeInfoList = schemeList.map { scheme ->
            TripDomesticOrderSuccessSchemeInfoView.SchemeInfo(
                schemeName = scheme.schemeName,
                paxList = scheme.paxList.map { pax ->
                    TripDomesticOrderSuccessPaxView.Pax(
                        paxTitle = "${pax.paxName}/${pax.quoteType}",
                        remark = pax.remark,
                        detailList = pax.infoList.toLabeledContent()
                    )
                }
            )
        }
        view.onBindSchemeInfo(schemeInfoList)
    }

    private fun processOrderDetail(orderDetailList: List<TripDomesticOrderSuccessTextInfo>) {
        val contentList = orderDetailList.toLabeledContent()
        view.onBindOrderDetail(contentList)
    }

    private fun processOrderSummary(orderSummary: TripDomesticOrderSuccessOrderSummary) {
        val contentList = orderSummary.detailList.toLabeledContent()
        view.onBindOrderSummary(orderSummary.tourName, contentList)
    }

    private fun processPriceData(priceInfo: TripDomesticOrderSuccessPriceDetailInfo) {
        val priceDetailList = priceInfo.detailList.map { detail ->
            TripDomesticOrderSuccessPriceInfoView.PriceDetail(
                name = detail.paxName,
                price = detail.paxPrice,
                detailText = detail.priceText,
                discountText = detail.discountText,
            )
        }
        // This screen leaves paidData and unpaidAmount null. The total comes from orderPrice.
        val officialContent = TripDomesticOrderSuccessPriceInfoView.PriceInfo(
            detailList = priceDetailList,
            promoDiscount = priceInfo.promoDiscount,
            colaCoinDiscount = priceInfo.colaCoinDiscount,
            totalPrice = priceInfo.orderPrice,
            paidData = null,
            unpaidAmount = null
        )
        view.onBindPriceInfo(officialContent)
    }

    private fun processRemarkData(remarkInfoList: List<TripDomesticOrderSuccessRemarkInfo>) {
        // Only the Payment and Order_Summary ids are bound here; any other id is ignored in this
        // loop. A repeated id triggers its bind once per occurrence. Payment remarks are shown as
        // bullets and order-summary remarks are not.
        for (remarkInfo in remarkInfoList) {
            when (remarkInfo.id) {
                "Payment" -> {
                    val paymentRemarkContent = CaptionGroupView.ContentConfig(
                        contentList = remarkInfo.remarkList.map { it.text },
                        isBulletList = true
                    )
                    view.onBindPaymentRemark(paymentRemarkContent)
                }
                "Order_Summary" -> {
                    val orderRemarkContent = CaptionGroupView.ContentConfig(
                        contentList = remarkInfo.remarkList.map { it.text },
                        isBulletList = false
                    )
                    view.onBindOrderRemark(orderRemarkContent)
                }
            }
        }
    }

    private fun processStatusData() {
        // Only the two known icon strings map to a status type; anything else throws, and init
        // catches the exception.
        val statusType = when (order.statusIconType) {
            "success" -> TripDomesticOrderSuccessStatusType.SUCCESS
            "confirmed" -> TripDomesticOrderSuccessStatusType.CONFIRM
            else -> throw IllegalArgumentException("status icon is invalid: ${order.statusIconType}")
        }
        val status = TripDomesticOrderSuccessStatusView.Status(statusType, order.statusText, order.statusNote)
        view.onBindStatus(status)
    }

    /**
     * Empty titles or contents are shown as "-". A row gets a tooltip only when its title equals
     * the fixed string below and an Order_No remark group exists; that group's lines are joined
     * with newlines. Otherwise the remark is empty.
     */
    private fun List<TripDomesticOrderSuccessTextInfo>.toLabeledContent(): List<TripDomesticOrderSuccessFieldDisplayView.LabeledContent> {
        return map { info ->
            val tooltip = order.remarkInfoList.find {
                it.id == "Order_No" && info.title == "訂單編號"
            }?.remarkList?.joinToString("\n") { remark -> remark.text }.orEmpty()

            TripDomesticOrderSuccessFieldDisplayView.LabeledContent(
                label = info.title.ifEmpty { "-" },
                content = info.content.ifEmpty { "-" },
                remark = tooltip
            )
        }
    }
}
