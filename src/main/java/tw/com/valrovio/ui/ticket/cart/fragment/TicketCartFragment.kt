/*
 * Builds a ticket shopping-cart list on screen and turns taps on it into listener calls. A caller
 * passes a TicketCartList to setTicketInit, which inflates one card per cart item with its fare
 * rows, labels, image and summed total, and wires delete, modify, card-click and check handlers.
 * setListener must run before any tap or failure callback, and setFragmentMode before a delete or
 * check change, since both read lateinit fields that throw when unset. Deleting sends a modify
 * request with every fare count set to zero, plus a product description for analytics. One shared
 * flag debounces taps across all cards for one second.
 */
package tw.com.valrovio.ui.ticket.cart.fragment

import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout

import java.text.DecimalFormat

import tw.com.valrovio.R
import tw.com.valrovio.api.request.TicketSelectNumberFareItemRequest
import tw.com.valrovio.api.request.TicketSelectNumberRequest
import tw.com.valrovio.api.response.TicketCart
import tw.com.valrovio.api.response.TicketCartList
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTicketCartBinding
import tw.com.valrovio.databinding.ItemTicketCartBinding
import tw.com.valrovio.databinding.ItemTicketCartFareItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.ticket.TicketSelectNumberFareLabel
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.LabelTextView
import tw.com.valrovio.ui.ticket.cart.TicketCartMode
import tw.com.valrovio.ui.ticket.cart.TicketFareDetail
import tw.com.valrovio.ui.ticket.cart.TicketFareProduct

class TicketCartFragment : BaseFragment() {

    private lateinit var listener: TicketCartFragmentListener
    private lateinit var binding: FragmentTicketCartBinding
    /**
     * Only setFragmentMode assigns this, and only for positions 0 to 2; any other position leaves
     * it unset or unchanged.
     */
    private lateinit var mode: TicketCartMode

