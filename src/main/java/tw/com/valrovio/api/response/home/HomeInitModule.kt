/*
 * Gson model for one module in the home init payload, holding its text, remark and two item lists.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

/**
 * The lists are non-nullable in Kotlin, but Gson can still leave them null.
 */
data class HomeInitModule(
    @SerializedName("Module_Text") val moduleText: String,
    @SerializedName("Module_Remark") val moduleRemark: String,
    @SerializedName("ModuleItem_List") val moduleList: List<HomeInitItem>,
    @SerializedName("DM_ModuleItem_List") val dmAModuleList: List<HomeInitDmAModule>
)
