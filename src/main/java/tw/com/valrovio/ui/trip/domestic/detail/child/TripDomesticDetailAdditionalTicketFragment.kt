/*
 * Lists a trip's additional products as inflated rows, each with a colored tag label, an
 * underlined name, a price note and a thousand-separated price. newInstance stores the title and a
 * Parceler-wrapped product list in the arguments, and the lazy properties read them back on first
 * use. When the list is null, onViewCreated shows the API-failure error view. Otherwise it builds
 * one row per product. Tapping a row opens the details activity with this fragment's title and
 * that product's detail list.
 */
package tw.com.valrovio.ui.trip.domestic.detail.child

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailAdditionalProduct
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTripDomesticDetailAdditionalTicketBinding
import tw.com.valrovio.databinding.ItemTripDomesticDetailAdditionalProductBinding
import tw.com.valrovio.extension.addThousandSeparator
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.trip.domestic.detail.additional_product_information.TripDomesticDetailAdditionalProductInformationActivity

class TripDomesticDetailAdditionalTicketFragment : BaseFragment() {

    private lateinit var binding: FragmentTripDomesticDetailAdditionalTicketBinding
    /**
     * Missing arguments or a missing title give an empty string, which is then passed on as the
     * title of the details screen.
     */
    private val title by lazy {
        arguments?.getString(TITLE) ?: ""
    }
    /**
     * The list is unwrapped once, on first access, and onViewCreated treats a null result as a
     * load failure.
     */
    private val productList by lazy {
        Parcels.unwrap<List<TripDomesticDetailAdditionalProduct>>(arguments?.getParcelable(DATA))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTripDomesticDetailAdditionalTicketBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = productList
        if (data == null) {
            binding.errorView.apply {
                setErrorMode(ErrorMode.API_FAIL)
                setBtnTitle("")
                show()
            }
        } else {
            // Clearing first means the layout holds only the rows added below.
            binding.productLayout.removeAllViews()
            // Each row is inflated without a parent and is attached by addView at the end of the
            // block.
            data.forEach { product ->
                val itemProductVg = View.inflate(
                    requireContext(),
                    R.layout.item_trip_domestic_detail_additional_product,
                    null,
                )

                ItemTripDomesticDetailAdditionalProductBinding.bind(itemProductVg).apply {
                    // mutate gives this label its own drawable state, so recoloring it does not
                    // change other views that share the same background. If the background is not
                    // a GradientDrawable, the return exits onViewCreated itself, so neither this
                    // product nor any later one is added.
                    label.also { vg ->
                        val mutableDrawable =
                            label.background.mutate() as? GradientDrawable ?: return
                        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a known color name, and
                        // throws IllegalArgumentException for any other string.
                        mutableDrawable.setColor(Color.parseColor(product.tag.backgroundColor))
                        vg.background = mutableDrawable
                        label.setTextColor(Color.parseColor(product.tag.textColor))
                    }
                    label.text = product.tag.text
                    productName.text = product.title
                    priceNote.text = product.priceNote
                    price.text = product.price.addThousandSeparator()

                    // OR-ing the flag adds the underline while keeping every flag the paint
                    // already had.
                    productName.paint.flags = productName.paint.flags or Paint.UNDERLINE_TEXT_FLAG
                    // The click passes the fragment's title, not the product's title, along with
                    // this product's detail list.
                    root.setOnClickListener {
                        startActivity(
                            TripDomesticDetailAdditionalProductInformationActivity.getIntent(
                                requireContext(),
                                title,
                                product.productDetailList,
                            ),
                        )
                    }
                    binding.productLayout.addView(root)
                }
            }
        }
    }

    companion object {
        private const val DATA = "TripDomesticDetailAdditionalTicketFragment_productList"
        private const val TITLE = "TripDomesticDetailAdditionalTicketFragment_title"

        fun newInstance(
            title: String,
            productList: List<TripDomesticDetailAdditionalProduct>,
        ) = TripDomesticDetailAdditionalTicketFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                // Wrapping with Parceler lets the whole list be stored as a single Parcelable,
                // which productList later unwraps under the same DATA key.
                putParcelable(DATA, Parcels.wrap(productList))
            }
        }
    }
}
