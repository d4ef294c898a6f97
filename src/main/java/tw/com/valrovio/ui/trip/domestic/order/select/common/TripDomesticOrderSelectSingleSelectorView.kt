/*
 * A vertical white card that shows one labelled dropdown row per option and passes row taps to a
 * listener by option key. set builds the rows and remembers each binding by key, so update can
 * later replace a row's text without rebuilding the rows.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectSingleSelectorBinding
import tw.com.valrovio.extension.getDp

class TripDomesticOrderSelectSingleSelectorView(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {
    /**
     * Holds one binding per option key and is filled by set; if a key repeats, only the last row
     * built is kept.
     */
    private val viewMap: MutableMap<String, ItemTripDomesticOrderSelectSingleSelectorBinding> = mutableMapOf()

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.color.white)
        dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.list_divider_empty_8dp)
        showDividers = SHOW_DIVIDER_MIDDLE
        setPadding(getDp(16), getDp(16), getDp(16), getDp(16))
    }

    fun set(optionList: List<Option>,
            listener: Listener) {
        // Rows are only appended, never cleared, so calling set again adds new rows below the
        // existing ones.
        optionList.forEach {
            ItemTripDomesticOrderSelectSingleSelectorBinding
                .inflate(LayoutInflater.from(context), this, false)
                .apply {
                    // An empty hint falls back to the people-count string, so the placeholder
                    // reads as the please-select text followed by that hint.
                    val hint = it.hint.ifEmpty { context.getString(R.string.people_count) }
                    title.setText(it.title)
                    dropdownSelector.setText(it.selectedItemText)
                    dropdownSelector.setHint(context.getString(R.string.please_select) + hint)
                    // The clicked view is ignored; `it` here is the option, so each tap reports
                    // that option's key.
                    dropdownSelector.setOnClickListener { _ -> listener.onSelectorClick(it.key) }
                    viewMap[it.key] = this
                    addView(root)
                }
        }
    }

    fun update(optionKey: String, selectedItemText: String?) {
        viewMap[optionKey]?.dropdownSelector?.setText(selectedItemText)
    }

    data class Option(val key: String, val title: String, val hint: String,
                      var selectedItemText: String?)

    interface Listener {
        fun onSelectorClick(optionKey: String)
    }
}
