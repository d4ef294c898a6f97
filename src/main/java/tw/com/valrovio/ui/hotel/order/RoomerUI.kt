/*
 * Bundles the widgets for entering one roomer's names and gender; each property is lateinit, so
 * reading one before it is assigned throws an exception.
 */
package tw.com.valrovio.ui.hotel.order

import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

class RoomerUI {
    lateinit var firstNameInputLayout: TextInputLayout
    lateinit var firstName: EditText
    lateinit var lastNameInputLayout: TextInputLayout
    lateinit var lastName: EditText
    lateinit var genderSpinner: Spinner
    lateinit var genderErrorTextView: TextView
}
