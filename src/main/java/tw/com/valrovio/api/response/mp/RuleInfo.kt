/*
 * Groups a list of Rule records under a type string read from JSON with Gson. In its Parcelable
 * form it writes the rule count, then each Rule through Rule.writeToParcel, then the type. Creator
 * rebuilds the rules through Rule.CREATOR before it reads the type.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RuleInfo(@SerializedName("Rule_List") val ruleList: List<Rule>,
                    @SerializedName("Rule_Types") val type: String):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // The count marks where the rule records end. With 3 rules, the reader takes three Rule
        // records and then reads the type string.
        dest.writeInt(ruleList.size)
        for (rule in ruleList) { rule.writeToParcel(dest, flags) }
        dest.writeString(type)
    }

    class Creator : Parcelable.Creator<RuleInfo> {
        override fun createFromParcel(source: Parcel): RuleInfo {
            val size = source.readInt()
            val ruleList = ArrayList<Rule>(size)
            for (i in 0 until size) {
                ruleList.add(Rule.CREATOR.createFromParcel(source))
            }
            return RuleInfo(ruleList, source.readString()!!)
        }

        override fun newArray(size: Int): Array<RuleInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RuleInfo> = Creator()
    }
}
