/*
 * Immutable snapshot of one room's order input: bed and smoking choices, roomers, lead guest
 * details, and optional dynamic fields.
 */
package tw.com.valrovio.ui.hotel.order

data class RoomData(
    val bedType: String,
    val smokingType: String,
    val roomerList: List<RoomerInput>,
    val leadPaxChineseName: String?,
    val leaderFirstName: String,
    val leaderLastName: String,
    val leadPaxPhoneNumber: String?,
    val leaderGender: String,
    val dynamicFieldList: List<DynamicFieldData>?
)
