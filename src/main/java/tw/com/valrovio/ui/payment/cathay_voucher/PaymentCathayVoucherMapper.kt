/*
 * Turns voucher API responses into ProductModel lists, then into product-view UiState lists or
 * CathayVoucherData request payloads, and turns an alert response into the confirm dialog's
 * UiState. Init-response vouchers are built with their third flag false and using-response
 * vouchers with it true. Only vouchers whose isEditable is true go into a request, so this flag
 * decides which codes get sent back.
 */
package tw.com.valrovio.ui.payment.cathay_voucher

import tw.com.valrovio.api.request.payment.common.CathayVoucherData
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherAlertResponse
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherInitResponse
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherUsingResponse
import tw.com.valrovio.ui.payment.cathay_voucher.dialog.PaymentCathayVoucherConfirmDialog
import tw.com.valrovio.ui.payment.cathay_voucher.product.PaymentCathayVoucherProductDataManager.ProductModel
import tw.com.valrovio.ui.payment.cathay_voucher.product.PaymentCathayVoucherProductView

/**
 * Private aliases shorten the nested response type names and are visible only inside this file.
 */
private typealias DetailItemResponse = PaymentCathayVoucherInitResponse.DetailItem
private typealias PaxItemResponse = PaymentCathayVoucherUsingResponse.PaxItem

/**
 * Each init detail line keeps its pax header/content pairs and all of its voucher codes with their
 * discounts, one ProductModel per line in the same order.
 */
fun List<DetailItemResponse>.DetailItemToModelList() =
    map {
        ProductModel(
            id = it.lineNo,
            detailList = it.paxDataList.map { data ->
                ProductModel.DetailModel(data.header, data.content)
            },
            voucherList = it.voucherDetailList.map { code ->
                ProductModel.VoucherModel(code.voucherCode, code.voucherDiscount, false)
            },
            usedCount = it.usedNumber,
            availableCount = it.availableNumber,
            isVoucherAddable = it.buttonMark,
        )
    }

/**
 * Each pax line gets an empty detail list, since only its currentRedeem vouchers are carried over;
 * usedNumber, availableNumber and buttonMark map as in the init conversion.
 */
fun List<PaxItemResponse>.PaxItemToModelList() =
    map {
        ProductModel(
            id = it.lineNo,
            detailList = listOf(),
            voucherList = it.currentRedeem.map { code ->
                ProductModel.VoucherModel(code.voucherCode, code.discountAmount, true)
            },
            usedCount = it.usedNumber,
            availableCount = it.availableNumber,
            isVoucherAddable = it.buttonMark,
        )
    }

fun List<ProductModel>.toUiStateList() =
    map { model ->
        PaymentCathayVoucherProductView.UiState(
            id = model.id,
            detailList = model.detailList.map {
                PaymentCathayVoucherProductView.UiState.DetailItem(it.title, it.content)
            },
            voucherList = model.voucherList.map {
                PaymentCathayVoucherProductView.UiState.VoucherItem(it.code, it.discount, it.isEditable)
            },
            usedCount = model.usedCount,
            availableCount = model.availableCount,
            isAddVoucherEnabled = model.isVoucherAddable,
        )
    }

/**
 * Every model yields one entry, even if its filtered list ends up empty. Example: editable A,
 * editable B and non-editable C with withOutVoucherCode B give the codes [A].
 */
fun List<ProductModel>.toVoucherDataRequestList(withOutVoucherCode: String? = null) =
    map { model ->
        CathayVoucherData(model.id,
            model.voucherList.filter { it.isEditable && it.code != withOutVoucherCode }
                .map { CathayVoucherData.VoucherCode(it.code) }
        )
    }

/**
 * Arguments are positional: voucherNo fills voucherCount, and each remark keeps only its text.
 */
fun PaymentCathayVoucherAlertResponse.toUiState() =
    PaymentCathayVoucherConfirmDialog.UiState(voucherNo,
        currentReceivable,
        totalRedeemAmount,
        newCurrentReceivable,
        remark.map { it.text }
    )
