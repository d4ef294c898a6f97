/*
 * Carries an order result mapped from JSON by Gson, and flattens it into an Android Parcel so it
 * can pass between components. The Parcel holds no field names, so writeToParcel and
 * createFromParcel must handle the fields in the same sequence. Nested WarningInfo, Product,
 * OrderPriceDetail and GA4 parameters are written and read inline through their own writeToParcel
 * and CREATOR.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderOk(
    @SerializedName("WarningInfo") val warningInfo: WarningInfo,
    @SerializedName("Order_Status_Notice") val orderStatusNotice: String,

    @SerializedName("Product") val product: Product,

    @SerializedName("PriceDetail") val orderPriceDetail: OrderPriceDetail,
    @SerializedName("Price_Remark") val priceRemark: String,

    @SerializedName("SalesData") val salesData: List<String>,
    @SerializedName("Order_Remark") val orderRemark: String,
    @SerializedName("Pay_Mark") val payMark: Boolean,
    @SerializedName("GA4") val tourGroupGA4Param: TourGroupGA4Param?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        warningInfo.writeToParcel(this, flags)
        writeString(orderStatusNotice)
        product.writeToParcel(this, flags)
        orderPriceDetail.writeToParcel(this, flags)
        writeString(priceRemark)
        writeStringList(salesData)
        writeString(orderRemark)
        // The boolean is stored as 1 or 0, and any nonzero int reads back as true.
        writeInt(if (payMark) 1 else 0)
        // A presence flag precedes the optional GA4 parameters
        if (tourGroupGA4Param == null) {
            writeInt(0)
        } else {
            writeInt(1)
            tourGroupGA4Param.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderOk> {
        override fun createFromParcel(source: Parcel): OrderOk = with(source) {
            // The arguments are evaluated left to right to match the write order. The GA4 presence
            // int is read first, and the nested object only when that int is nonzero.
            return OrderOk(
                WarningInfo.CREATOR.createFromParcel(this),
                readString()!!,
                Product.CREATOR.createFromParcel(this),
                OrderPriceDetail.CREATOR.createFromParcel(this),
                readString()!!,
                createStringArrayList()!!,
                readString()!!,
                readInt() != 0,
                if (readInt() == 0) null else TourGroupGA4Param.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderOk>(size)
    }
}
