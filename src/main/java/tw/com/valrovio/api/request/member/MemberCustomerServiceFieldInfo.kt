package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.member.MemberCustomerServiceKeyValue

/**
 * Key
 * Content
 * Extend_Text
 */
data class MemberCustomerServiceFieldInfo(
    @SerializedName("Key")
    val key: String,

    @SerializedName("Content")
    val content: String,

    @SerializedName("Extend_Text") val detailList: List<MemberCustomerServiceKeyValue>,

    )
