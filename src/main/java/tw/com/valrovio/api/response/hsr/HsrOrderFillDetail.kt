/*
 * Carries contact details, three lists and a price read from JSON; Gson binds each property by its
 * annotated key, so Kotlin names may change but keys may not.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

/**
 * Price stays a String here; callers parse it before any arithmetic.
 */
data class HsrOrderFillDetail(
    @SerializedName("Customer_Name")
    val userName: String,
    @SerializedName("Customer_Idno")
    val userIdNumber: String,
    @SerializedName("Email_Address")
    val userEmail: String,
    @SerializedName("Mobile_No")
    val phoneNumber: String,
    @SerializedName("Phone_Zone")
    val telephoneZone: String,
    @SerializedName("Phone_No")
    val telephoneNumber: String,
    @SerializedName("Phone_Ext")
    val phoneExt: String,
    @SerializedName("Pax_List")
    val usuallyPassengerList: List<HsrOrderPassenger>,
    @SerializedName("VisaType_List")
    val documentTypeList: List<HsrOrderDocumentType>,
    @SerializedName("TicketPax_List")
    val ticketNoList: List<HsrOrderTicketNo>,
    @SerializedName("Order_Retail_Price")
    val price: String
)
