/*
 * Gson fills moduleList from the "Module_List" array; other fields come from BaseResponse.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.ticket.Module

data class ModuleResponse(
  @SerializedName("Module_List")
  val moduleList: List<Module>
) : BaseResponse()
