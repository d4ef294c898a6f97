/*
 * Holds the body of an order submission; Gson writes each property under the key named in its
 * SerializedName annotation. Travelers, shopping-cart fare items and exchange entries go out as
 * nested lists. Contact, phone, delivery, receiver, promo and sales values go out as flat strings.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

/**
 * A lateinit property that is read in Kotlin before it is assigned throws
 * UninitializedPropertyAccessException, but Gson reads the backing field by reflection and sees it
 * as null.
 */
class TicketOrderSendOrderRequest {
  @SerializedName("PaxList_List")
  lateinit var paxList: List<TicketOrderTravelersRequest>

  @SerializedName("Contact_Address")
  lateinit var contactAddress: String

  @SerializedName("Contact_Country")
  lateinit var contactCountry: String

  @SerializedName("Contact_Email")
  lateinit var contactEmail: String

  @SerializedName("Contact_Town")
  lateinit var contactTown: String

  @SerializedName("ShoppingCart_List")
  lateinit var shoppingCartList: List<TicketOrderRequestFareItem>

  /**
   * The property name says cart mode, yet its value is written under the Account_Type key.
   */
  @SerializedName("Account_Type")
  lateinit var shoppingCartMode: String

  @SerializedName("Mobile_No")
  lateinit var mobileNo: String

  @SerializedName("Order_Request")
  lateinit var orderRequest: String

  @SerializedName("Phone_Ext")
  lateinit var phoneExt: String

  @SerializedName("Phone_No")
  lateinit var phoneNo: String

  @SerializedName("Phone_Zone")
  lateinit var phoneZone: String

  @SerializedName("Delivery_Value")
  lateinit var deliveryValue: String

  @SerializedName("Zip_Code")
  lateinit var zipCode: String

  @SerializedName("Receive_User")
  lateinit var receiveUser: String

  @SerializedName("Receive_Phone")
  lateinit var receivePhone: String

  @SerializedName("Email_Address")
  lateinit var emailAddress: String

  @SerializedName("Promo_Code")
  lateinit var promoCode: String

  @SerializedName("Sales_User")
  lateinit var salesUser: String

  /**
   * Starts at 0 rather than null, so it is sent as 0 unless a caller changes it.
   */
  @SerializedName("Coins_Number")
  var coinsNumber: Int? = 0

  @SerializedName("Exchange_List")
  lateinit var exchangeList: List<ExchangeKeyValue>
}
