/*
 * Binds one tour product row of a RecyclerView list and routes its clicks to the caller's
 * listener. setResult fills the row in a fixed order: a Glide image load with no disk caching, the
 * departure dates with a "more" link, the title and intro, the trace (favourite) mark, the price,
 * the row click and the divider. Holders are reused across rows, so each bind clears or resets
 * views rather than relying on a fresh layout. The isTraced and isClick fields belong to the
 * holder, not the product, so they persist across rebinds.
 */
package tw.com.valrovio.ui.tour_group.keyword.list

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.response.tour_group.TourGroupThemeProduct
import tw.com.valrovio.databinding.ItemTourGroupKeywordListProductContentBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show

class TourGroupKeywordListProductContentHolder(private val context: Context,
                                               private val v: ItemTourGroupKeywordListProductContentBinding,
                                               private val listener: TourGroupKeywordChildListContentHolderListener
) : RecyclerView.ViewHolder(v.root) {

    fun setResult(tourList: TourGroupThemeProduct, isLastItem: Boolean) {
        Glide.with(context).load(tourList.pictureURL)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.color.light_gray)
                    .error(R.mipmap.schedule_default_small)
            ).into(v.tourImage)

        // The product's patternNo is passed as tourNo and later reported back through
        // setOnMoreClick.
        setMoreDatesLayout(
            tourList.departureMemo,
            tourList.patternNo
        )

        setTitleAndIntro(tourList.tourName, tourList.introduction)

        setTraceMark(tourList)

        // An empty price uses invisible() rather than gone(); any other value is shown exactly as
        // given.
        if (tourList.price.isEmpty()) v.price.invisible()
        else { v.price.text = tourList.price; v.price.show() }

        // The row click sends only patternNo and price, with empty strings and nulls for the other
        // request fields.
        v.clickLayout.setOnClickListener {
            listener.onTourItemClick(
                TourGroupScheduleRequest(
                    tourList.patternNo.toString(),
                    "",
                    "",
                    tourList.price,
                    null,
                    null
                )
            )
        }

        // Only the last row hides its divider, so the list has no trailing line.
        if (isLastItem) v.dividerLine.gone() else v.dividerLine.show()
    }

    interface TourGroupKeywordChildListContentHolderListener {
        fun onTourItemClick(tourGroupScheduleRequest: TourGroupScheduleRequest)
        fun setOnMoreClick(patternNo: Int, startDate: String, endDate: String)
        fun onTraceClick(
            tourNo: String,
            traceNo: String,
            tourName: String,
            traceBtn: ImageView,
            isTraced: Boolean
        )
    }

    /**
     * The more click takes the first and last entries as start and end dates, so it expects a
     * non-empty list.
     */
    private fun setMoreDatesLayout(departureMemo: List<String>, tourNo: Int) {
        // Dates are joined with two spaces, so ["A", "B"] becomes "A  B" inside the formatted
        // string resource.
        v.departureDates.text = context.getString(
            R.string.departure_date_add_date, departureMemo.joinToString("  ")
        )

        v.more.setOnClickListener {
            listener.setOnMoreClick(
                tourNo,
                departureMemo.first(),
                departureMemo.last()
            )
        }

        setMoreClickLayout(departureMemo)
    }

    private fun setMoreClickLayout(departureMemo: List<String>) {
        val layoutParams = v.departureDates.layoutParams as LinearLayout.LayoutParams
        // With three or more dates, width 0 and weight 1 let the dates take the remaining row
        // width next to the visible more text. With two or fewer, the view wraps its content with
        // a 6 dp end margin and the more text is hidden.
        if (departureMemo.size > 2) {
            layoutParams.width = 0
            layoutParams.weight = 1.0f
            v.moreText.show()
        } else {
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.weight = 0f
            layoutParams.marginEnd = getDp(6)
            v.moreText.gone()
        }
    }

    private fun setTitleAndIntro(tourName: String, introduction: String) {
        // Empty values still set "", so text from a previously bound row does not remain.
        if (tourName.isNotEmpty()) v.tourTitle.setHtml(tourName) else v.tourTitle.setHtml("")
        // A non-empty intro always gets a trailing "..." added.
        if (introduction.isNotEmpty()) v.tourContent.setHtml("$introduction...") else v.tourContent.setHtml("")
    }

    /**
     * A null value leaves the trace icon and its click handler untouched for this bind.
     */
    private var isTraced: Boolean? = null

    private fun setTraceMark(tourList: TourGroupThemeProduct) {
        isTraced = tourList.isTraced

        isTraced?.let {
            v.trace.setImageResource(if (it) R.drawable.vc_favorite else R.drawable.vc_no_favorite_trans)

            v.trace.setOnClickListener {
                if (isClick()) {
                    // The state is flipped before the callback, so a traced product reports false
                    // to onTraceClick.
                    isTraced = !isTraced!!
                    listener.onTraceClick(
                        tourList.patternNo.toString(),
                        tourList.traceNo.toString(),
                        tourList.tourName,
                        v.trace,
                        isTraced!!
                    )
                }
            }
        }
    }

    /**
     * This flag is shared by every click this holder debounces and is cleared only by the delayed
     * post.
     */
    private var isClick = false

    // Debounce: accepts one click, then ignores further clicks for one second.
    private fun isClick(): Boolean {
        if (isClick) {
            return false
        }
        isClick = true

        // The reset is posted to the main looper, the same thread that delivers the clicks.
        Handler(Looper.getMainLooper()).postDelayed({
            isClick = false
        }, 1000)

        return true
    }

}
