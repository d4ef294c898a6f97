/*
 * Holds the widgets and option lists of one room's entry form, with no behaviour of its own;
 * callers must assign each lateinit view before reading it, or it throws.
 */
package tw.com.valrovio.ui.hotel.order

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

class RoomDataUI() {

    /**
     * These three flags default to false, and nothing in this class sets them.
     */
    var isBedTypeListEmpty: Boolean = false
    var isSmokingTypeListEmpty: Boolean = false
    var isTwHotel: Boolean = false
    var roomerInputList : List<RoomerUI> = ArrayList()
    lateinit var bedTypeSpinner: Spinner
    lateinit var smokingTypeSpinner: Spinner
    lateinit var leaderFirstName: EditText
    lateinit var leaderLastName: EditText
    lateinit var leaderGender: Spinner
    lateinit var roomLeaderChineseName: EditText
    lateinit var roomLeaderChineseNameInputLayout: TextInputLayout
    lateinit var phoneNumber: EditText
    lateinit var phoneNumberInputLayout: TextInputLayout
    /**
     * These start empty instead of lateinit, so they can be read before any assignment.
     */
    var bedTypeValueList: List<String> = emptyList()
    var smokingTypeValueList: List<String> = emptyList()
    lateinit var bedTypeErrorTextView: TextView
    lateinit var smokingTypeErrorTextView: TextView
    lateinit var leaderFirstNameInputLayout: TextInputLayout
    lateinit var leaderLastNameInputLayout: TextInputLayout
    lateinit var leaderGenderErrorTextView: TextView
    lateinit var dynamicFieldsLayout: LinearLayout
    /**
     * Unlike roomerInputList, this list has no default and throws if read before it is assigned.
     */
    lateinit var dynamicFieldBindingList: List<DynamicFieldBinding>
}
