/*
 * Holds the hotel price-detail reply: Gson fills each property from the JSON key named in its
 * SerializedName annotation, and Parcelize generates the Parcelable code so the whole reply can be
 * passed between Android components as a Parcel.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.Promo
import tw.com.valrovio.api.response.cola_coin.ColaCoin

/**
 * Parcelize writes and reads only the primary-constructor properties below, in this order, so
 * every nested type here, including the list elements, must itself be parcelable. Any state held
 * by BaseResponse is outside this constructor and is not carried in the parcel. Properties typed
 * with a question mark may arrive as null.
 */
@Parcelize
data class HotelPriceDetailResponse(
    @SerializedName("Alert_Mark")
    val alertMark: Boolean,
    @SerializedName("Alert_Message")
    val alertMessage: String?,
    @SerializedName("Buyer_Info")
    val buyerInfo: BuyerInfo?,
    @SerializedName("Check_In_Info")
    val checkInInfo: CheckInInfo?,
    @SerializedName("Contact")
    val contactList: List<Contact>,
    @SerializedName("Hotel_Order_Info")
    val hotelOrderInfo: HotelOrderInfo?,
    @SerializedName("Key_List")
    val hotelKeyList: List<HotelKey>?,
    @SerializedName("Note_Text")
    val noteTextList: List<NoteText>,
    @SerializedName("Notice_Link")
    val noticeLink: String,
    @SerializedName("Other_Request")
    val otherRequest: OtherRequirement,
    @SerializedName("Price_Info")
    val priceInfo: PriceInfo?,
    @SerializedName("Product_Note")
    val productNote: String,
    @SerializedName("Product_Note2")
    val productNote2: String,
    @SerializedName("Promotion_Error_Message")
    val promotionErrorMessage: String,
    @SerializedName("Promotion_Mark")
    val promotionMark: Boolean,
    @SerializedName("Promotion_Note")
    val promotionNote: String,
    @SerializedName("Order_Note")
    val orderNote: String,
    @SerializedName("Title_Remark")
    val titleRemark: String,
    @SerializedName("Promo_List")
    val promoList: List<Promo>,
    @SerializedName("PromoNote_Url")
    val promoNoteUrl: String,
    @SerializedName("ColaCoin")
    val colaCoin: ColaCoin?,
    @SerializedName("GA4")
    val hotelGA4Param: HotelGA4Param?
) : BaseResponse(), Parcelable
