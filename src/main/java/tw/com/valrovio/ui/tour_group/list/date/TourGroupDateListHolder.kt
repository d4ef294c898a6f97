/*
 * Binds one TourGroupDateListProduct into a RecyclerView row and passes the user's taps to a
 * TourGroupDateListHolderListener that the owner supplies. The owner should call setListener
 * before any tap can reach setResult's click handlers, because every handler reads the lateinit
 * listener. On each bind, setResult decides whether to show the separator and sets the top margin.
 * It then fills the text fields, shows or hides the optional memo views, styles the order button
 * from salesStatus, and attaches handlers to the detail and schedule areas.
 */
package tw.com.valrovio.ui.tour_group.list.date

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTourGroupDateListItemBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent

/**
 * The Context is kept only so the detail-tap handler can log its analytics event.
 */
class TourGroupDateListHolder(private val context: Context,
                              private val v: ItemTourGroupDateListItemBinding) : RecyclerView.ViewHolder(v.getRoot()) {

    /**
     * setResult's click handlers call three of these callbacks: onDetailLayoutClick,
     * goToTourGroupOrder and goToTourGroupSchedule.
     */
    interface TourGroupDateListHolderListener {
        fun onDetailLayoutClick(tourCode: String, tourName: String)
        fun goToTourGroupOrder(product: TourGroupDateListProduct)
        fun goToTourGroupSchedule(tourCode: String, tourDate: String, price: String)
        fun setTraceClickButton(favoriteClickButton: ImageView?, patternNo: String, traceNo: String, productName: String, isTraced: Boolean)
    }

    /**
     * Because this is lateinit, a tap that runs before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: TourGroupDateListHolderListener

    private var idx: Int = 0

    private var isClick: Boolean = false
    private var isTraced: Boolean = false

    @SuppressLint("ResourceAsColor")
    fun setResult(product: TourGroupDateListProduct?, productPosition: Int, hideLinePositionList: MutableList<Int>, isNeedMarginTop: Boolean) {
        // Only the last entry of hideLinePositionList counts: if it is 5, the separator under
        // position 4 is hidden. Every other position shows the line.
        if (hideLinePositionList.isNotEmpty() && productPosition == (hideLinePositionList.last() - 1)) {
            v.bigSeparateLine.gone()
        } else {
            v.bigSeparateLine.show()
        }
        // When product is null, only the separator is updated, and every other view keeps whatever
        // an earlier bind left in it.
        if (product != null) {
            // New params are built on every bind, and both branches set the margins. This matters
            // because rows are recycled: without the zero branch, a row could keep the 16 top
            // margin from a previous item.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            if (isNeedMarginTop) {
                params.setMargins(0, getDp(16), 0, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
            v.root.layoutParams = params

            v.groupId.text = product.tourCode
            v.title.text = product.tourName
            v.subTitle.text = product.subtitle
            v.totalSeats.text = product.totalSeats.toString()
            v.salableSeats.text = product.salableSeats
            v.standbySeats.text = product.standbySeats.toString()
            v.price.text = product.price
            v.detail.text = product.detailText

            // The memo needs isGuaranteed to be exactly true, so a null isGuaranteed counts as
            // false, and the memo also needs guaranteeMemo to be non-null.
            if (product.isGuaranteed == true && product.guaranteeMemo != null) {
                v.guaranteeMemo.show()
                v.guaranteeMemo.text = product.guaranteeMemo
            } else {
                v.guaranteeMemo.gone()
            }
            // A null appProductMark hides the block the same way false does.
            if (product.appProductMark == true) {
                v.appProductText.text = product.appProductMemo
                v.appSpecify.show()
            } else {
                v.appSpecify.gone()
            }

            // An empty salesStatus hides the button and clears its listener.
            if (product.salesStatus.isNotEmpty()) {
                v.button.show()
                v.button.text = product.salesStatus
                // The labels are matched as exact strings. Any other non-empty status reaches the
                // else branch, which draws the same gradient as the order style but marks the
                // button not clickable.
                when (product.salesStatus) {
                    "報名", "候補" -> {
                        v.button.setTextColor(Color.parseColor("#ffffff"))
                        v.button.setBackgroundResource(R.drawable.special_bg_00a3e0_to_38c9ee_label_radius_9dp)
                        // The lambda captures this bind's product, so a later bind replaces it
                        // with the new row's product.
                        v.button.setOnClickListener {
                            listener.goToTourGroupOrder(product)
                        }
                    }
                    "即將開賣", "關團" -> {
                        v.button.setTextColor(Color.parseColor("#b4b4b4"))
                        v.button.setBackgroundResource(R.drawable.bg_f2f2f2_radius_9dp)
                        v.button.isClickable = false
                        v.button.foreground = null
                    }
                    "僅供參考" -> {
                        v.button.setTextColor(Color.parseColor("#b4b4b4"))
                        v.button.setBackgroundResource(R.color.transparent)
                        // Clearing the listener also stops a recycled row from still opening the
                        // order of an item it showed before.
                        v.button.setOnClickListener(null)
                        v.button.foreground = null
                    }
                    else -> {
                        v.button.setTextColor(Color.parseColor("#ffffff"))
                        v.button.setBackgroundResource(R.drawable.special_bg_00a3e0_to_38c9ee_label_radius_9dp)
                        v.button.isClickable = false
                        v.button.foreground = null
                    }
                }
            } else {
                v.button.gone()
                v.button.setOnClickListener(null)
            }

            // The handler logs an analytics event first and then hands off to the listener. It
            // passes tourCode and tourDate in that order, and tourDate lands in the parameter
            // named tourName.
            v.detailClickLayout.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("DateOrTopic", "依日期")
                bundle.putString("Touch_Detail", "售價明細")
                bundle.putString("Tour_Date", product.tourDate)
                bundle.putString("Tour_Code", product.tourCode)
                FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_GROUP_LIST_DETAIL_CLICK)
                listener.onDetailLayoutClick(product.tourCode, product.tourDate)
            }

            v.tourClickLayout.setOnClickListener {
                // The price is passed on as the display string it is, with no parsing.
                listener.goToTourGroupSchedule(product.tourCode, product.tourDate, product.price)
            }
        }
    }

    /**
     * This must be called before the row can be tapped, and ideally before or just after setResult
     * for each holder.
     */
    fun setListener(listener: TourGroupDateListHolderListener) {
        this.listener = listener
    }

    fun setIndex(index: Int) {
        idx = index
    }

    /* Debounce: returns true only once per 300 ms */
    private fun isClick(): Boolean {
        if (isClick) return false
        isClick = true
        Handler(Looper.getMainLooper()).postDelayed({ isClick = false }, 300)
        return true
    }
}
