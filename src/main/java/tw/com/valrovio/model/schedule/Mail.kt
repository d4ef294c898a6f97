/*
 * Gson maps the JSON key Mail_Address onto this single address.
 */
package tw.com.valrovio.model.schedule

import com.google.gson.annotations.SerializedName

data class Mail constructor (

        @SerializedName("Mail_Address")
        var mailAddress: String
)
