/*
 * Shows an order's information: an optional warning subtitle, then one chip per orderInfoList
 * entry, where the selected chip decides which entry's content fills a linear layout of title and
 * WebView items. setData must be called before the view is created, because onViewCreated reads
 * orderInfo only once; if it is still null, nothing is bound. At start the first entry is shown
 * and its chip is checked.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.order_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tw.com.valrovio.api.response.tour_group.InfoContentList
import tw.com.valrovio.api.response.tour_group.OrderInfo
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTourGroupOrderInfoBinding
import tw.com.valrovio.databinding.ItemTitleAndWebViewBinding
import tw.com.valrovio.databinding.ItemTourGroupRegionFilterChipBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setDelayClickListener
import tw.com.valrovio.extension.show

class TourGroupOrderInfoFragment : BaseFragment() {

    private lateinit var v: FragmentTourGroupOrderInfoBinding
    private var orderInfo: OrderInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        v = FragmentTourGroupOrderInfoBinding.inflate(layoutInflater, container, false)
        return v.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A blank subtitle hides the warning text, so no empty banner appears.
        orderInfo?.let { item ->
            if (item.subTitle.isEmpty()) {
                v.waringText.visibility = View.GONE
            } else {
                v.waringText.visibility = View.VISIBLE
                v.waringText.text = orderInfo!!.subTitle
            }
            // tabList only decides whether chips appear; the chips and their content come from
            // orderInfoList. That list must then hold at least one entry, because index 0 is read
            // without a check.
            if (item.tabList.isNotEmpty()) {
                val strings = item.orderInfoList.map { it.title }
                v.contentLinearLayout.show()
                //建立Chip
                val chipGroup = v.chipGroup
                // Clears any chips already in the group before one chip is added per title.
                chipGroup.removeAllViews()
                updateLinearLayout(item.orderInfoList[0].content)
                strings.forEachIndexed { index, regionName ->
                    val chipBinding = ItemTourGroupRegionFilterChipBinding
                        .inflate(layoutInflater, chipGroup, false)
                    val chip = chipBinding.chip.apply {
                        id = index
                        text = regionName
                        isChecked = index == 0
                        height = 40.dp
                        rippleColor = null
                        // Each lambda keeps its own index, so tapping the third chip shows
                        // orderInfoList[2].content.
                        setDelayClickListener(300) {
                            updateLinearLayout(orderInfo!!.orderInfoList[index].content)
                        }
                    }
                    chipGroup.addView(chip)
                }
            } else {
                v.contentLinearLayout.gone()
            }
        }
    }

    fun setData(orderInfo: OrderInfo) {
        this.orderInfo = orderInfo
    }

    /**
     * Replaces all items in the layout, one title and WebView pair per InfoContentList. An empty
     * list leaves the layout empty.
     */
    private fun updateLinearLayout(orderInfoList: List<InfoContentList>) {
        v.contentLinearLayout.removeAllViews()
        orderInfoList.forEach {
            val itemBinding = ItemTitleAndWebViewBinding.inflate(
                layoutInflater, v.contentLinearLayout, false
            )
            itemBinding.title.setTitleText(it.contentTitle)
            itemBinding.title.hideSeparationLine()
            itemBinding.title.setBackgroundLayoutColor("#ffffff")
            // The HTML is loaded with no base URL, so relative links in it have nothing to resolve
            // against.
            itemBinding.webView.loadDataWithBaseURL(
                null, filterHtmlText(it.content),
                "text/html", "UTF-8", null
            )
            itemBinding.webView.isFocusable = false
            itemBinding.webView.isFocusableInTouchMode = false
            v.contentLinearLayout.addView(itemBinding.root)
        }
    }

    /**
     * Removes only carriage returns, newlines and tabs; spaces remain. For example, "a\r\n\tb c"
     * becomes "ab c".
     */
    private fun filterHtmlText(content: String): String {
        return content
            .replace("\r", "")
            .replace("\n", "")
            .replace("\t", "")
    }
}
