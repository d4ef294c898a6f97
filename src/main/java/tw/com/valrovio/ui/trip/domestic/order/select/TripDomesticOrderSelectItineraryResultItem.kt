/*
 * Builds one result block: an optional item-type heading above a vertical list of content rows.
 * The same content data is drawn with one of two row layouts, transport or plan, which differ in
 * how they treat the remark. An empty list hides the container.
 */
package tw.com.valrovio.ui.trip.domestic.order.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectItineraryPlanContentBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectItineraryResultBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectItineraryTransportContentBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TripDomesticOrderSelectItineraryResultItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs) {
    private val binding = ItemTripDomesticOrderSelectItineraryResultBinding.inflate(LayoutInflater.from(context), this, true)

    fun setItemTypeText(text: String) {
        // An empty text leaves the heading at its layout-defined visibility, because it is shown
        // only for non-empty text.
        if (text.isNotEmpty()) {
            binding.apply {
                itemTypeText.text = text
                itemTypeText.show()
            }
        }
    }

    fun setTransportContentList(contentList: List<TripDomesticOrderSelectItineraryResultView.ResultContent>) {
        // Rows are appended without clearing, so calling a list setter twice on one item stacks
        // both lists.
        if (contentList.isNotEmpty()) {
            contentList.forEach {
                ItemTripDomesticOrderSelectItineraryTransportContentBinding.inflate(LayoutInflater.from(context)).apply {
                    content.text = it.content
                    // Transport rows always set the remark, even when it is empty.
                    remark.text = it.remark
                }.let {
                    binding.contentList.addView(it.root)
                }
            }

        } else {
            binding.contentList.gone()
        }
    }

    fun setPlanContentList(contentList: List<TripDomesticOrderSelectItineraryResultView.ResultContent>) {
        if (contentList.isNotEmpty()) {
            contentList.forEach {
                ItemTripDomesticOrderSelectItineraryPlanContentBinding.inflate(LayoutInflater.from(context)).apply {
                    content.text = it.content

                    // Plan rows show the remark only when it is non-empty. Otherwise it keeps the
                    // layout's visibility.
                    if (it.remark.isNotEmpty()) {
                        remark.text = it.remark
                        remark.show()
                    }
                }.let {
                    binding.contentList.addView(it.root)
                }
            }

        } else {
            binding.contentList.gone()
        }
    }
}
