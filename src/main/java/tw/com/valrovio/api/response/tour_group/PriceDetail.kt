/*
 * Price breakdown that Gson fills from the annotated JSON keys and that can be passed through an
 * Android Parcel. writeToParcel and Creator.createFromParcel must keep the same field order and
 * encoding. Lists are prefixed by their count, nullable objects by a 0/1 flag, and booleans are
 * written as ints.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/** 价格细节 */
data class PriceDetail(
    /** 价格细节列表 */
    @SerializedName("Price_Detail_List")
    val priceDetailList: List<PriceDetailItem>,
    /** 特惠活动名称 */
    @SerializedName("Promo_Discount_Name")
    val promoDiscountName: String,
    /** 特惠活动优惠 */
    @SerializedName("Promo_Discount")
    val promoDiscount: String,
    /** APP限定优惠 */
    @SerializedName("App_Promo_Mark")
    val appPromoMark: Boolean,
    /** APP限定优惠 */
    @SerializedName("AppPromoDetail")
    val appPromoDetail: AppPromoDetail?,
    /** 扣除优惠后总金额 */
    @SerializedName("Total_Price")
    val totalPrice: String,
    /** 【可用】可得枽币 */
    @SerializedName("ColaCoin_Mark")
    val colaCoinMark: Boolean,
    /** 【可用】枽币折抵 */
    @SerializedName("ColaCoin_Discount")
    val colaCoinDiscount: String,
    /** 【可用】枽币使用方式 */
    @SerializedName("Coins_Redeem_Mode")
    val coinsRedeemMode: String,
    /** 【不可用】枽币不可用描述文字 */
    @SerializedName("ColaCoin_Disable_Des")
    val colaCoinDisableDes: String?
) : BaseResponse(), Parcelable {
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count goes first so the reader knows how many item records follow, e.g. 2, then
            // two items.
            writeInt(priceDetailList.size)
            priceDetailList.forEach { it.writeToParcel(this, flags) }
            writeString(promoDiscountName)
            writeString(promoDiscount)
            // Stored as 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (appPromoMark) 1 else 0)
            // A presence flag: 0 means null and nothing more is written, while 1 is followed by
            // the object's own fields.
            if (appPromoDetail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                appPromoDetail.writeToParcel(this, flags)
            }
            writeString(totalPrice)
            writeInt(if (colaCoinMark) 1 else 0)
            writeString(colaCoinDiscount)
            writeString(coinsRedeemMode)
            // Last field and nullable; the reader keeps it nullable instead of applying !!.
            writeString(colaCoinDisableDes)
        }
    }

    class Creator : Parcelable.Creator<PriceDetail> {
        override fun createFromParcel(parcel: Parcel): PriceDetail = with(parcel) {
            // Reads back in the exact write order, using readInt once for the list count, so a
            // count of 0 gives an empty list. A null read for a non-null String field throws
            // NullPointerException through !!.
            PriceDetail(priceDetailList = (0 until readInt()).map {
                PriceDetailItem.CREATOR.createFromParcel(this)
            }, promoDiscountName = readString()!!, promoDiscount = readString()!!, appPromoMark = readInt() != 0, appPromoDetail = if (readInt() == 0) null else AppPromoDetail.CREATOR.createFromParcel(this), totalPrice = readString()!!, colaCoinMark = readInt() != 0, colaCoinDiscount = readString()!!, coinsRedeemMode = readString()!!, colaCoinDisableDes = readString())
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<PriceDetail?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDetail> = Creator()
    }
}
