/*
 * Reply to a save: EInvoicePresenter reads isSave to choose success or failure and passes errors
 * to the view only when isSave is false.
 */
package tw.com.valrovio.ui.payment.invoice

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class EInvoiceSaveResponse(

    /**
     * 訂單編號
     */
    @SerializedName("Order_No")
    val orderNo: Int,

    /**
     * 存檔是否成功
     */
    @SerializedName("Is_Save")
    val isSave: Boolean,

    /**
     * 錯誤訊息
     */
    @SerializedName("Errors")
    val errors: List<Errors>

): BaseResponse()
