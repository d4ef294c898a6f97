/*
 * Collects one room's representative for a tour group order: the room type, a passenger picked
 * from a spinner, and an uppercase passport surname and given name. setRoomRepresent sets the
 * title and room type, setPassengerNameList fills the spinner, and getChildFieldData copies the
 * current picks into one RoomData kept by the view. bindRoomRepresentErrorMsg shows server errors
 * under each field by key. Typing in a name field hides that field's error, and picking a real
 * passenger hides the name error.
 */
package tw.com.valrovio.ui.tour_group.order.step2

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.RoomData
import tw.com.valrovio.api.response.tour_group.RoomConfiguration
import tw.com.valrovio.api.response.tour_group.RoomKey
import tw.com.valrovio.databinding.CustomViewTourGroupOrderFillDetailRoomRepresentItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TourGroupOrderFillDetailRoomRepresentItemCustomView(context: Context) : LinearLayout(context) {
    /**
     * Binding of the inflated layout, attached to this view as its parent; every field below is
     * read and written through it.
     */
    private val v = CustomViewTourGroupOrderFillDetailRoomRepresentItemBinding.bind(
        inflate(
            context,
            R.layout.custom_view_tour_group_order_fill_detail_room_represent_item,
            this
        )
    )

    companion object {
        private const val GIVEN_NAME_ERROR_KEY = "護照名"
        private const val NAME_ERROR_KEY = "姓名"
        private const val SURNAME_ERROR_KEY = "護照姓"
    }

    /**
     * Spinner index that survives adapter rebuilds; 0 is the placeholder row, so it starts with
     * nothing chosen.
     */
    private var selectedPosition = 0
    private var passengerNameList = listOf<String>()
    /**
     * Empty while the placeholder is selected; copied into adultName by getChildFieldData.
     */
    private var selectedPassenger = ""
    /**
     * One instance reused for the view's whole life: setRoomRepresent and getChildFieldData both
     * write into it.
     */
    private var roomRequest = RoomData()

    init {
        // Asks the keyboard for capitals with no suggestions; the visible password variation is a
        // common extra way to stop suggestion bars.
        v.surnameInput.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        v.givenNameInput.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // The keyboard flag is only a request, so the AllCaps filter also uppercases pasted or
        // lowercase input before it reaches the field.
        v.surnameInput.filters = arrayOf(InputFilter.AllCaps())
        v.givenNameInput.filters = arrayOf(InputFilter.AllCaps())
        v.surnameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Any edit hides the surname error but leaves its text, which the next
            // bindRoomRepresentErrorMsg call replaces or clears.
            override fun afterTextChanged(p0: Editable?) {
                v.surnameErrorText.gone()
            }
        })
        v.givenNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                v.givenNameErrorText.gone()
            }
        })
    }

    fun setRoomRepresent(index: Int, roomConfiguration: RoomConfiguration) {
        // Index 2 with room type "Double" gives the title "2/Double".
        v.title.text = "$index/" + roomConfiguration.roomType
        roomRequest.roomType = roomConfiguration.roomType
    }

    fun setPassengerNameList(passengerName: Array<String>) {
        // The placeholder goes at position 0, so passenger names start at position 1 and line up
        // with the spinner positions.
        val passengerNameList = listOf(context.getString(R.string.please_select_pax)) +
                passengerName.toList()

        // Kotlin list equality compares contents, so a repeat call with the same names keeps the
        // existing adapter and the user's choice.
        if (passengerNameList != this@TourGroupOrderFillDetailRoomRepresentItemCustomView.passengerNameList) {
            this@TourGroupOrderFillDetailRoomRepresentItemCustomView.passengerNameList =
                passengerNameList

            ArrayAdapter(
                context,
                R.layout.spinner_text_333333_14dp_gravity_center_start,
                this@TourGroupOrderFillDetailRoomRepresentItemCustomView.passengerNameList
            ).apply {
                setDropDownViewResource(R.layout.spinner_text_333333_16dp)
            }.also {
                v.representSpinner.adapter = it
                // Reapplies the stored index to the new adapter, so the choice is kept by
                // position, not by name.
                v.representSpinner.setSelection(selectedPosition)
                v.representSpinner.onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        selectedPosition = position
                        // Position 0 greys the shown row and clears the passenger; any other
                        // position takes that name from the list.
                        selectedPassenger = if (position == 0) {
                            (parent?.getChildAt(position) as TextView).setTextColor(
                                ContextCompat.getColor(context, R.color.gray_bright)
                            )
                            ""
                        } else {
                            v.nameErrorText.gone()
                            this@TourGroupOrderFillDetailRoomRepresentItemCustomView.passengerNameList[position]
                        }
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {
                    }
                }
            }
        }
    }

    /**
     * Returns the shared roomRequest, not a copy, so a caller holding an earlier result sees the
     * fields of later calls.
     */
    fun getChildFieldData(): RoomData {
        roomRequest.apply {
            adultName = selectedPassenger
            englishSurName = v.surnameInput.text.toString()
            englishGivenName = v.givenNameInput.text.toString()
        }
        return roomRequest
    }

    /**
     * An empty list clears and hides all three errors. Otherwise only keys that are present are
     * shown, and errors for absent keys stay as they were. For example, a list holding only the
     * key "姓名" shows just the name error.
     */
    fun bindRoomRepresentErrorMsg(errorList: List<RoomKey>) {
        if (errorList.isEmpty()) {
            v.nameErrorText.text = ""
            v.surnameErrorText.text = ""
            v.givenNameErrorText.text = ""
            v.nameErrorText.gone()
            v.surnameErrorText.gone()
            v.givenNameErrorText.gone()
        } else {
            // With duplicate keys, associate keeps the last message.
            val errorMap = errorList.associate { it.key to it.errorMsg }
            val nameMsg = errorMap[NAME_ERROR_KEY]
            val surnameMsg = errorMap[SURNAME_ERROR_KEY]
            val givenNameMsg = errorMap[GIVEN_NAME_ERROR_KEY]

            if (nameMsg != null) {
                v.nameErrorText.text = nameMsg
                v.nameErrorText.show()
            }

            if (surnameMsg != null) {
                v.surnameErrorText.text = surnameMsg
                v.surnameErrorText.show()
            }

            if (givenNameMsg != null) {
                v.givenNameErrorText.text = givenNameMsg
                v.givenNameErrorText.show()
            }
        }
    }
}
