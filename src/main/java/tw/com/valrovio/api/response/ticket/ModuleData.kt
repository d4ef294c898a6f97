/*
 * Pairs a group name with its Module list from the JSON.
 */
package tw.com.valrovio.api.response.ticket

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.ticket.Module

/**
 * Both fields are non-null types, unlike the nullable Ecommerce fields.
 */
data class ModuleData(
    @SerializedName("Group_Name") val groupName: String,
    @SerializedName("Module_List") val moduleList: List<Module>
)
