/*
 * Builds a vertical summary of the add-on items chosen for a domestic trip order. initialize
 * clears the view and adds a header. It then inflates one group section per AddOnProductGroup. A
 * group with no dated groups shows a purchase prompt; otherwise each dated group adds an optional
 * bold title followed by product cards. Each card shows an underlined name, a formatted price and
 * a passenger block whose layout depends on the product type. Clicks go to the Listener with the
 * group's list index, day number, product type and key, and the listener is read only when a click
 * happens.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DecimalFormat
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTripDomesticOrderFillAddOnProductCardBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderFillAddOnProductDisplayBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.ui.common.HeaderView

class TripDomesticOrderFillAddOnProductDisplayCustomView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * groupIndex in both callbacks is the group's position in the list last passed to initialize.
     */
    interface Listener {
        fun onProductClicked(
            groupIndex: Int,
            dayNo: Int,
            productType: TripDomesticOrderFillAddOnProductType,
            productKey: Int,
        )

        fun onPurchaseButtonClicked(groupIndex: Int)
    }

    /**
     * Stays null until setListener is called; the safe calls below drop any click made before
     * then.
     */
    private var listener: Listener? = null

    init {
        orientation = VERTICAL
    }

    fun initialize(productGroupList: List<AddOnProductGroup>) {
        // Clearing first makes a repeated initialize replace the previous content instead of
        // appending to it.
        removeAllViews()

        addView(
            HeaderView(context).apply {
                setTitle(context.getString(R.string.add_on_items))
            }
        )

        productGroupList.forEachIndexed { groupIndex, group ->
            val groupViewBinding = createGroupView(group).apply {
                // Registered in both branches, so the trailing text acts as the purchase or
                // re-select button and reports this group's captured index.
                subheader.setTrailingClickListener {
                    listener?.onPurchaseButtonClicked(groupIndex)
                }
                when {
                    group.datedAddOnProductGroupList.isEmpty() -> {
                        subheader.setTrailingText(context.getString(R.string.need_to_purchase_add_on_items))
                        // Only the empty branch sets the divider, and it hides it on the last
                        // group: with three groups, indexes 0 and 1 show it and 2 does not.
                        subheader.isDividerVisible = groupIndex != productGroupList.lastIndex
                    }
                    else -> {
                        subheader.setTrailingText(context.getString(R.string.select_again))
                        group.datedAddOnProductGroupList.forEach { datedProductGroup ->
                            addDatedProductGroupView(
                                groupIndex = groupIndex,
                                datedProductGroup = datedProductGroup,
                                parentLayout = productByDateLayout,
                            )
                        }
                    }
                }
            }
            addView(groupViewBinding.root)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun createGroupView(productGroup: AddOnProductGroup): ItemTripDomesticOrderFillAddOnProductDisplayBinding {
        // Inflated with no parent and not attached; the root is added to this layout at the end of
        // the loop in initialize.
        return ItemTripDomesticOrderFillAddOnProductDisplayBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).apply {
            subheader.setTitle(productGroup.subheader)
            productByDateLayout.removeAllViews()
        }
    }

    private fun addDatedProductGroupView(
        groupIndex: Int,
        datedProductGroup: DatedAddOnProductGroup,
        parentLayout: ViewGroup,
    ) {
        // The title row is skipped for a null or empty title, but the group's products are still
        // added below.
        if (datedProductGroup.title.isNullOrEmpty().not()) {
            parentLayout.addView(
                TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(16.dp, 12.dp, 16.dp, 12.dp)
                    setTextColor(context.getColor(R.color.gray_800))
                    setTypeface(null, Typeface.BOLD)
                    textSize = 14f
                    setText(datedProductGroup.title)
                }
            )
        }
        datedProductGroup.productList.forEach { product ->
            parentLayout.addView(
                createProductCard(
                    groupIndex = groupIndex,
                    dayNo = datedProductGroup.dayNo,
                    product = product,
                    parent = parentLayout,
                ).root
            )
        }
    }

    private fun createProductCard(
        groupIndex: Int,
        dayNo: Int,
        product: Product,
        parent: ViewGroup,
    ): ItemTripDomesticOrderFillAddOnProductCardBinding {
        val productCard = ItemTripDomesticOrderFillAddOnProductCardBinding.inflate(
            LayoutInflater.from(context), parent, false,
        )
        productCard.apply {
            // OR-ing the flag adds the underline and keeps the paint's existing flags.
            name.paint.flags = name.paint.flags or Paint.UNDERLINE_TEXT_FLAG
            name.text = product.name
            name.setOnClickListener {
                listener?.onProductClicked(
                    groupIndex,
                    dayNo,
                    product.type,
                    product.key,
                )
            }
            // A price is formatted only when the string is non-empty and all digits. For example,
            // "12500" becomes "12,500", while "", "12.5" or "-3" all become "-".
            val totalPriceString = product.totalPrice
                .takeIf { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }
                ?.let {
                    DecimalFormat("#,###").format(it.toInt())
                }
                ?: "-"
            totalPrice.text = context.getString(R.string.price_with_unit, totalPriceString)
            bindPaxLayout(product, this)
        }
        return productCard
    }

    private fun bindPaxLayout(
        product: Product,
        card: ItemTripDomesticOrderFillAddOnProductCardBinding,
    ) {
        // The passenger block is cleared before it is rebuilt for this product.
        card.paxLayout.removeAllViews()
        when (product.type) {
            TripDomesticOrderFillAddOnProductType.CAR_RENTAL -> {
                // For car rentals, each passenger becomes a three-line block: driver, emergency
                // contact name and contact phone, numbered from 1. Null contact fields are shown
                // as empty strings.
                val lastIndex = product.paxList.lastIndex
                product.paxList.forEachIndexed { index, pax ->
                    val paxIndex = index + 1
                    val driverDescription =
                        context.getString(R.string.driver, paxIndex, pax.name)
                    val emergencyContactNameDescription =
                        context.getString(
                            R.string.emergency_contact_name,
                            paxIndex,
                            pax.emergencyContactName.orEmpty()
                        )
                    val emergencyContactPhoneNumberDescription =
                        context.getString(
                            R.string.emergency_contact_phone_number,
                            paxIndex,
                            pax.emergencyContactPhoneNumber.orEmpty()
                        )
                    val driverTextView = TextView(context).apply {
                        setTextColor(context.getColor(R.color.gray_800))
                        textSize = 12f
                        setText(
                            driverDescription +
                                    "\n$emergencyContactNameDescription" +
                                    "\n$emergencyContactPhoneNumberDescription"
                        )
                    }
                    // The label is set inside the loop, so an empty passenger list leaves it as
                    // the layout defines it.
                    card.listOfName.setText(context.getString(R.string.add_on_items_info))
                    card.paxLayout.addView(driverTextView)
                    // A 1dp gray line separates blocks but never follows the last one. Two drivers
                    // give block, line, block.
                    if (index != lastIndex) {
                        card.paxLayout.addView(
                            View(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT,
                                    1.dp
                                )
                                setBackgroundColor(context.getColor(R.color.gray_500))
                            }
                        )
                    }
                }
            }
            else -> {
                // All other types list passenger names in one line, e.g. "Amy ｜ Ben". An empty
                // list still adds a TextView, with empty text.
                val paxListString =
                    product.paxList.joinToString(separator = " ｜ ") { it.name }
                val paxTextView = TextView(context).apply {
                    setTextColor(context.getColor(R.color.gray_800))
                    textSize = 12f
                    setText(paxListString)
                }
                card.apply {
                    listOfName.setText(context.getString(R.string.add_on_items_list))
                    card.paxLayout.addView(paxTextView)
                }
            }
        }
    }

    /**
     * One purchasable add-on section. An empty datedAddOnProductGroupList shows the purchase
     * prompt instead of products.
     */
    data class AddOnProductGroup(
        val subheader: String,
        val datedAddOnProductGroupList: List<DatedAddOnProductGroup>,
    )

    /**
     * Products grouped under one day. dayNo is passed through to click callbacks, and a null or
     * empty title adds no title row.
     */
    data class DatedAddOnProductGroup(
        val dayNo: Int,
        val title: String?,
        val productList: List<Product>,
    )

    /**
     * key and type identify the product in onProductClicked. totalPrice is kept as text and is
     * only parsed for display.
     */
    data class Product(
        val key: Int,
        val name: String,
        val type: TripDomesticOrderFillAddOnProductType,
        val totalPrice: String,
        val paxList: List<Pax>,
    )

    /**
     * The emergency contact fields are read only for CAR_RENTAL products; other types show just
     * the name.
     */
    data class Pax(
        val name: String,
        val emergencyContactName: String?,
        val emergencyContactPhoneNumber: String?,
    )
}
