/*
 * One named group and the Module objects it contains, each read from its own JSON key.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.ticket.Module

data class ModuleData(
    @SerializedName("Group_Name")
    val groupName: String,
    @SerializedName("Module_List")
    val moduleList: List<Module>
)
