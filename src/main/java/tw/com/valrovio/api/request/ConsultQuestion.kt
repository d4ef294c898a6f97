/*
 * Collects the fields of a customer consultation request, each written by Gson under its
 * SerializedName key.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

/**
 * All properties but consultType are lateinit, so each must be assigned before Kotlin code reads
 * it; reading an unassigned one throws UninitializedPropertyAccessException.
 */
class ConsultQuestion {
    @SerializedName("Customer_Name")
    lateinit var customerName: String

    @SerializedName("Email_Address")
    lateinit var emailAddress: String

    @SerializedName("Mobile_No")
    lateinit var mobileNo: String

    @SerializedName("Phone_No")
    lateinit var phoneNo: String

    /**
     * This is the only nullable property, with a null default, so it may be left unset.
     */
    @SerializedName("Consult_Type")
    var consultType: String? = null
    // BookingQuestionType value or null

    @SerializedName("Consult_Value")
    lateinit var consultValue: String
    // 非BOOKING_HELP則是直接繼承 ProductNatureDesc 或 這裡提供的值

    @SerializedName("Group_Code")
    lateinit var groupCode: String
    // 座號代碼, 任意話題詢問攜帶訂單編號為空白

    @SerializedName("Product_No")
    lateinit var productNo: String
    // 產品編號, 任意話題詢問攜帶訂單編號為空白

    @SerializedName("Sales_User")
    lateinit var salesUser: String
    // 任意話題詢問攜帶訂單編號為空白

    @SerializedName("Order_No")
    lateinit var orderNo: String
    // 當詢問任意話題時, 有訂單編號則填入並顯示對應產品資訊, 當詢問訂單狀況沒有訂單編號要能夠選擇GroupCode, ProductNo, SalesUser

    @SerializedName("Consult_Content")
    lateinit var consultContent: String

    /**
     * Even the empty value must be assigned, since a lateinit property cannot stay unassigned when
     * read.
     */
    @SerializedName("Contact_Value")
    lateinit var contactValue: String
    // BOOKING_HELP固定空字串, SOOTHINGS_QUESTION則是使用者輸入的值
}
