/*
 * Carries the same six passenger keys as MemberPaxInsertRequest, with Data_No added first. Gson
 * serializes each property under its annotated key.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

/**
 * dataNo is typed as a String rather than a number, so Gson writes Data_No as a quoted JSON string
 * value.
 */
data class MemberPaxModifyRequest(@SerializedName("Data_No") var dataNo: String,
                                  @SerializedName("Pax_Name") var paxName: String,
                                  @SerializedName("Pax_Idno") var paxIdNo: String,
                                  @SerializedName("Pax_Gender") var paxGender: String,
                                  @SerializedName("Pax_Birthday") var paxBirthday: String,
                                  @SerializedName("Passport_Sure_Name") var passportSureName: String,
                                  @SerializedName("Passport_Given_Name") var passportGivenName: String)