    override fun bar(): ColaToolBar? = null

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_ticket_cart, container, false)
        binding = FragmentTicketCartBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this fragment instance across activity re-creation, so listener and mode keep
        // their values.
        retainInstance = true
    }

    /**
     * The alert message is dropped; API and network failures only reach the listener as an
     * ErrorMode.
     */
    override fun onApiFail(alertMsg: String) {
        listener.loadFail(ErrorMode.API_FAIL)
    }

    override fun onNetWorkError() {
        listener.loadFail(ErrorMode.NO_INTERNET)
    }

    /**
     * 初始化購物車列表
     */
    fun setTicketInit(ticketCart: TicketCartList) {
        // A null or empty list shows the empty view. Any other list hides it and goes through
        // showTicketCart, which rebuilds all rows.
        if (ticketCart.itemList.isNullOrEmpty()) {
            binding.linearCart.removeAllViews()
            binding.emptyView.show()
        } else {
            binding.emptyView.gone()
            showTicketCart(ticketCart)
        }
    }

    fun setListener(listener: TicketCartFragmentListener) {
        this.listener = listener
    }

    /**
     * Maps a position index to a mode, for example 1 to DOMESTIC; any other index does nothing.
     */
    fun setFragmentMode(position: Int) {
        when (position) {
            0 -> mode = TicketCartMode.FOREIGN
            1 -> mode = TicketCartMode.DOMESTIC
            2 -> mode = TicketCartMode.CREATIVE
        }
    }

    private fun showTicketCart(ticketCartList: TicketCartList) {
        // Clearing first makes each call replace the cards instead of appending to them.
        binding.linearCart.removeAllViews()
        // One LayoutParams object is reused for every card; each pass sets the same 14 dp bottom
        // margin on it.
        val layoutParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

        ticketCartList.itemList?.forEach { ticketCart ->
            val view = View.inflate(context, R.layout.item_ticket_cart, null)
            // This local binding shadows the fragment's binding field, which is why the card is
            // added through this.binding.
            val binding = ItemTicketCartBinding.bind(view)

            val fareCartLayout = binding.cartItemFareLayout
            val cartCheck = binding.ticketCartItemCheckBox

            fareCartLayout.removeAllViews()

            // The total sums each fare's priceTotal, not price times itemCount. Fares with
            // priceTotal 1200 and 800 show "$ 2,000".
            var totalPrice = 0
            val itemName = "${ticketCart.ticketName} ${ticketCart.itemName}"

            binding.cartItemTitleName.text = itemName

            // Date, show time and memo are hidden when empty; otherwise they get their text.
            if (ticketCart.useDate.isEmpty()) {
                binding.cartItemDate.gone()
            } else {
                binding.cartItemDate.text = ticketCart.useDate
            }

            if (ticketCart.showTimeText.isEmpty()) {
                binding.cartItemShowTime.gone()
            } else {
                binding.cartItemShowTime.text = getString(R.string.use_times_add_time, ticketCart.showTimeText)
            }

            if (ticketCart.itemMemo.isEmpty()) {
                binding.cartItemMemo.gone()
            } else {
                binding.cartItemMemo.text = ticketCart.itemMemo
            }

            Glide.with(context()).load(ticketCart.picUrl)
                    .apply(RequestOptions().centerCrop()
                            .error(R.mipmap.defaultbannerimg)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()).into(binding.ticketItemPic)

            // The modify button is shown here for checked-capable items, but it is made invisible
            // further down whenever modifyMark is false.
            if (ticketCart.checkMark) {
                binding.cartItemModify.show()
            }

            ticketCart.fareList.forEach { ticketCartFare ->
                val itemFare = View.inflate(context, R.layout.item_ticket_cart_fare_item, null)
                val fareBinding = ItemTicketCartFareItemBinding.bind(itemFare)

                val fareItemParam = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)

                totalPrice += ticketCartFare.priceTotal
                fareBinding.fareItemType.text = ticketCartFare.fareName
                // "#,###" groups thousands. Price 1500 and count 2 show as "1,500 x2".
                fareBinding.fareItemCalculate.text =
                        "${DecimalFormat("#,###").format(ticketCartFare.price)} x${ticketCartFare.itemCount}"

                val itemLabelFlexboxLayout: FlexboxLayout = fareBinding.itemLabelFlexboxLayout

                setLabelLayout(itemLabelFlexboxLayout, ticketCartFare.fareLabelList)
                fareCartLayout.addView(fareBinding.itemTicketCartFareItemLayout, fareItemParam)
            }

            // Debounced tap opens a confirm dialog. The left button only closes it. The right
            // button closes it, sends the delete and logs an analytics event with the item number
            // and the combined name.
            binding.cartItemDelete.setOnClickListener {
                if (isClick()) {
                    val dialog = ColaDialog(context())

                    dialog.setTitle(getString(R.string.remove_from_Cart))
                    dialog.setContent(getString(R.string.cart_msg2))
                    dialog.setLeftButtonClickListener { dialog.dismissDialog() }
                    dialog.setRightButtonText(getString(R.string.remove))
                    dialog.setRightButtonClickListener {
                        dialog.dismissDialog()
                        deleteTicketFromCart(ticketCart)
                        val param = Bundle()
                        param.putString("item_id", ticketCart.itemNo.toString())
                        param.putString("item_name", itemName)
                        FirebaseAnalyticManager.setLogEvent(context(), param, OtherEvent.APP_TICKET_CART_DELETE)
                    }

                    dialog.showDialog()
                }
            }

            // The empty-date substitution writes into the shared ticketCart object, so after a
            // modify tap this card's delete handler also sees that date.
            if (ticketCart.modifyMark) {
                binding.cartItemModify.setOnClickListener {
                    if (isClick()) {
                        if (ticketCart.useDate == "") {
                            ticketCart.useDate = "1900/01/01"
                        }

                        listener.onModifyTicketCart(ticketCart)
                    }
                }
            } else {
                binding.cartItemModify.invisible()
                binding.separationLine.invisible()
            }

            // The whole card reacts to taps only when modifyMark is true.
            if (ticketCart.modifyMark) {
                view.setOnClickListener {
                    if (isClick()) {
                        listener.onTicketItemClick(ticketCart.itemNo, ticketCart.itemName, ticketCart.ticketName)
                    }
                }
            }

            // If the listener throws, a long toast appears, the box is reset and the activity
            // finishes. Resetting isChecked fires this listener again with the old value before
            // the finish.
            if (ticketCart.checkMark) {
                cartCheck.setOnCheckedChangeListener { compoundButton, isCheck ->
                    try {
                        listener.updateTicketCheckMark(isCheck, ticketCart, mode)
                    } catch (e: Exception) {
                        Toast.makeText(
                                context(), "${getString(R.string.get_data_error2)}，" +
                                "${getString(R.string.get_data_error)}",
                                Toast.LENGTH_LONG).show()
                        compoundButton.isChecked = !isCheck
                        baseActivity.finish()
                    }
                }
            } else {
                // Without checkMark the check row is removed and no check handler is set.
                binding.ticketCartCheckLinear.gone()
            }

            binding.cartItemTotalPrice.text = "$ ${DecimalFormat("#,###").format(totalPrice)}"

            // The outline is a rectangle the size of the view with an 8 pixel corner radius (not
            // converted to dp). The next line's clipToOutline makes the image actually crop to it.
            binding.ticketItemPic.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                            0, 0, view.width, view.height,
                            8f)
                }
            }
            binding.ticketItemPic.clipToOutline = true

            layoutParam.setMargins(0, 0, 0, 14.getDp())
            this.binding.linearCart.addView(view, layoutParam)
        }
    }

    /**
     * Null or empty labels hide the layout. Otherwise it is cleared and filled, skipping labels
     * equal to one built from three nulls or three empty strings. If every label is skipped, the
     * layout stays shown but empty.
     */
    private fun setLabelLayout(flexboxLayout: FlexboxLayout, labels: List<TicketSelectNumberFareLabel>?) {
        if (labels.isNotNullAndNotEmpty()) {
            flexboxLayout.show()
            flexboxLayout.removeAllViews()
            labels!!.filterNot { item ->
                item == TicketSelectNumberFareLabel(null, null, null) ||
                        item == TicketSelectNumberFareLabel("", "", "")
            }.forEach { label ->
                val labelData = LabelTextView(context())
                labelData.setLabelData(label.convertToLabel())
                flexboxLayout.addView(labelData)
            }
        } else {
            flexboxLayout.gone()
        }
    }

    /**
     * One flag for all cards, so a tap on any card blocks taps on every other card.
     */
    private var isClick = false
    /**
     * Returns true and sets the flag, then clears it 1000 ms later on the current thread's looper.
     * Taps at 0 ms and 400 ms: the second returns false. A tap at 1100 ms returns true.
     */
    private fun isClick(): Boolean {
        if (isClick) {
            return false
        }

        isClick = true
        Handler().postDelayed({ isClick = false }, 1000)

        return true
    }

    /**
     * Removal is a "modify" request that zeroes every fare's count. For example, fares 11 and 12
     * become (11, 0) and (12, 0). An empty useDate is replaced with "1900/01/01", as the modify
     * handler does.
     */
    private fun deleteTicketFromCart(ticketCart: TicketCart) {
        val fare = ArrayList<TicketSelectNumberFareItemRequest>()

        ticketCart.fareList.forEach {
            fare.add(TicketSelectNumberFareItemRequest(it.fareNo, 0))
        }

        val request = TicketSelectNumberRequest().apply {
            itemNo = ticketCart.itemNo.toString()
            shoppingCartMode = "modify"
            showTime = ticketCart.showTimeValue
            useDate = if (ticketCart.useDate == "") {
                "1900/01/01"
            } else {
                ticketCart.useDate
            }
        }

        val fareProduct = TicketFareProduct(
                transactionId = ticketCart.ticketGA4Param?.ecommerce?.transactionId,
                currency = ticketCart.ticketGA4Param?.ecommerce?.currency,
                fareDetailList = ticketCart.fareList.map {
                    // Product name, brand and categories come from the first GA4 item and are
                    // repeated for every fare. Each is null when the GA4 parameter, its ecommerce
                    // block or its item list is null, or when the item list is empty.
                    TicketFareDetail(
                            fareNo = it.fareNo,
                            ticketName = ticketCart.ticketGA4Param?.ecommerce?.items?.firstOrNull()?.itemName,
                            regionScope = ticketCart.ticketGA4Param?.ecommerce?.items?.firstOrNull()?.itemBrand,
                            productCategory = ticketCart.ticketGA4Param?.ecommerce?.items?.firstOrNull()?.itemCategory,
                            destinationCountry = ticketCart.ticketGA4Param?.ecommerce?.items?.firstOrNull()?.itemCategory2,
                            destinationCity = ticketCart.ticketGA4Param?.ecommerce?.items?.firstOrNull()?.itemCategory3,
                            catalog = ticketCart.ticketGA4Param?.ecommerce?.items?.firstOrNull()?.itemCategory4,
                            useDate = it.useDate,
                            fareName = it.fareName,
                            tag = it.tag,
                            price = it.price,
                            quantity = it.itemCount)
                })
        request.ticketSelectNumberFareList = fare

        // Reads mode, so setFragmentMode must have set it before any delete.
        listener.onDeleteTicketCartItem(request, mode, fareProduct)
    }

    /**
     * Callbacks the fragment needs from its owner: check changes, modify and card taps, delete
     * requests with their analytics product, and load failures.
     */
    interface TicketCartFragmentListener {
        fun updateTicketCheckMark(isCheck: Boolean, item: TicketCart, mode: TicketCartMode)
        fun onModifyTicketCart(ticketCart: TicketCart)
        fun onDeleteTicketCartItem(item: TicketSelectNumberRequest, mode: TicketCartMode, fareProduct: TicketFareProduct)
        fun onTicketItemClick(itemNo: Int, itemName: String, itemTitle: String)
        fun loadFail(mode: ErrorMode)
    }
}
