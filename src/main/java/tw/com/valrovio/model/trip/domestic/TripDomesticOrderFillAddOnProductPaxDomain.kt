/*
 * A passenger entry for an add-on product that travels between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel form one wire format, so they must keep the same
 * order: the line number, four strings, a nullable buyer-info list and then the selection flag.
 * Adding, removing or reordering a field means changing both sides together, or every later field
 * is read from the wrong position.
 */
package tw.com.valrovio.model.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillBuyerInfo

data class TripDomesticOrderFillAddOnProductPaxDomain(
    val paxLineNo: Int,
    val paxKey: String,
    val quoteType: String,
    val name: String,
    val price: String,
    val otherInfo: List<TripDomesticOrderFillBuyerInfo>?,
    val isSelected: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TripDomesticOrderFillAddOnProductPaxDomain> {
            // Reads fields strictly in the order writeToParcel wrote them; the `!!` calls rely on
            // the four string fields being non-null, which their Kotlin types guarantee on the
            // write side.
            override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillAddOnProductPaxDomain {
                return TripDomesticOrderFillAddOnProductPaxDomain(
                    paxLineNo = parcel.readInt(),
                    paxKey = parcel.readString()!!,
                    quoteType = parcel.readString()!!,
                    name = parcel.readString()!!,
                    price = parcel.readString()!!,
                    otherInfo = parcel.readInt().let {
                        // The flag is 0 when writeToParcel saw a null list, and 1 when a size and
                        // that many elements follow. An empty list therefore round-trips as empty
                        // rather than null.
                        when (it) {
                            0 -> null
                            else -> {
                                val size = parcel.readInt()
                                val buffer: MutableList<TripDomesticOrderFillBuyerInfo> = ArrayList(size)

                                // Each element consumes exactly what its own writeToParcel
                                // produced, so the nested format must stay symmetric too.
                                repeat(size) {
                                    buffer += TripDomesticOrderFillBuyerInfo.CREATOR
                                        .createFromParcel(parcel)
                                }

                                buffer
                            }
                        }
                    },
                    isSelected = parcel.readInt().let {
                        // Any non-zero int reads as true, matching the 0/1 written below.
                        when (it) {
                            0 -> false
                            else -> true
                        }
                    },
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TripDomesticOrderFillAddOnProductPaxDomain>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paxLineNo)
        dest.writeString(paxKey)
        dest.writeString(quoteType)
        dest.writeString(name)
        dest.writeString(price)

        // The presence flag keeps null distinct from an empty list; writing only the size could
        // not tell them apart.
        if (otherInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(otherInfo.size)
            otherInfo.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(
            when (isSelected) {
                false -> 0
                true -> 1
            }
        )
    }
}
