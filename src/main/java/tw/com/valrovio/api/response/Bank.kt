/*
 * One bank parsed by Gson, with its code, its name and its installment plans read from
 * InstallmentInformation_List.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class Bank(
        @SerializedName("Bank_Idno")
        val code: String,
        @SerializedName("Bank_Name")
        val name: String,
        @SerializedName("InstallmentInformation_List")
        val planList: List<BankPlan>
)
