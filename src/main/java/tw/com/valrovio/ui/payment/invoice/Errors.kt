/*
 * Holds one input error, read from Gson JSON keys Input_Name and Error_Message.
 */
package tw.com.valrovio.ui.payment.invoice

import com.google.gson.annotations.SerializedName

data class Errors (
    @SerializedName("Input_Name")
    val inputName: String,
    @SerializedName("Error_Message")
    val errorMessage: String
)
