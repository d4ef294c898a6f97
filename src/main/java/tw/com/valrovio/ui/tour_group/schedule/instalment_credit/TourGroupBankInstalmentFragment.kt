/*
 * Shows one instalment tab inside the bottom sheet. The host passes an Instalment through setData
 * before the view is built. onCreateView then fills in the subtitle, either a grid of bank names
 * or an HTML block, and an optional link row. If no data was set, the inflated layout is returned
 * unfilled.
 */
package tw.com.valrovio.ui.tour_group.schedule.instalment_credit

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tw.com.valrovio.api.response.tour_group.Instalment
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTourGroupBankInstalmentBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.WebViewActivity

class TourGroupBankInstalmentFragment : BaseFragment() {

    private lateinit var binding: FragmentTourGroupBankInstalmentBinding
    /**
     * This stays null until setData is called. It is read only in onCreateView, so data set after
     * the view exists is not shown.
     */
    private var instalmentData: Instalment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTourGroupBankInstalmentBinding.inflate(layoutInflater)
        instalmentData?.let { data ->
            binding.memo.apply {
                // An empty subtitle hides the memo row instead of leaving a blank line.
                visibility = if (data.subTitle.isNotEmpty()) View.VISIBLE else View.GONE
                text = data.subTitle
            }

            val width = context().resources.displayMetrics.widthPixels
            // Each bank cell takes a third of the screen width after 32.dp is subtracted. For
            // example, a 1080 px screen where 32.dp is 96 px gives (1080 - 96) / 3 = 328 px.
            val itemWidth: Int = (width - 32.dp) / 3

            data.bankContent.bankList?.let { items ->
                if (items.isNotNullAndNotEmpty()) {
                    binding.gridLayout.show()
                    binding.noCardContent.gone()
                    // Each bank name becomes a bold 16dp TextView sized itemWidth by 36.dp. The
                    // cells are added to the grid in list order.
                    items.forEach {
                        val tv = TextView(context)
                        with(tv) {
                            setWidth(itemWidth)
                            setHeight(36.dp)
                            setTypeface(null, Typeface.BOLD)
                            setTextColor(Color.parseColor("#333333"))
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                            text = it
                        }
                        binding.gridLayout.addView(tv)
                    }
                }
            }
            // This runs after the bank list, so when content is present it hides the grid again
            // and shows the HTML instead, even if bank names were just added.
            data.bankContent.content?.let { content ->
                binding.gridLayout.gone()
                binding.noCardContent.show()
                binding.noCardContent.loadData(
                    content,
                    "text/html; charset=UTF-8",
                    null
                )
            }

            // The link row needs both a URL and its title. If either is null or empty, the row
            // stays hidden.
            if (data.url.isNullOrEmpty() || data.urlTitle.isNullOrEmpty()) {
                binding.bankDividend.gone()
            }else{
                binding.bankDividend.show()
                binding.dividendText.text = data.urlTitle

                binding.bankDividend.setOnClickListener {
                    // Passes url and urlTitle to WebViewActivity.getIntent and starts that screen.
                    startActivity(
                        WebViewActivity.getIntent(
                            context(),
                            data.url,
                            data.urlTitle
                        )
                    )
                }
            }
        }

        return binding.root
    }

    /**
     * Call this before the fragment's view is created, otherwise it has no effect on what is
     * shown.
     */
    fun setData(data: Instalment) {
        instalmentData = data
    }
}
