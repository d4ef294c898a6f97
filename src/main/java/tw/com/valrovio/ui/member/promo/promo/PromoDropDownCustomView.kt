/*
 * Shows a collapsible set of promo status choices as one tappable TextView per PromoData entry,
 * labelled as its text followed by its number in parentheses. initData must run before dropDown or
 * reLoad, because it sets the lateinit listener they call. Tapping an entry other than lastStatus
 * recolours the entries and reports the new position. Tapping the current entry only reports no
 * change.
 */
package tw.com.valrovio.ui.member.promo.promo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewPromoDropdownBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class PromoDropDownCustomView : LinearLayout {
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private lateinit var viewBinding: CustomViewPromoDropdownBinding
    private var isDropDown = false
    private lateinit var promoStatusClickListener: PromoStatusClickListener
    private val promoData = mutableListOf<PromoNewFragment.PromoData>()
    /**
     * Index of the selected entry. It is reset to 0 each time entries are rebuilt, so tapping the
     * first entry before any other gives onStatusNoChanged.
     */
    private var lastStatus: Int = 0

    private fun init(context: Context, attrs: AttributeSet?) {
        val view = inflate(context, R.layout.custom_view_promo_dropdown, this)
        viewBinding = CustomViewPromoDropdownBinding.bind(view)
    }

    fun initData(data: MutableList<PromoNewFragment.PromoData>, listener: PromoStatusClickListener) {
        this.promoData.clear()
        // The list is copied, so later changes to the caller's list do not alter the entries built
        // here.
        this.promoData.addAll(data)
        this.promoStatusClickListener = listener
        initTextView()
    }

    private fun initTextView() {
        // Old entries are removed first, so calling initData again does not append duplicate rows.
        viewBinding.rootView.removeAllViews()
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        for (index in promoData.indices) {
            val textView = layoutInflater.inflate(R.layout.item_promo_dropdown_textview, null) as TextView
            textView.text = promoData[index].text + "(${promoData[index].number})"
            setTextColor(0)
            lastStatus = 0
            viewBinding.rootView.addView(textView.rootView)
            textView.setOnClickListener {
                // For example, with entries 0, 1 and 2 and lastStatus 0, tapping entry 2 sets
                // lastStatus to 2, reports position 2 and highlights child 2. Tapping entry 2
                // again only calls onStatusNoChanged.
                if (lastStatus != index) {
                    lastStatus = index
                    promoStatusClickListener.onStatusChanged(promoData, index)
                    setTextColor(index)
                } else {
                    promoStatusClickListener.onStatusNoChanged()
                }
            }
        }
    }

    private fun setTextColor(index: Int) {
        for (i in 0 until viewBinding.rootView.childCount) {
            // Every child of rootView is cast to TextView, so only TextViews may be added there.
            val curView = viewBinding.rootView.getChildAt(i) as TextView
            val color = if (i == index) R.color.ticket_detail_fare_color_1 else R.color.black_text_light
            curView.setTextColor(ContextCompat.getColor(context, color))
        }
    }

    fun dropDown() {
        // Each call flips the flag, then shows or hides this whole view and reports the new state.
        isDropDown = !isDropDown
        if (isDropDown) {
            this.show()
        } else {
            this.gone()
        }
        promoStatusClickListener.onDropDownChanged(isDropDown)
    }

    fun reLoad() {
        // Clears the flag and reports it but leaves visibility unchanged, so the next dropDown
        // call shows the view.
        isDropDown = false
        promoStatusClickListener.onDropDownChanged(isDropDown)
    }

    interface PromoStatusClickListener {
        fun onDropDownChanged(isDropDown: Boolean)
        fun onStatusChanged(data: List<PromoNewFragment.PromoData>, position: Int)
        fun onStatusNoChanged()
    }
}
