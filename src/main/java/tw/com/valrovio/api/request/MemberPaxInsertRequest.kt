/*
 * Holds one passenger record to be sent as JSON. Gson writes each property under the key in its
 * SerializedName annotation, not under its Kotlin name.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String, so Kotlin callers must supply all six values.
 */
data class MemberPaxInsertRequest(@SerializedName("Pax_Name") var paxName: String,
                                  @SerializedName("Pax_Idno") var paxIdNo: String,
                                  @SerializedName("Pax_Gender") var paxGender: String,
                                  @SerializedName("Pax_Birthday") var paxBirthday: String,
                                  @SerializedName("Passport_Sure_Name") var passportSureName: String,
                                  @SerializedName("Passport_Given_Name") var passportGivenName: String)
