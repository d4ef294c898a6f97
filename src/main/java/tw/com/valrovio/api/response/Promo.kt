/*
 * Holds a promotion that Gson parses and that is Parcelable so it can be passed between Android
 * components. writeToParcel writes three strings and then a presence flag for sales, and Creator
 * reads them back in that same order, so the two must change together.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.tour_group.PromoSales

data class Promo(
        @SerializedName("Promo_Code")
        val code: String,
        @SerializedName("Promo_Name")
        val name: String,
        @SerializedName("Promo_Discount")
        val discount: String,
        @SerializedName("Sales")
        val sales: PromoSales?
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Promo> = Creator()
    }

    class Creator : Parcelable.Creator<Promo> {
        override fun createFromParcel(parcel: Parcel): Promo = Promo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PromoSales.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Promo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(name)
        writeString(discount)
        if (sales == null) writeInt(0)
        else {
            writeInt(1)
            sales.writeToParcel(dest, flags)
        }
    }
}
