/*
 * Combines a horizontal date strip, a calendar button and a shimmer loading layer into one view.
 * Callers set a listener, may call startLoadingAnimation, then pass fares to bind. bind hands the
 * fares to the adapter, scrolls the selected date to the centre and stops the shimmer. Date taps
 * pass from holder to adapter to this view, then to the listener; calendar taps go straight to the
 * listener. Both are dropped while no listener is set.
 */
package tw.com.valrovio.ui.mp.list.date_selector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpFlightPredictedFare
import tw.com.valrovio.databinding.CustomViewMpFlightDateSelectorBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class MpFlightDateSelectorCustomView : LinearLayout,
    MpFlightDateSelectorAdapter.MpFlightDateSelectorAdapterListener {

    interface MpFlightDateSelectorCustomViewListener {
        fun onItemSelected(item: MpFlightPredictedFare, position: Int)
        fun onCalendarClick()
    }

    /**
     * The layout is inflated with this view as parent, so its children are added to this
     * LinearLayout.
     */
    private val v: CustomViewMpFlightDateSelectorBinding =
        CustomViewMpFlightDateSelectorBinding.bind(
            View.inflate(context, R.layout.custom_view_mp_flight_date_selector, this)
        )
    /**
     * Created once and reused by every bind; this view is its listener.
     */
    private var adapter = MpFlightDateSelectorAdapter(context, this)
    private var listener: MpFlightDateSelectorCustomViewListener? = null
    /**
     * Kept so the posted scroll can find the selected fare after bind returns.
     */
    private var list: List<MpFlightPredictedFare>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Runs after the property initializers above, so the binding and adapter already exist.
     */
    init {
        v.dateRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        v.dateRecyclerView.adapter = adapter
        v.calendar.setOnClickListener {
            listener?.onCalendarClick()
        }
        v.lastPlaceholder.line.gone()
    }

    override fun onItemSelected(item: MpFlightPredictedFare, position: Int) {
        listener?.onItemSelected(item, position)
    }

    /**
     * The let block runs for any list, even an empty one; the shimmer is stopped in every case.
     */
    fun bind(list: List<MpFlightPredictedFare>) {
        this.list = list
        this.list?.let {
            adapter.set(it)
            setRecyclerViewPosition()
        }
        stopLoadingAnimation()
    }

    fun setListener(listener: MpFlightDateSelectorCustomViewListener) {
        this.listener = listener
    }

    /**
     * A disabled calendar gets no clicks, so onCalendarClick is not called.
     */
    fun setCalendarClickable(isEnabled: Boolean) {
        v.calendar.isEnabled = isEnabled
    }

    fun startLoadingAnimation() {
        v.shimmerLayout.show()
        v.shimmerLayout.startShimmer()
    }

    private fun stopLoadingAnimation() {
        v.shimmerLayout.gone()
        v.shimmerLayout.stopShimmer()
    }

    // Scrolls so that the selected date sits in the horizontal center of the list
    private fun setRecyclerViewPosition() {
        // Posted so the widths are read after the next layout pass rather than before the list is
        // measured.
        v.dateRecyclerView.post {
            // Fallback item width for when no child has been laid out yet.
            val defaultWidth = getDp(88)
            if (list != null) {
                val position =
                    list!!.indexOfFirst { it.isSelected }
                val rvWidth = v.dateRecyclerView.width

                val tvPriceWidth = v.dateRecyclerView.getChildAt(0)?.width ?: defaultWidth
                // Integer maths. With a 360-pixel list and a 100-pixel item: 180 - 50 = 130, so
                // the item's start sits 130 pixels in, centring it. The first child's width stands
                // in for all items.
                val tvPriceCenterTranslationX = (rvWidth / 2) - (tvPriceWidth / 2)

                (v.dateRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position,
                    tvPriceCenterTranslationX)
            } else {
                // With no stored list, position 0 is centred the same way.
                val position = 0
                val rvWidth = v.dateRecyclerView.width
                val tvPriceWidth = v.dateRecyclerView.getChildAt(0)?.width ?: defaultWidth
                val tvPriceCenterTranslationX = (rvWidth / 2) - (tvPriceWidth / 2)

                (v.dateRecyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(position, tvPriceCenterTranslationX)
            }
        }
    }
}
