/*
 * Shows a set of filter buttons twice, in a collapsed row and in an expanded wrap layout, and
 * keeps the chosen Filter items in one selectedList shared by both. setResource builds both sets
 * from the same list and wires the expand toggle. Each accepted tap changes selectedList, restyles
 * buttons and reports the list through listener, so listener must be set before any tap or expand.
 * Toggling rebuilds both sets from selectedList, so both show the same selection.
 * setLoadingResource fills only the collapsed row with four blank buttons.
 */
package tw.com.valrovio.ui.ticket.list

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTicketListFilterBinding
import tw.com.valrovio.databinding.ItemFilterButtonBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.Filter

class TicketFilterView : LinearLayout {

    interface TicketFilterListener {
        fun updateFilterState(selectedList: List<Filter>)
        fun displayAll()
    }

    lateinit var listener: TicketFilterListener

    private lateinit var viewBinding: CustomViewTicketListFilterBinding

    private var textColorOnSelected = 0
    private var textColorOnUnselected = 0
    private var clickLocked = false
    /**
     * Shared by both button sets; contains and remove match items by Filter equality.
     */
    private val selectedList = mutableListOf<Filter>()


    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val view = View.inflate(context, R.layout.custom_view_ticket_list_filter, this)
        viewBinding = CustomViewTicketListFilterBinding.bind(view)

