/*
 * Holds an order, booking or browsing payload mapped from JSON by Gson, and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor share one field
 * order, so they must be changed together.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * - 訂單內容 / 預訂內容、瀏覽內容
 */
data class Ecommerce(
    /** 交易識別碼 / 交易id */
    @field:SerializedName("transaction_id")
    val transactionId: String?,
    /** 購買總金額 / 總金額 */
    @field:SerializedName("value")
    val purchaseRevenue: Int?,
    /** 運費 / 運費 */
    @field:SerializedName("shipping")
    val shipping: Int?,
    /** 貨幣 / 貨幣 */
    @field:SerializedName("currency")
    val currency: String?,
    /** 優惠券 / 優惠券 */
    @field:SerializedName("coupon")
    val coupon: String?,
    /** 折扣金額 / 折扣金額 */
    @field:SerializedName("coupon_discount")
    val couponDiscount: Int?,
    /** coin幣 / coin幣 */
    @field:SerializedName("cola_coin")
    val colaCoin: Int?,
    /** 訂單 / 商品列表 */
    @field:SerializedName("items")
    val items: List<ProductItem>?,
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them. A 0 flag means null, and no value
     * follows it. Otherwise the next int is the value; for example, shipping 60 arrives as 1, then
     * 60.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<ProductItem>().apply {
            // The count written before the items sets how many ProductItem records are read. A
            // count of 0 gives an empty list, not null.
            repeat(parcel.readInt()) {
                this += (ProductItem.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        // Writes 0 alone for null, or 1 followed by the value, which matches the flag check in the
        // Parcel constructor.
        if (purchaseRevenue == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(purchaseRevenue)
        }
        if (shipping == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(shipping)
        }
        parcel.writeString(currency)
        parcel.writeString(coupon)
        if (couponDiscount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(couponDiscount)
        }
        if (colaCoin == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(colaCoin)
        }
        if (items == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            // Each item writes itself inline. ProductItem's CREATOR must read back exactly what
            // its writeToParcel emits, or every record after it lines up wrongly.
            items.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @field:Suppress("JoinDeclarationAndAssignment")
        @JvmField val CREATOR: Parcelable.Creator<Ecommerce>

        init {
            // Assigned in init and exposed through @JvmField, so Android finds a static CREATOR
            // field when it rebuilds the object.
            CREATOR = object : Parcelable.Creator<Ecommerce> {
                override fun createFromParcel(parcel: Parcel) = Ecommerce(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Ecommerce>(size)
            }
        }
    }
}
