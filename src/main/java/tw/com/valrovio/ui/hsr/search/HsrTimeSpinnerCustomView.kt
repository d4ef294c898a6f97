/*
 * Wraps a spinner of time strings. setItem fills it and forwards each selection, with its position
 * and the same list, to the listener. setSelectedTime and openSpinner drive it from code.
 * setListener has to be called before any selection event is delivered.
 */
package tw.com.valrovio.ui.hsr.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHsrTimeSpinnerBinding

class HsrTimeSpinnerCustomView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val v = CustomViewHsrTimeSpinnerBinding.bind(inflate(context, R.layout.custom_view_hsr_time_spinner, this))
    interface HsrTimeSpinnerListener{
        fun onTimeSelect(position: Int, timeList: List<String>)
    }
    private lateinit var listener: HsrTimeSpinnerListener
    fun setItem(itemList: List<String>) {
        val arrayAdapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            itemList
        )
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        v.timeSpinner.adapter = arrayAdapter

        // Replaced on every setItem call, so callbacks always carry the list most recently set.
        v.timeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Throws UninitializedPropertyAccessException if no listener has been set yet.
                listener.onTimeSelect(position, itemList)
            }

            // A cleared selection is ignored; the listener hears only about chosen positions.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
    }

    fun setSelectedTime(selectedPosition: Int){
        // The position indexes the list most recently passed to setItem.
        v.timeSpinner.setSelection(selectedPosition)
    }

    fun setListener(listener: HsrTimeSpinnerListener) {
        this.listener = listener
    }

    fun openSpinner(){
        // Clicking a Spinner from code opens its dropdown as if the user had tapped it.
        v.timeSpinner.performClick()
    }

}
