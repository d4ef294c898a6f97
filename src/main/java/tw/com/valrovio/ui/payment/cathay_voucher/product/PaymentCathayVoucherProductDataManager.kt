/*
 * Keeps the product list as a StateFlow that observers collect. init fills it from the init
 * response, mergeVouchersToProducts folds a newer product list into it, and hasNewVoucher reads
 * the current value.
 */
package tw.com.valrovio.ui.payment.cathay_voucher.product

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tw.com.valrovio.api.response.payment.PaymentCathayVoucherInitResponse
import tw.com.valrovio.ui.payment.cathay_voucher.DetailItemToModelList

class PaymentCathayVoucherProductDataManager {
    data class ProductModel(
        val id: Int,
        val detailList: List<DetailModel>,
        val voucherList: List<VoucherModel>,
        val usedCount: Int,
        val availableCount: Int,
        val isVoucherAddable: Boolean,
    ) {
        /**
         * Holds only a title and content pair for display.
         */
        data class DetailModel(
            val title: String,
            val content: String,
        )

        /**
         * isEditable marks a voucher the user can still change; the merge keeps only vouchers
         * where this is false and replaces all others.
         */
        data class VoucherModel(
            val code: String,
            val discount: String,
            val isEditable: Boolean,
        )
    }

    private val _productList = MutableStateFlow<List<ProductModel>>(emptyList())
    val productList: StateFlow<List<ProductModel>> = _productList.asStateFlow()

    fun init(detailList: List<PaymentCathayVoucherInitResponse.DetailItem>) {
        _productList.value = detailList.DetailItemToModelList().toMutableList()
    }

    /**
     * Iterates over the current list, so a product that appears only in newProductList is ignored.
     */
    fun mergeVouchersToProducts(newProductList: List<ProductModel>) {
        _productList.update { productList ->
            productList.map { product ->
                val newProduct = newProductList.first { it.id == product.id }
                ProductModel(
                    id = newProduct.id,
                    detailList = product.detailList,
                    voucherList = product.voucherList.filter { !it.isEditable }
                        .plus(newProduct.voucherList.map {
                            ProductModel.VoucherModel(
                                code = it.code,
                                discount = it.discount,
                                isEditable = it.isEditable,
                            )
                        }),
                    usedCount = newProduct.usedCount,
                    availableCount = newProduct.availableCount,
                    isVoucherAddable = newProduct.isVoucherAddable,
                )
            }
        }
    }

    fun hasNewVoucher(): Boolean {
        // True if any product holds an editable voucher; an empty product list gives false.
        return _productList.value.any { product -> product.voucherList.any { it.isEditable } }
    }
}
