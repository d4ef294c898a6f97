/*
 * Holds one hotel's detail payload, which Gson fills from JSON using each SerializedName key, on
 * top of the fields inherited from BaseResponse.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/**
 * Only hotelGA4Param is nullable; the other properties are non-null, so callers read the links,
 * image, promotion and remark lists, tracking flag and number without null checks.
 */
data class HotelDetailResponse(
    @SerializedName("Bank_No_Rate_Link")
    val bankNoRateLink: String,
    @SerializedName("Hotel_Information")
    val hotelInformation: HotelInformation,
    @SerializedName("Hotel_Share_Link")
    val hotelShareLink: String,
    @SerializedName("Img_List")
    val imageUrlList: List<ImageUrl>,
    @SerializedName("Trace_Mark")
    val isTraced: Boolean,
    @SerializedName("Promotion_List")
    val promotionList: List<Promotion>,
    @SerializedName("Remark_List")
    val remarkList: List<Remark>,
    @SerializedName("Room_Style_Link")
    val roomStyleLink: String,
    @SerializedName("Trace_No")
    val traceNo: Int,
    @SerializedName("CreditCard_Title")
    val creditCardTitle: String,
    @SerializedName("Hotel_Price_Remark")
    val priceRemark: String,
    @SerializedName("GA4")
    val hotelGA4Param: HotelGA4Param?
) : BaseResponse()
