/*
 * Holds one tour-group product as Gson parses it from JSON, and lets it travel inside an Android
 * Parcel. writeToParcel and createFromParcel must keep the same field order: order number, title,
 * then each list. The two lists' ProductDetail entries are written inline through ProductDetail's
 * own parcel methods.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("Order_No")
    val orderNo: Int,
    @SerializedName("Product_Name")
    val title: String,
    @SerializedName("Product_Detail_List")
    val productDetailList: List<ProductDetail>,
    @SerializedName("Illustrate_Detail")
    val illustrateDetail: List<ProductDetail>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(orderNo)
        dest.writeString(title)
        // Each list is written as its size followed by its entries, so reading rebuilds the list
        // with List(size), e.g. a size of 2 reads exactly two entries before the next list begins.
        dest.writeInt(productDetailList.count())
        productDetailList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(illustrateDetail.count())
        illustrateDetail.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                orderNo = parcel.readInt(),
                title = parcel.readString()!!,
                productDetailList = List(parcel.readInt()) { ProductDetail.createFromParcel(parcel) },
                illustrateDetail = List(parcel.readInt()) { ProductDetail.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
