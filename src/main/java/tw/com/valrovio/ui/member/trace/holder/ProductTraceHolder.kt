/*
 * Binds one traced product into a list row and sends taps back to the hosting screen through
 * ProductTraceAdapterListener. setResult runs on every bind and sets each view property it touches
 * in both branches, so a recycled row does not keep the previous item's look. Its click lambdas
 * capture that bind's item and isEdit flag and are replaced on each call.
 */
package tw.com.valrovio.ui.member.trace.holder

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern
import tw.com.valrovio.R
import tw.com.valrovio.api.response.trace.ProductTraceDetail
import tw.com.valrovio.databinding.ItemProductTraceBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setDelayClickListener
import tw.com.valrovio.extension.show

class ProductTraceHolder(
        private val v: ItemProductTraceBinding,
        private val context: Context,
        private val listener: ProductTraceAdapterListener)
    : RecyclerView.ViewHolder(v.root) {

    fun setResult(traceDetail: ProductTraceDetail, checkedList: Boolean, isEdit: Boolean) {
        // The image is cached on disk in all variants, and a failed load shows the default banner
        // image.
        Glide.with(context)
                .load(traceDetail.productImg)
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .apply(RequestOptions()
                        .error(R.mipmap.defaultbannerimg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .centerCrop()
                .into(v.productImage)

        v.title.text = traceDetail.productName
        // inputDate must be an ISO local date-time without an offset, or LocalDateTime.parse
        // throws and the bind fails; only the date part is shown.
        v.addTime.text = context.getString(
                R.string.join_time_add_time,
                LocalDateTime.parse(traceDetail.inputDate).format(DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.TAIWAN))
        )

        // A zero price hides the price row instead of showing "$ 0", and money keeps its old text
        // in that case.
        if (traceDetail.productPrice == 0) {
            v.priceLayout.invisible()
        } else {
            v.money.text = "$ ${thousandsMarkSplit(traceDetail.productPrice)}"
            v.priceLayout.show()
        }

        // Cancelled items get the tag, a gray overlay on the image and gray text; the else branch
        // puts back the normal colors and a transparent foreground.
        if (traceDetail.isCancel) {
            v.soldOutTag.show()
            v.productImageLayout.foreground = ContextCompat.getDrawable(context, R.color.gray_blur)
            v.title.setTextColor("#b4b4b4")
            v.addTime.setTextColor("#b4b4b4")
            v.money.setTextColor("#b4b4b4")
            v.up.setTextColor("#b4b4b4")
        } else {
            v.soldOutTag.gone()
            v.productImageLayout.foreground = ContextCompat.getDrawable(context, R.color.transparent)
            v.title.setTextColor("#333333")
            v.addTime.setTextColor("#6e6e6e")
            v.money.setTextColor("#fc4c02")
            v.up.setTextColor("#333333")
        }

        if (isEdit) {
            v.checkbox.show()
            v.checkbox.isChecked = checkedList
        } else {
            v.checkbox.gone()
        }

        v.root.setDelayClickListener(300L) {
            // Edit mode is checked first, so in edit mode even a cancelled item toggles its
            // checkbox and shows no toast.
            when {
                isEdit -> {
                    // performClick toggles the checkbox and fires its click listener below, so a
                    // row tap and a checkbox tap both reach itemCheckClick.
                    v.checkbox.performClick()
                }
                traceDetail.isCancel -> {
                    Toast.makeText(context, context.getString(R.string.product_looking_for_has_been_removed), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    // The price is sent as a plain decimal string, without the commas shown in the
                    // row.
                    listener.itemClick(
                            traceDetail.linkType,
                            traceDetail.linkParams,
                            traceDetail.productPrice.toString(),
                            traceDetail.productName
                    )
                }
            }

        }
        v.checkbox.setOnClickListener {
            if (isEdit) {
                listener.itemCheckClick(traceDetail.traceNo)
            }
        }
    }

    /**
     * An invalid color string makes Color.parseColor throw IllegalArgumentException.
     */
    private fun TextView.setTextColor(colorString: String) = setTextColor(Color.parseColor(colorString))

    // Inserts a comma every three digits, counting from the right
    private fun thousandsMarkSplit(number: Int): String = StringBuffer()
            .append(number)
            .reverse()
            .let {
                // The digits are reversed so groups count from the right: 1234567 becomes 7654321,
                // then 765,432,1, then 1,234,567 after reversing back; 123 has no digit after its
                // group and gets no comma.
                Pattern.compile("(\\d{3})(?=\\d)")
                        .matcher(it.toString())
                        .replaceAll("$1,")
            }.let { StringBuffer().append(it).reverse() }.toString()

    interface ProductTraceAdapterListener {
        fun itemCheckClick(traceNo: Int)
        fun itemClick(
                linkType: String,
                linkParams: String,
                productPrice: String,
                productName: String
        )
    }
}
