/*
 * Gson request body for a card payment authorization. It carries the order number, the passengers
 * covered, partial card digits and the prime, invoice and mail receiver details, the payment
 * method and bank, and the holder's contact data. Each property is written under the JSON key in
 * its @SerializedName, so renaming a property leaves the wire format unchanged.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class PaymentAuth {

    @SerializedName("Order_No")
    var orderNo: Int? = null

    /**
     * The lateinit properties have no default, and reading one from Kotlin before it is assigned
     * throws UninitializedPropertyAccessException, so callers must set each one first.
     */
    @SerializedName("Pax_List")
    lateinit var paxList: List<PaymentPax>

    @SerializedName("CardNo_Front_Six")
    lateinit var cardFirstSixCode: String

    @SerializedName("CardNo_Last_Four")
    lateinit var cardLastFourCode: String

    @SerializedName("Prime")
    lateinit var primeCode: String

    @SerializedName("Invoice_Idno")
    lateinit var invoiceIdno: String

    @SerializedName("Invoice_Title")
    lateinit var invoiceTitle: String

    @SerializedName("Receiver_Name")
    lateinit var receiverName: String

    @SerializedName("Receiver_Title")
    lateinit var receiverTitle: String

    @SerializedName("Mail_City")
    lateinit var receiverCity: String

    @SerializedName("Mail_Town")
    lateinit var receiverTown: String

    @SerializedName("Mail_Address")
    lateinit var receiverAddress: String

    @SerializedName("Zip_Code")
    lateinit var receiverZipCode: String

    @SerializedName("Receiver_Unit")
    lateinit var receiverUnit: String

    @SerializedName("Delivery_Code")
    lateinit var deliveryCode: String

    @SerializedName("Pay_By_Code")
    lateinit var paymentMethodKey: String

    @SerializedName("Bank_Idno")
    lateinit var bankKey: String

    /**
     * This is nullable like orderNo and paymentAmount, so it stays null until a caller assigns it.
     */
    @SerializedName("Installment_Nos")
    var paymentPlanKey: Int? = null

    @SerializedName("English_Holder_Name")
    lateinit var cardHolderEnglishName: String

    @SerializedName("Payment_Amount")
    var paymentAmount: Int? = null

    @SerializedName("Holder_Name")
    lateinit var cardHolderName: String

    @SerializedName("Holder_Email")
    lateinit var cardHolderEmail: String

    @SerializedName("Holder_Mobile")
    lateinit var cardHolderMobile: String

    @SerializedName("Apply_Mark")
    var applyMark: Boolean = false

    /**
     * This defaults to true while applyMark defaults to false, so both flags hold a value even if
     * never set.
     */
    @SerializedName("IsTappay_Mark")
    var isTapPay: Boolean = true

    /**
     * This starts as an empty list, so the key is sent as an empty array when no affiliate codes
     * are added.
     */
    @SerializedName("Affiliate_Code_List")
    var affiliateCodeList: List<AffiliateCode> = mutableListOf()

    @SerializedName("ProxySwipe_Note")
    var payerWarmingMsg: String = ""
}
