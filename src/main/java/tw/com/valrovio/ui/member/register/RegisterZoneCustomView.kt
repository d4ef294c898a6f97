package tw.com.valrovio.ui.member.register

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SpinnerAdapter
import com.google.android.material.textfield.TextInputLayout
import tw.com.valrovio.databinding.CustomViewRegisterZoneBinding

/**
 * County/city and town pickers of the address forms (register, profile, receipt, delivery). Each
 * picker is a Spinner whose chosen row is echoed in a text field, so the error line of its
 * TextInputLayout sits under the field. The town picker stays hidden until [showTownLayout].
 */
class RegisterZoneCustomView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CustomViewRegisterZoneBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /** Text field that shows the chosen county/city. */
    val zoneSpinnerTextInputLayout: EditText get() = binding.zoneSpinnerTextInputLayout

    /** Text field that shows the chosen town. */
    val townSpinnerTextInputLayout: EditText get() = binding.townSpinnerTextInputLayout

    /** Error line of the county/city picker. */
    val zoneErrorTextInputLayout: TextInputLayout get() = binding.zoneError

    /** Error line of the town picker. */
    val townErrorTextInputLayout: TextInputLayout get() = binding.townError

    init {
        binding.townLayout.visibility = View.GONE
        binding.townSpinner.visibility = View.GONE
        binding.townSpinnerTextInputLayout.visibility = View.GONE
        binding.townError.visibility = View.GONE
        // Tapping the echo field opens the spinner behind it.
        binding.zoneSpinnerTextInputLayout.setOnClickListener { binding.zoneSpinner.performClick() }
        binding.townSpinnerTextInputLayout.setOnClickListener { binding.townSpinner.performClick() }
    }

    fun showTownLayout() {
        binding.townLayout.visibility = View.VISIBLE
        binding.townSpinner.visibility = View.VISIBLE
        binding.townSpinnerTextInputLayout.visibility = View.VISIBLE
        binding.townError.visibility = View.VISIBLE
    }

    fun setZoneSpinnerAdapter(adapter: SpinnerAdapter) {
        binding.zoneSpinner.adapter = adapter
    }

    fun setTownSpinnerAdapter(adapter: SpinnerAdapter) {
        binding.townSpinner.adapter = adapter
    }

    fun setZoneSpinnerSelectedListener(listener: AdapterView.OnItemSelectedListener?) {
        binding.zoneSpinner.onItemSelectedListener = listener
    }

    fun setTownSpinnerSelectedListener(listener: AdapterView.OnItemSelectedListener?) {
        binding.townSpinner.onItemSelectedListener = listener
    }

    /** Row id of the chosen county/city; 0 is the placeholder row of an ArrayAdapter. */
    fun getZoneSpinnerSelectedItemID(): Long = binding.zoneSpinner.selectedItemId

    /** Row id of the chosen town; 0 is the placeholder row of an ArrayAdapter. */
    fun getTownSpinnerSelectedItemID(): Long = binding.townSpinner.selectedItemId

    fun setZoneSpinnerSelection(position: Int) {
        binding.zoneSpinner.setSelection(position)
    }

    fun setTownSpinnerSelection(position: Int) {
        binding.townSpinner.setSelection(position)
    }

    fun setZoneSpinnerText(text: String) {
        binding.zoneSpinnerTextInputLayout.setText(text)
    }

    fun setTownSpinnerText(text: String) {
        binding.townSpinnerTextInputLayout.setText(text)
    }

    /** A null or empty message clears the error line. */
    fun setZoneError(message: String?) {
        binding.zoneError.error = message?.takeIf { it.isNotEmpty() }
    }

    /** A null or empty message clears the error line. */
    fun setTownError(message: String?) {
        binding.townError.error = message?.takeIf { it.isNotEmpty() }
    }

    fun setZoneErrorEnabled(enabled: Boolean) {
        binding.zoneError.isErrorEnabled = enabled
    }

    fun setTownErrorEnabled(enabled: Boolean) {
        binding.townError.isErrorEnabled = enabled
    }

    fun zoneSpinnerTextRequestFocus() {
        binding.zoneSpinnerTextInputLayout.requestFocus()
    }

    fun setZoneSpinnerTextChangedListener(watcher: TextWatcher) {
        binding.zoneSpinnerTextInputLayout.addTextChangedListener(watcher)
    }
}
