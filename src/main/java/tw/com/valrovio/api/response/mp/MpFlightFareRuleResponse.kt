/*
 * Holds the fare rule entries and an error message, and is Parcelable so the whole reply can be
 * put in a Bundle.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import tw.com.valrovio.api.response.BaseResponse

@Parcelize
data class MpFlightFareRuleResponse(
    @SerializedName("RuleInfo_List") val ruleInfoList: ArrayList<RuleInfo>,
    @SerializedName("Error_Message") val errorMessage: String
) : BaseResponse(), Parcelable
