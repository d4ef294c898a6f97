/*
 * Draws a list of ResultData as stacked result items, one per entry, in either the transport or
 * the plan row style. Each setter clears the container first, so a call replaces whatever was
 * shown before.
 */
package tw.com.valrovio.ui.trip.domestic.order.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSelectItineraryResultBinding

class TripDomesticOrderSelectItineraryResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs) {
    private val binding = CustomViewTripDomesticOrderSelectItineraryResultBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * itemType becomes the heading of one item and contentList becomes its rows. An empty itemType
     * shows no heading.
     */
    data class ResultData(
        val itemType: String,
        val contentList: List<ResultContent>
    )

    /**
     * content is the row's main text. remark is its secondary text, which plan rows hide when it
     * is empty.
     */
    data class ResultContent(
        val content: String,
        val remark: String
    )

    fun clearResultData() {
        binding.resultList.removeAllViews()
    }

    fun setTransportResultData(transportationDataList: List<ResultData>) {
        // Without this clear, repeated calls would stack new result items below the old ones.
        clearResultData()

        transportationDataList.forEach { data ->
            TripDomesticOrderSelectItineraryResultItem(context).apply {
                setItemTypeText(data.itemType)
                setTransportContentList(data.contentList)

            }.let {
                binding.resultList.addView(it)
            }
        }
    }

    fun setPlanResultData(planDataList: List<ResultData>) {
        clearResultData()

        planDataList.forEach { data ->
            TripDomesticOrderSelectItineraryResultItem(context).apply {
                setItemTypeText(data.itemType)
                setPlanContentList(data.contentList)

            }.let {
                binding.resultList.addView(it)
            }
        }
    }
}
