/*
 * A search value plus a list of inputs, which Gson writes under Search_Value and Input_Data.
 */
package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

data class MemberDataRequest(

  @SerializedName("Search_Value") val searchValue: String,

  @SerializedName("Input_Data") val inputData: List<MemberDataInput>

)
