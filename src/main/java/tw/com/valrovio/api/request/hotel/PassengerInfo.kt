/*
 * Describes the lead passenger, bed and smoking choices, and a Pax list as a Gson request body,
 * with JSON names set by SerializedName.
 */
package tw.com.valrovio.api.request.hotel

import com.google.gson.annotations.SerializedName

/**
 * Three fields may be null: the Chinese name, the phone number and the dynamic field list. By
 * default, Gson leaves null fields out of its JSON output.
 */
data class PassengerInfo(

    @SerializedName("Bed_Type")
    val bedType: String,

    @SerializedName("Smoking")
    val smoking: String,

    @SerializedName("Lead_Pax_Chinese_Name")
    val leadPaxChineseName: String?,

    @SerializedName("Lead_Pax_Family_Name")
    val leadPaxFamilyName: String,

    @SerializedName("Lead_Pax_Given_Name")
    val leadPaxGivenName: String,

    @SerializedName("Lead_Pax_Title")
    val leadPaxTitle: String,

    @SerializedName("Lead_Pax_Phone_No")
    val leadPaxPhoneNumber: String?,

    @SerializedName("Pax_List")
    val paxList: List<Pax>,

    @SerializedName("Passenger_Index")
    val passengerIndex: Int,

    @SerializedName("Dynamic_Fields")
    val dynamicFields: List<FieldData>?,
)