        textColorOnSelected = ContextCompat.getColor(context, R.color.purple_dark)
        textColorOnUnselected = ContextCompat.getColor(context, R.color.black_text_light)
    }

    fun setResource(
        filterList: List<Filter>,
        isAllowMultiSelect: Boolean,
        isFirstItemDefaultSelected: Boolean
    ) {
        viewBinding.expandOrNot.show()
        viewBinding.expandOrNot.setOnClickListener {
            resetAndToExpandOrNot(filterList, isAllowMultiSelect, isFirstItemDefaultSelected)
        }
        // isInit is true only here, so the first item is selected by default only when the
        // resource is first set and later rebuilds keep the user's choice.
        setView(filterList, isAllowMultiSelect, isFirstItemDefaultSelected, true)
    }

    fun setLoadingResource() {
        viewBinding.noExpandedLayout.removeAllViews()

        val buttonList = mutableListOf<TextView>()
        val layoutInflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
        for (i in 0 until 4) {
            val filterButtonBinding = ItemFilterButtonBinding.bind(
                layoutInflater.inflate(
                    R.layout.item_filter_button,
                    viewBinding.noExpandedLayout,
                    false
                )
            )
            val filterButtonLayout = filterButtonBinding.ticketListFilterLayout
            val filterButton = filterButtonBinding.ticketListFilterItem
            // Blank text gives the placeholder button a width without a label.
            filterButton.text = "           "
            viewBinding.noExpandedLayout.addView(filterButtonLayout)
            buttonList.add(filterButton)
            filterButton.setBackgroundResource(R.drawable.button_ededee_ffffff_radius_25dp_border_ffffff_1dp)
        }
    }

    private fun setView(
        filterList: List<Filter>,
        isAllowMultiSelect: Boolean,
        isFirstItemDefaultSelected: Boolean,
        isInit: Boolean
    ) {
        // Both calls run with the same flags; when the first item is selected by default, each
        // pass clears the list and adds that item, so it ends holding only that one item.
        setExpandOrNotExpandView(
            viewBinding.expandedWrapLayout,
            filterList,
            isAllowMultiSelect,
            isFirstItemDefaultSelected,
            isInit
        )
        setExpandOrNotExpandView(
            viewBinding.noExpandedLayout,
            filterList,
            isAllowMultiSelect,
            isFirstItemDefaultSelected,
            isInit
        )
    }

    private fun setExpandOrNotExpandView(
        contentLayout: ViewGroup,
        filterList: List<Filter>,
        isAllowMultiSelect: Boolean,
        isFirstItemDefaultSelected: Boolean,
        isInit: Boolean
    ) {
        contentLayout.removeAllViews()
        // Holds only this container's buttons, so a single-select tap restyles buttons in this
        // container alone; the other set is brought into line when the toggle rebuilds both.
        val buttonList = mutableListOf<TextView>()
        val layoutInflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
        for ((index, item) in filterList.withIndex()) {
            val filterButtonBinding = ItemFilterButtonBinding.bind(
                layoutInflater.inflate(
                    R.layout.item_filter_button,
                    viewBinding.noExpandedLayout,
                    false
                )
            )
            val filterButtonLayout = filterButtonBinding.ticketListFilterLayout
            val filterButton = filterButtonBinding.ticketListFilterItem
            filterButton.text = item.name

            if (isFirstItemDefaultSelected && index == 0 && isInit) {
                selectedList.clear()
                selectedList.add(item)
            }

            contentLayout.addView(filterButtonLayout)

            buttonList.add(filterButton)

            // Styles each new button from selectedList, so a rebuild shows the selection that came
            // before it.
            setButtonDefaultSelected(item, filterButton)

            filterButton.setOnClickListener {
                // Taps within 250 ms of an accepted one do nothing at all.
                if (isClick()) {
                    if (isAllowMultiSelect) {
                        setFilterSelected(item, filterButton)
                    } else {
                        // The list is cleared before setFilterSelected, so tapping the item
                        // already selected finds it missing and adds it back: in single-select a
                        // tap never leaves nothing selected.
                        for (button in buttonList) {
                            button.setBackgroundResource(R.drawable.bg_f2f2f2_radius_16dp)
                            button.setTextColor(textColorOnUnselected)
                            button.typeface = Typeface.DEFAULT
                        }
                        selectedList.clear()
                        setFilterSelected(item, filterButton)
                    }
                    // The listener gets selectedList itself, so later taps change the list it
                    // holds.
                    listener.updateFilterState(selectedList)
                }
            }
        }
    }

    private fun setButtonDefaultSelected(filter: Filter, button: TextView) {
        if (selectedList.contains(filter)) {
            button.setBackgroundResource(R.drawable.bg_f9e3ff_radius_16dp)
            button.setTextColor(textColorOnSelected)
            button.typeface = Typeface.DEFAULT_BOLD
        } else {
            button.setBackgroundResource(R.drawable.bg_f2f2f2_radius_16dp)
            button.setTextColor(textColorOnUnselected)
            button.typeface = Typeface.DEFAULT
        }
    }

    private fun setFilterSelected(filter: Filter, button: TextView) {
        // In multi-select mode this toggles: a selected item is removed and restyled as
        // unselected, any other is added and highlighted.
        if (selectedList.contains(filter)) {
            selectedList.remove(filter)
            button.setBackgroundResource(R.drawable.bg_f2f2f2_radius_16dp)
            button.setTextColor(textColorOnUnselected)
            button.typeface = Typeface.DEFAULT
        } else {
            selectedList.add(filter)
            button.setBackgroundResource(R.drawable.bg_f9e3ff_radius_16dp)
            button.setTextColor(textColorOnSelected)
            button.typeface = Typeface.DEFAULT_BOLD
        }
    }

    private fun resetAndToExpandOrNot(
        filterList: List<Filter>,
        isAllowMultiSelect: Boolean,
        isFirstItemDefaultSelected: Boolean
    ) {
        // Both sets are rebuilt before the switch, so the one about to show matches the current
        // selection.
        setView(filterList, isAllowMultiSelect, isFirstItemDefaultSelected, false)
        // Collapsed view showing means expand now; only expanding calls displayAll, and collapsing
        // calls the listener not at all.
        if (viewBinding.ticketListFilterNotExpandedView.visibility == VISIBLE) {
            viewBinding.ticketListFilterNotExpandedView.gone()
            viewBinding.ticketListFilterExpandedView.show()
            listener.displayAll()
            viewBinding.expandOrNot.setImageResource(R.drawable.vc_expand_less_black)
        } else {
            viewBinding.ticketListFilterNotExpandedView.show()
            viewBinding.ticketListFilterExpandedView.gone()
            viewBinding.expandOrNot.setImageResource(R.drawable.vc_expand_more_black)
        }
    }

    // Ignores further taps for 250 ms after an accepted one.
    private fun isClick(): Boolean {
        if (clickLocked) {
            return false
        }
        clickLocked = true
        // The unlock runs on the calling thread's looper after 250 ms.
        Handler().postDelayed({ clickLocked = false }, 250)
        return true
    }
}
