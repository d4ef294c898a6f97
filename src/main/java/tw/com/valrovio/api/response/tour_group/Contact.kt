/*
 * Holds a title with an optional list of emergency contacts, made Parcelable for passing between
 * Android components. writeToParcel writes the title, then a 1 or 0 flag for whether the list
 * exists, then the size and each entry. createFromParcel reads the same sequence back.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("Title")
    val title: String,

    @SerializedName("EmergencyContactDetail")
    val contactList: List<EmergencyContactData>?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(data: Parcel, flag: Int) {
        data.writeString(title)
        // A list that is present but empty writes 1 and then 0, so it comes back empty rather than
        // null.
        contactList?.let { contactList ->
            data.writeInt(1)
            data.writeInt(contactList.size)
            contactList.forEach {
                it.writeToParcel(data, flag)
            }
        } ?: data.writeInt(0)
    }

    class Creator : Parcelable.Creator<Contact> {
        override fun createFromParcel(data: Parcel) = Contact(
            data.readString()!!,
            // A leading 0 marks a null list
            if (data.readInt() == 0) null else arrayListOf<EmergencyContactData>().apply {
                // Reads the count that follows the flag, then one entry per count.
                repeat(data.readInt()) {
                    add(EmergencyContactData.CREATOR.createFromParcel(data))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<Contact>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = Creator()
    }
}
