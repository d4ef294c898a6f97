/*
 * A spinner whose first entry is a hint prepended by setData. HintAdapter greys that entry and
 * makes it unselectable. Positions are shifted by one in both directions, so callers only see
 * indexes into their own list. setData has to run before setManualSelection or isSelectedValidItem
 * mean anything.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import tw.com.valrovio.R

class ColaSpinner(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {

    interface ColaSpinnerListener {
        fun onActualItemSelected(position: Int, id: Long)
    }

    companion object {
        const val SPINNER_HINT_POSITION = 0
    }

    class HintAdapter(
        context: Context, private val textViewResourceId: Int, private val values: List<String>
    ) : ArrayAdapter<String>(context, textViewResourceId, values) {

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Dropdown rows are recycled, so each branch sets a color explicitly; otherwise a
            // reused hint row would stay grey.
            return (super.getDropDownView(position, convertView, parent) as TextView).apply {
                if (position == SPINNER_HINT_POSITION) {
                    setTextColor(ContextCompat.getColor(this@HintAdapter.context, R.color.gray_bright))
                } else {
                    setTextColor(ContextCompat.getColor(this@HintAdapter.context, R.color.black_text_light))
                }
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The closed spinner view is inflated fresh each time and ignores convertView.
            return getCustomView(position, parent)
        }

        private fun getCustomView(position: Int, parent: ViewGroup): View {
            val view = LayoutInflater.from(context).inflate(textViewResourceId, parent, false)
            (view as TextView).apply {
                text = values[position]
                // Only the hint is recoloured here; other rows keep the layout's default color
                // because the view is newly inflated.
                if (position == SPINNER_HINT_POSITION) {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_bright))
                }
            }
            return view
        }

        override fun isEnabled(position: Int): Boolean {
            // The hint row cannot be picked from the dropdown.
            return position != SPINNER_HINT_POSITION
        }
    }

    // Positions passed in here skip the hint entry at the top.
    fun setManualSelection(position: Int) {
        // Example: setManualSelection(2) selects adapter position 3, the third caller item.
        super.setSelection(position + 1)
    }

    fun setData(hint: String, list: List<String>, listener: ColaSpinnerListener) {
        // Example: hint "Choose" with list [A, B] becomes ["Choose", A, B].
        val hints = mutableListOf<String>()
        hints.add(hint)
        hints.addAll(list)

        val adapter = HintAdapter(
            context,
            R.layout.item_spinner_drop_down_text,
            hints
        )
        adapter.setDropDownViewResource(R.layout.item_spinner_drop_down_text)
        // Replaces any existing layout params with full width and wrap-content height.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        this.adapter = adapter
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorPrimary)
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Filters out the hint, including the selection of position 0 reported when the
                // adapter is first set. Example: adapter position 2 reaches the listener as 1,
                // which is B.
                if (position != SPINNER_HINT_POSITION) {
                    listener.onActualItemSelected(position - 1, id)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun isSelectedValidItem(): Boolean {
        // False for the hint at 0 and for -1 when nothing is selected, so only a real item counts.
        return selectedItemPosition > SPINNER_HINT_POSITION
    }
}
