/*
 * Holds a rule's description and title from JSON and flattens both strings into a Parcel for
 * passing between Android components.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rule(@SerializedName("Rule_Desc") val content: String,
                @SerializedName("Rule_Title") val title: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // Content is written before title, and the Creator gives the first string it reads to
        // content, so this order and the Creator's must stay matched.
        dest.writeString(content)
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<Rule> {
        override fun createFromParcel(source: Parcel): Rule =
                Rule(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<Rule?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rule> = Creator()
    }
}
