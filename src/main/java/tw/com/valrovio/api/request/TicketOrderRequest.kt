/*
 * Carries a shopping-cart mode and its fare items, both as Gson-mapped JSON fields and as an
 * Android Parcelable. The cart is written as a size count followed by each item's own parcel form,
 * and it is read back in that same order.
 */
package tw.com.valrovio.api.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TicketOrderRequest(
        @SerializedName(value = "Account_Type")
        var shoppingCartMode: String,
        @SerializedName(value = "ShoppingCart_List")
        var shoppingCartList: List<TicketOrderRequestFareItem>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shoppingCartMode)
        // The count comes first so the reader knows how many items to rebuild, and reading must
        // mirror this order exactly.
        dest.writeInt(shoppingCartList.size)
        shoppingCartList.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<TicketOrderRequest> {
        override fun createFromParcel(parcel: Parcel): TicketOrderRequest {
            // A null string in the parcel at this point throws.
            val shoppingCartMode = parcel.readString()!!
            val shoppingCartListSize = parcel.readInt()
            val shoppingCartList = ArrayList<TicketOrderRequestFareItem>(shoppingCartListSize)
            (0 until shoppingCartListSize).forEach {
                shoppingCartList += TicketOrderRequestFareItem.CREATOR.createFromParcel(parcel)
            }
            return TicketOrderRequest(shoppingCartMode, shoppingCartList)
        }

        override fun newArray(size: Int): Array<TicketOrderRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketOrderRequest> = Creator()
    }
}
