/*
 * Custom view that shows a section header above a list of schemes, each with its passenger rows.
 * Each call to set clears the container and rebuilds it from scratch.
 */
package tw.com.valrovio.ui.trip.domestic.order.success

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.divider.MaterialDivider
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSuccessSchemeInfoBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSuccessSchemeBinding
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayoutHeaderType

class TripDomesticOrderSuccessSchemeInfoView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    data class SchemeInfo(val schemeName: String, val paxList: List<TripDomesticOrderSuccessPaxView.Pax>)

    private val binding = CustomViewTripDomesticOrderSuccessSchemeInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun set(
        infoList: List<SchemeInfo>,
        header: String,
        headerType: TripDomesticOrderSectionLayoutHeaderType
    ) {
        binding.root.setupHeader(header, headerType)

        /**
         * Clearing the container first keeps repeated set calls from stacking old items.
         */
        binding.schemeLayout.removeAllViews()

        infoList.forEachIndexed { index, info ->
            val schemeItemBinding = createSchemeView(info, parent = binding.schemeLayout)
            binding.schemeLayout.addView(schemeItemBinding.root)

            // Dividers go only between items: three schemes give scheme, divider, scheme, divider,
            // scheme, and a single scheme gets no divider.
            if (index != infoList.lastIndex) {
                binding.schemeLayout.addView(createDivider())
            }
        }
    }

    private fun createSchemeView(info: SchemeInfo, parent: ViewGroup): ItemTripDomesticOrderSuccessSchemeBinding {
        // Inflated with attachToRoot set to false because set adds the root itself.
        val binding = ItemTripDomesticOrderSuccessSchemeBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        binding.schemeName.text = info.schemeName
        binding.paxLayout.removeAllViews()

        info.paxList.forEach { pax ->
            val view = TripDomesticOrderSuccessPaxView(context)
            view.set(pax)
            binding.paxLayout.addView(view)
        }

        return binding
    }

    private fun createDivider() = MaterialDivider(context).also {
        it.setDividerColor(it.context.getColor(R.color.gray_400))
    }
}
