/*
 * Binds one theme tour product to a RecyclerView row: image, title, price, departure dates, tag
 * chips and a favorite toggle. setResult fills the views and installs click handlers that report
 * back through the listener from setListener, which must be called before any tap reaches the row.
 * The holder keeps a per-row isTraced state, reset on every bind, and a short-lived isClick flag
 * that throttles favorite taps. A tap on the more-dates area logs an analytics event before
 * notifying the listener.
 */
package tw.com.valrovio.ui.tour_group.list.theme

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupThemeProduct
import tw.com.valrovio.databinding.Item007affRectangleTextBinding
import tw.com.valrovio.databinding.ItemTourGroupThemeProductBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent

class TourGroupThemProductHolder(private val v: ItemTourGroupThemeProductBinding,
                                 private val context: Context)
    : RecyclerView.ViewHolder(v.root) {

    /**
     * True for 300 ms after an accepted favorite tap, and while it is true further taps are
     * dropped.
     */
    private var isClick = false
    private lateinit var listener: TourGroupThemeProductHolderListener

    interface TourGroupThemeProductHolderListener {
        fun onTourProductClick(patternNo: String, price: String?)
        fun onMoreButtonClick(patternNo: String)
        fun setTraceClickButton(favoriteClickButton: ImageView, patternNo: String, traceNo: String?, productName: String, isTraced:Boolean)
    }

    /**
     * Copies the product's traced state at bind time and is flipped locally on each accepted
     * favorite tap. The flipped value is what the listener receives.
     */
    private var isTraced: Boolean = false


    @SuppressLint("InflateParams")
    fun setResult(product: TourGroupThemeProduct?, isHideSeparateLine: Boolean, isLastItem: Boolean) {
        if (product != null) {
            if (isLastItem) { // 最後一個需要滑動到底部, 有個超出的距離
                // Rows are recycled, so the margin is set in both branches. Without this, a row
                // that was once last would keep its 120 px bottom gap.
                val lp = v.root.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(0,0,0,120)
                v.root.layoutParams = lp
            } else {
                val lp = v.root.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(0,0,0,0)
                v.root.layoutParams = lp
            }

            // A null isTraced counts as not traced.
            isTraced = product.isTraced == true

            // Disk caching is off, so a bind may fetch the image again unless Glide still holds it
            // in memory. A failed load shows the default schedule image.
            Glide.with(context).load(product.pictureURL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.mipmap.schedule_default_small))
                    .into(v.imageView)

            v.title.text = product.tourName
            // The icon shows only the state at bind time. Taps do not change it here; they hand
            // the button and the new state to the listener.
            v.favoriteClickButton.setImageResource(if (product.isTraced == true ) R.drawable.vc_favorite else R.drawable.vc_no_favorite_trans)
            v.favoriteClickButton.setOnClickListener {
                // Only the first tap in any 300 ms window toggles the state and notifies the
                // listener.
                if (isClick()) {
                    isTraced = !isTraced
                    listener.setTraceClickButton(
                        v.favoriteClickButton,
                        product.patternNo.toString(),
                        product.traceNo,
                        product.tourName,
                        isTraced
                    )
                }
            }

            setMoreLayout(product.departureMemo, product.patternNo, isHideSeparateLine)
            setMarkLayout(product.subtitle)

            v.price.text = product.price

        }

        // Set even when product is null, in which case a tap does nothing.
        v.root.setOnClickListener {
            product?.let { listener.onTourProductClick(it.patternNo.toString(), it.price) }
        }
    }


    fun setListener(listener: TourGroupThemeProductHolderListener) {
        this.listener = listener
    }


    /**
     * Wires the more-dates click to an analytics event followed by the listener callback, shows or
     * hides the separator, and fills in the dates joined with two spaces, e.g. [a, b] becomes "a
     * b" inside the departure_date_add_date string.
     */
    private fun setMoreLayout(departureMemo: List<String>, patternNo: Int, isHideSeparateLine: Boolean) {


        v.moreClickLayout.setOnClickListener {
            // Firebase 依主題 - 更多點擊數
            val bundle = Bundle().apply {
                putString("DateOrTopic", "依主題")
                putString("Touch_Detail", "更多")
                putInt("Pattern_No", patternNo)
            }
            FirebaseAnalyticManager.setLogEvent(
                context,
                bundle,
                OtherEvent.APP_GROUP_LIST_DETAIL_CLICK)
            listener.onMoreButtonClick(patternNo.toString())
        }

        val departureText = departureMemo.joinToString(separator = "  ")

        if (isHideSeparateLine) {
            // invisible rather than gone keeps the line's space, so the row height does not
            // change.
            v.separateLine.invisible()
        } else {
            v.separateLine.show()
        }

        setMoreClickLayout(departureMemo)
        v.departureDates.text = context.getString(R.string.departure_date_add_date,departureText)

    }

    /**
     * With more than two dates, the dates text takes the remaining width beside the visible more
     * label. With two or fewer, it wraps its content with a 6 dp end margin and the label is gone.
     */
    private fun setMoreClickLayout(departureMemo: List<String>) {
        val params = v.departureDates.layoutParams as LinearLayout.LayoutParams
        if (departureMemo.size > 2) {  //  > 2 代表有省略字,所以要有更多
            params.width = 0
            params.weight = 1f
            v.moreText.show()
        } else {
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
            params.weight = 0f
            params.marginEnd = getDp(6)
            v.moreText.gone()
        }
    }


    /**
     * Null or empty tags show the plain separator view and hide the tag row while keeping its
     * space. Otherwise one item_007aff_rectangle_text view is inflated per tag.
     */
    private fun setMarkLayout(tagList: List<String>?) {
        if (tagList.isNotNullAndNotEmpty()) {
            v.markListLayout.show()
            v.markSeparateView.gone()

            // Clearing first keeps chips from a previously bound product from piling up on a
            // recycled row.
            v.markListLayout.removeAllViews()
            tagList!!.forEach {
                val items = View.inflate(context, R.layout.item_007aff_rectangle_text, null)
                val itemBinding = Item007affRectangleTextBinding.bind(items)
                itemBinding.textView.text = it
                v.markListLayout.addView(items)
            }
        } else {
            v.markSeparateView.show()
            v.markListLayout.invisible()
        }
    }

    /**
     * Returns true and then blocks taps for 300 ms. For taps at 0, 200 and 350 ms, the first and
     * third pass and the second returns false.
     */
    private fun isClick(): Boolean {
        if (isClick) return false
        isClick = true
        Handler().postDelayed({
            isClick = false
        }, 300)
        return true
    }
}
