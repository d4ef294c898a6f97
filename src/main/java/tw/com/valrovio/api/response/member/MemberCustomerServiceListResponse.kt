/*
 * The listing response extends BaseResponse and nests data as option groups, then consult records,
 * then title entries.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class MemberCustomerServiceListResponse(
    @SerializedName("Option_List")
    val optionList: List<MemberCustomerServiceListOption>,

    ) : BaseResponse()
