/*
 * Carries one push identifier, sent under Push_Id.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class FirebaseToken() {
    /**
     * This is lateinit, so set it before reading it.
     */
    @SerializedName("Push_Id")
    lateinit var pushId: String
}
