/*
 * Carries a title, an optional notice and an optional list of input fields read by Gson, and
 * flattens them into a Parcel. writeToParcel and Creator.createFromParcel must agree on one
 * layout. It is the title string, then a 0/1 flag before an inline DynamicNotice, then a 0/1 flag
 * followed by a count and each InputField in turn. Changing one side alone shifts every later
 * read.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DynamicFields(
    @SerializedName("Dynamic_Title") val dynamicTitle: String,
    @SerializedName("Dynamic_Notice") val dynamicNotice: DynamicNotice?,
    @SerializedName("Fields") val fields: List<InputField>?,
) : Parcelable {
    class Creator : Parcelable.Creator<DynamicFields> {
        override fun createFromParcel(parcel: Parcel) = DynamicFields(
            dynamicTitle = parcel.readString()!!,
            dynamicNotice = DynamicNotice.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
            fields = when (parcel.readInt()) {
                // A zero flag means the list was null. An empty list is written as flag 1 and
                // count 0, and it comes back as an empty list, not null.
                0 -> null
                else -> parcel.readInt().let { count ->
                    ArrayList<InputField>(count).apply {
                        repeat(count) { add(InputField.CREATOR.createFromParcel(parcel)) }
                    }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<DynamicFields>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicFields> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dynamicTitle)
        when (dynamicNotice) {
            null -> dest.writeInt(0)
            else -> dest.writeInt(1).also { dynamicNotice.writeToParcel(dest, flags) }
        }
        when (fields) {
            null -> dest.writeInt(0)
            else -> dest.writeInt(1).also {
                dest.writeInt(fields.size)
                fields.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }
}
