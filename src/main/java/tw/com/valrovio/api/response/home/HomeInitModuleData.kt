/*
 * Gson model for one group in the home init payload, carrying its id, name, type and list of
 * modules.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class HomeInitModuleData(
    @SerializedName("Group_ID") val groupId: String,
    @SerializedName("Group_Name") val groupName: String,
    @SerializedName("Group_Type") val groupType: String,
    @SerializedName("Module_List") val moduleList: List<HomeInitModule>
)
