/*
 * Holds the add-on products of a successful order and their total price, filled by Gson and able
 * to be written to a Parcel. writeToParcel writes the product count, then each product, then the
 * price, and CREATOR reads them back in that same order, so the two must change together.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSuccessAddOnInfo constructor(
        @SerializedName("Addon_List")
        val productList: List<TripDomesticOrderSuccessAddOnProduct>,
        @SerializedName("Addon_Total_Price")
        val totalPrice: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many products to rebuild.
        parcel.writeInt(productList.size)
        for (product in productList) {
            product.writeToParcel(parcel, flags)
        }
        parcel.writeString(totalPrice)
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderSuccessAddOnInfo> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderSuccessAddOnInfo {
            return TripDomesticOrderSuccessAddOnInfo(
                    mutableListOf<TripDomesticOrderSuccessAddOnProduct>().also {
                        // readInt runs once, when the range is built and before any product is
                        // read; a count of 2 reads two products next.
                        for (i in 0 until parcel.readInt()) {
                            it.add(TripDomesticOrderSuccessAddOnProduct.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<TripDomesticOrderSuccessAddOnInfo>(size)
    }
}
