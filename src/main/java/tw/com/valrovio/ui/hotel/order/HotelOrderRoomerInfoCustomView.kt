package tw.com.valrovio.ui.hotel.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.CheckInInfo
import tw.com.valrovio.databinding.CustomViewHotelOrderRoomerInfoBinding
import tw.com.valrovio.databinding.ItemHotelOrderRoomBinding
import tw.com.valrovio.databinding.ItemHotelOrderRoomerBinding
import tw.com.valrovio.databinding.ItemTextInputBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

/**
 * The guests part of the hotel booking form: one block per booked room, built from the order's
 * CheckInInfo (bed type and smoking choices, the room leader's name and title, the Chinese name and
 * phone a Taiwan hotel asks for, the hotel's extra fields, and up to Max_Pax_Number - 1 more guests
 * added by the user). HotelOrderActivity checks the entries through roomDataUIList and builds the
 * order from hotelRoomInfoList.
 */
class HotelOrderRoomerInfoCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding =
        CustomViewHotelOrderRoomerInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /** The views of each room's form, in room order (room n is index n - 1). */
    val roomDataUIList = mutableListOf<RoomDataUI>()

    /** Spinners start with a placeholder entry, so a real choice is at position 1 or later. */
    private val placeholderCount = 1

    init {
        orientation = VERTICAL
    }

    /**
     * What the guests entered, one RoomData per room. A bed type or smoking choice is "" when the
     * room offers none; extra guests whose rows are left wholly empty are not included.
     */
    val hotelRoomInfoList: List<RoomData>
        get() = roomDataUIList.map { ui ->
            RoomData(
                bedType = selectedValue(ui.bedTypeSpinner, ui.bedTypeValueList),
                smokingType = selectedValue(ui.smokingTypeSpinner, ui.smokingTypeValueList),
                roomerList = ui.roomerInputList.map {
                    RoomerInput(
                        it.firstName.text.toString(),
                        it.lastName.text.toString(),
                        it.genderSpinner.selectedItem.toString()
                    )
                }.filterNot { it.firstName.isEmpty() && it.lastName.isEmpty() && it.gender == GENDER_PLACEHOLDER },
                leadPaxChineseName = if (ui.isTwHotel) ui.roomLeaderChineseName.text.toString() else null,
                leaderFirstName = ui.leaderFirstName.text.toString(),
                leaderLastName = ui.leaderLastName.text.toString(),
                leadPaxPhoneNumber = if (ui.isTwHotel) ui.phoneNumber.text.toString() else null,
                leaderGender = ui.leaderGender.selectedItem.toString(),
                dynamicFieldList = if (ui.dynamicFieldBindingList.isEmpty()) null else ui.dynamicFieldBindingList.map {
                    DynamicFieldData(it.key, it.binding.textInputLayout.hint.toString(), it.binding.editText.text.toString())
                }
            )
        }

    /** Builds one form per room of the order; a second call replaces the earlier forms. */
    fun setRoomerInfo(checkInInfo: CheckInInfo) {
        binding.hotelCustomerLayout.removeAllViews()
        roomDataUIList.clear()
        binding.checkInNote.text = checkInInfo.checkInNote
        val dynamicFields = checkInInfo.dynamicFields?.fields.orEmpty()
        if (dynamicFields.isEmpty()) {
            binding.dynamicLayout.gone()
        } else {
            binding.dynamicLayout.show()
            binding.dynamicTitle.text = checkInInfo.dynamicFields?.dynamicTitle
        }
        for (room in 1..checkInInfo.roomNumber) {
            val roomBinding = ItemHotelOrderRoomBinding.inflate(LayoutInflater.from(context), binding.hotelCustomerLayout, true)
            roomBinding.roomNumber.text = context.getString(R.string.room) + " " + room
            val ui = RoomDataUI()
            ui.isTwHotel = checkInInfo.isTwHotel
            ui.leaderFirstName = roomBinding.roomLeaderFirstName
            ui.leaderLastName = roomBinding.roomLeaderLastName
            ui.leaderGender = roomBinding.roomLeaderGenderSpinner
            ui.leaderFirstNameInputLayout = roomBinding.roomLeaderFirstNameTextInputLayout
            ui.leaderLastNameInputLayout = roomBinding.roomLeaderLastNameTextInputLayout
            ui.leaderGenderErrorTextView = roomBinding.genderErrorTextView
            ui.roomLeaderChineseName = roomBinding.roomLeaderChineseName
            ui.roomLeaderChineseNameInputLayout = roomBinding.roomLeaderChineseNameTextInputLayout
            ui.phoneNumber = roomBinding.phoneNumber
            ui.phoneNumberInputLayout = roomBinding.phoneNumberTextInputLayout
            ui.bedTypeSpinner = roomBinding.bedTypeSpinner
            ui.smokingTypeSpinner = roomBinding.smokingTypeSpinner
            ui.bedTypeErrorTextView = roomBinding.bedTypeErrorTextView
            ui.smokingTypeErrorTextView = roomBinding.smokingTypeErrorTextView
            ui.dynamicFieldsLayout = roomBinding.specialInputLayout
            setGenderSpinner(roomBinding.roomLeaderGenderSpinner)

            // A Taiwan hotel needs the leader's Chinese name and phone.
            if (checkInInfo.isTwHotel) {
                roomBinding.roomLeaderChineseNameTextInputLayout.show()
                roomBinding.phoneNumberTextInputLayout.show()
                roomBinding.paxNote.text = checkInInfo.twHotelPaxNote
                roomBinding.paxNote.show()
            } else {
                roomBinding.roomLeaderChineseNameTextInputLayout.gone()
                roomBinding.phoneNumberTextInputLayout.gone()
                roomBinding.paxNote.gone()
            }

            ui.isBedTypeListEmpty = checkInInfo.bedTypeSelectList.isEmpty()
            ui.bedTypeValueList = checkInInfo.bedTypeSelectList.map { it.value }
            setChoiceSpinner(roomBinding.bedTypeSpinner, context.getString(R.string.please_select_room_type),
                checkInInfo.bedTypeSelectList.map { it.text })
            if (ui.isBedTypeListEmpty) roomBinding.bedTypeLayout.gone() else roomBinding.bedTypeLayout.show()
            roomBinding.memo.text = checkInInfo.bedTypeNote.orEmpty()

            ui.isSmokingTypeListEmpty = checkInInfo.smokingSelectList.isEmpty()
            ui.smokingTypeValueList = checkInInfo.smokingSelectList.map { it.value }
            setChoiceSpinner(roomBinding.smokingTypeSpinner, context.getString(R.string.please_select_room_type),
                checkInInfo.smokingSelectList.map { it.text })
            if (ui.isSmokingTypeListEmpty) roomBinding.smokingTypeLayout.gone() else roomBinding.smokingTypeLayout.show()

            // The hotel's extra fields, one text input each, keyed by Field_Key.
            roomBinding.specialInputLayout.removeAllViews()
            ui.dynamicFieldBindingList = dynamicFields.map { field ->
                val input = ItemTextInputBinding.inflate(LayoutInflater.from(context), roomBinding.specialInputLayout, true)
                input.textInputLayout.hint = field.fieldHint
                DynamicFieldBinding(field.fieldKey, input)
            }
            if (dynamicFields.isEmpty()) roomBinding.specialInputLayout.gone() else roomBinding.specialInputLayout.show()

            // More guests of the room: the leader counts as one, so Max_Pax_Number - 1 rows at most.
            val maxRoomers = (checkInInfo.maxPaxNumber - 1).coerceAtLeast(0)
            roomBinding.roomerLayout.removeAllViews()
            if (maxRoomers == 0) roomBinding.addRoomerLayout.gone() else roomBinding.addRoomerLayout.show()
            roomBinding.addRoomerLayout.setOnClickListener {
                if (ui.roomerInputList.size < maxRoomers) addRoomer(roomBinding, ui)
                if (ui.roomerInputList.size >= maxRoomers) roomBinding.addRoomerLayout.gone()
            }
            roomDataUIList.add(ui)
        }
    }

    private fun addRoomer(roomBinding: ItemHotelOrderRoomBinding, ui: RoomDataUI) {
        val roomerBinding = ItemHotelOrderRoomerBinding.inflate(LayoutInflater.from(context), roomBinding.roomerLayout, true)
        val roomer = RoomerUI().apply {
            firstName = roomerBinding.firstName
            firstNameInputLayout = roomerBinding.firstNameInputLayout
            lastName = roomerBinding.lastName
            lastNameInputLayout = roomerBinding.lastNameInputLayout
            genderSpinner = roomerBinding.genderSpinner
            genderErrorTextView = roomerBinding.genderErrorTextView
        }
        setGenderSpinner(roomerBinding.genderSpinner)
        ui.roomerInputList = ui.roomerInputList + roomer
        renumberRoomers(roomBinding, ui)
        roomerBinding.removeBtn.setOnClickListener {
            roomBinding.roomerLayout.removeView(roomerBinding.root)
            ui.roomerInputList = ui.roomerInputList - roomer
            roomBinding.addRoomerLayout.show()
            renumberRoomers(roomBinding, ui)
        }
    }

    private fun renumberRoomers(roomBinding: ItemHotelOrderRoomBinding, ui: RoomDataUI) {
        for (i in 0 until roomBinding.roomerLayout.childCount) {
            ItemHotelOrderRoomerBinding.bind(roomBinding.roomerLayout.getChildAt(i)).roomerName.text =
                context.getString(R.string.check_in_guest_information) + " " + (i + 2)
        }
        roomBinding.roomerName.text = context.getString(R.string.check_in_guest_information) + " 1"
    }

    private fun setGenderSpinner(spinner: Spinner) {
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item,
            context.resources.getStringArray(R.array.gender).toList())
    }

    private fun setChoiceSpinner(spinner: Spinner, placeholder: String, texts: List<String>) {
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, listOf(placeholder) + texts)
    }

    private fun selectedValue(spinner: Spinner, values: List<String>): String =
        values.getOrElse(spinner.selectedItemPosition - placeholderCount) { "" }

    /** Every room that offers bed types has one chosen. */
    fun checkBedTypeSelectedIsOK(): Boolean =
        roomDataUIList.all { it.isBedTypeListEmpty || it.bedTypeSpinner.selectedItemPosition >= placeholderCount }

    /** Every room that offers smoking choices has one chosen. */
    fun checkSmokingTypeSelectedIsOK(): Boolean =
        roomDataUIList.all { it.isSmokingTypeListEmpty || it.smokingTypeSpinner.selectedItemPosition >= placeholderCount }

    /** Shows the bed type error on each room that still needs a choice. */
    fun showBedTypeErrorTextView() {
        roomDataUIList.filter { !it.isBedTypeListEmpty && it.bedTypeSpinner.selectedItemPosition < placeholderCount }.forEach {
            it.bedTypeErrorTextView.text = context.getString(R.string.not_select_room_type)
            it.bedTypeErrorTextView.show()
        }
    }

    /** Shows the smoking error on each room that still needs a choice. */
    fun showSmokingTypeErrorTextView() {
        roomDataUIList.filter { !it.isSmokingTypeListEmpty && it.smokingTypeSpinner.selectedItemPosition < placeholderCount }.forEach {
            it.smokingTypeErrorTextView.text = context.getString(R.string.not_select_no_smoking_room_type)
            it.smokingTypeErrorTextView.show()
        }
    }

    companion object {
        /** The gender spinner's first entry, meaning no title was chosen. */
        private const val GENDER_PLACEHOLDER = "稱謂"
    }
}
