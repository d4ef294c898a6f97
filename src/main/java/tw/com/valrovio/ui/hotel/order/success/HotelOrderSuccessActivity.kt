/*
 * Shows the confirmation screen for a hotel order that has just been placed. It reads the
 * HotelOrderResponse passed in by getIntent and fills the screen in onCreate. Helper methods build
 * lists of rows for order info, prices, rooms and the sales contact. onCreate then wires the
 * navigation, back, payment and custom link buttons. Leaving by back press, the confirm button or
 * a returning payment screen sets HOTEL_ORDER_SUCCESS_ACTIVITY_RESULT_CODE before finishing, so
 * the caller can react. The toolbar navigation icon finishes without setting a result.
 */
package tw.com.valrovio.ui.hotel.order.success

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.parceler.Parcels

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.HotelOrderResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelOrderSuccessBinding
import tw.com.valrovio.databinding.ItemHotelOrderSuccessOrderInfoBinding
import tw.com.valrovio.databinding.ItemHotelOrderSuccessOrderInfoContentBinding
import tw.com.valrovio.databinding.ItemHotelOrderSuccessPirceDetailBinding
import tw.com.valrovio.databinding.ItemHotelOrderSuccessRoomBinding
import tw.com.valrovio.databinding.ItemHotelOrderSuccessRoomCustomerBinding
import tw.com.valrovio.databinding.ItemLabelButtonBinding
import tw.com.valrovio.databinding.ItemOrderSuccessPriceDetailTitleBoldBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.util.DialerHelper
import tw.com.valrovio.util.Navigator

class HotelOrderSuccessActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any set* helper runs; every helper reads it, so they must not be
     * called earlier.
     */
    private lateinit var binding : ActivityHotelOrderSuccessBinding

    companion object {
        /** Result code set when this Activity finishes after back press or a payment result */
        const val HOTEL_ORDER_SUCCESS_ACTIVITY_RESULT_CODE = 1

        /** Request code for launching PaymentHomeActivity */
        const val HOTEL_ORDER_SUCCESS_ACTIVITY_TO_PAYMENT_HOME_REQUEST_CODE = 1

        /**
         * Bundle key shared by getIntent, which writes the Parceler-wrapped response, and
         * onCreate, which unwraps it.
         */
        const val ORDER_SUCCESS_RESPONSE = "orderSuccessResponse_HotelOrderSuccessActivity"

        /**
         * Wraps the response with Parceler because HotelOrderResponse is passed as a Parcelable
         * built by Parcels.wrap rather than implementing Parcelable itself.
         */
        fun getIntent(context: Context, response: HotelOrderResponse): Intent {
            val intent = Intent(context, HotelOrderSuccessActivity::class.java)
            intent.putExtras(Bundle().apply {
                putParcelable(ORDER_SUCCESS_RESPONSE, Parcels.wrap(response))
            })

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotelOrderSuccessBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Enabling CHANGING lets size changes animate, such as the price detail expanding or
        // collapsing. The layouts must define a LayoutTransition, because calling this on a null
        // transition throws.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.linearLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.apply {
            val response = Parcels.unwrap<HotelOrderResponse>(intent.getParcelableExtra(ORDER_SUCCESS_RESPONSE))

            // When the text view and the view to hide are the same, an empty value hides just that
            // text. Otherwise the whole surrounding layout is hidden.
            checkResponseIsNullAndSetViewVisible(paymentMemo, paymentMemoLayout, response.orderDetail.notice)
            checkResponseIsNullAndSetViewVisible(address, address, response.orderDetail.hotelInfo.hotelAddress)
            checkResponseIsNullAndSetViewVisible(roomDescription, roomDescriptionLayout, response.orderDetail.roomDescription)
            checkResponseIsNullAndSetViewVisible(roomTypeAndNumber, roomTypeAndNumberLayout, response.orderDetail.roomTypeAndNumber)
            checkResponseIsNullAndSetViewVisible(breakfastType, breakfastTypeLayout, response.orderDetail.breakfastType)
            checkResponseIsNullAndSetViewVisible(taxNote, taxNote, response.orderDetail.priceInfo.priceNote)
            checkResponseIsNullAndSetViewVisible(prefaceStrong, prefaceStrong, response.orderDetail.hotelConfirmPrefaceStrong)
            checkResponseIsNullAndSetViewVisible(passengerNote, passengerNote, response.orderDetail.passengerNote)

            orderNo.text = getString(R.string.order_no_add_no, response.orderDetail.orderNo)
            hotelName.text = response.orderDetail.hotelInfo.hotelName
            checkInDate.text = response.orderDetail.hotelInfo.checkInDate
            checkOutDate.text = response.orderDetail.hotelInfo.checkOutDate
            nightCount.text = response.orderDetail.hotelInfo.nights
            retailPrice.text = response.orderDetail.priceInfo.retailTotal
            promoPrice.text = response.orderDetail.priceInfo.promotionDiscount
            totalPrice.text = response.orderDetail.priceInfo.retailTotalIncludeDiscount
            buyerInfo.text = response.orderDetail.buyerInfo
            preface.text = response.orderDetail.hotelConfirmPreface

            // Passes the five star views in order so HotelUtil can set how many show for the hotel
            // grade.
            HotelUtil().setStarCount(listOf(star1, star2, star3, star4, star5), response.orderDetail.hotelInfo.hotelGrade, null)

            setOrderInfo(response)
            setPrice(response)
            setPassengerInfo(response)
            setService(response)

            val activity = this@HotelOrderSuccessActivity

            bar.setOnNavigationClickListener { activity.finish() }

            // Back press sets the result code before finishing. The confirm button and the payment
            // failure path also go through this callback by calling onBackPressed.
            onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity.setResult(HOTEL_ORDER_SUCCESS_ACTIVITY_RESULT_CODE)
                    activity.finish()
                }
            })

            // Only orders marked payable show the pay button; all others show the confirm button
            // instead.
            if (response.orderDetail.allowPaidMark) {
                orderNow.show()
                confirm.gone()
                orderNow.setOnClickListener {
                    // toInt throws if the order number is not a plain integer. The catch shows a
                    // toast, logs to Crashlytics and leaves through the back callback, so the
                    // caller still gets the result code.
                    try {
                        activity.launchActivityForResult(
                            PaymentHomeActivity.getIntent(activity, response.orderDetail.orderNo.toInt()),
                            HOTEL_ORDER_SUCCESS_ACTIVITY_TO_PAYMENT_HOME_REQUEST_CODE
                        )
                    } catch (e: Exception) {
                        Toast.makeText(activity, activity.getString(R.string.api_fail_alert), Toast.LENGTH_SHORT).show()
                        FirebaseCrashlytics.getInstance().log("HotelOrderSuccessActivity go to PaymentHomeActivity fail")
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            } else {
                confirm.show()
                confirm.setOnClickListener {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }

            // 自訂按鈕
            if(response.orderDetail.linkList.isNotNullAndNotEmpty()) {
                // Clearing first keeps the list from holding duplicate buttons if this block ever
                // runs again on the same layout.
                linkItemLayout.removeAllViews()
                linkItemLayout.show()
                // With custom links present, the pay button gets a bordered style so the link
                // buttons stand alongside it. The styling applies even when the pay button is
                // hidden.
                orderNow.setBackgroundResource(R.drawable.bg_ffffff_radius_4dp_border_84329b)
                orderNow.setTextColor(Color.parseColor("#9e27bf"))

                response.orderDetail.linkList!!.forEach { item ->
                    val view = View.inflate(activity, R.layout.item_label_button, null)
                    val itemBinding = ItemLabelButtonBinding.bind(view)
                    itemBinding.itemText.text = item.linkName


                    // Hides the label when it is null or empty, so an item without a label takes
                    // no space.
                    if (item.labelText.isNotNullAndNotEmpty()) {
                        itemBinding.labelText.show()
                        itemBinding.labelText.text = item.labelText
                    } else {
                        itemBinding.labelText.gone()
                    }

                    // Each button opens whatever screen Navigator resolves from this item's
                    // linkType and linkValue.
                    itemBinding.root.setOnClickListener {
                        activity.startActivity(
                            Navigator.getIntent(
                                activity,
                                item.linkType,
                                item.linkValue
                            )
                        )
                    }

                    linkItemLayout.addView(view)
                }
            } else {
                linkItemLayout.gone()
                orderNow.setBackgroundColor(Color.parseColor("#9a56d3"))
                orderNow.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the payment request counts, and only when either of the two result codes checked
        // here comes back. Any other result leaves this screen open.
        if (requestCode == HOTEL_ORDER_SUCCESS_ACTIVITY_TO_PAYMENT_HOME_REQUEST_CODE
            && (resultCode == 1 || resultCode == 2)) {
            // 有從 PaymentHomeActivity 回來的結果
            setResult(HOTEL_ORDER_SUCCESS_ACTIVITY_RESULT_CODE)
            finish()
        }
    }

    /**
     * Builds one block per room, with its title, lead guest and a numbered row for each further
     * guest.
     */
    private fun setPassengerInfo(response: HotelOrderResponse) {
        binding.roomDataLayout.removeAllViews()

        response.orderDetail.passengerInfoList.forEachIndexed { index, info ->
            val bindingRoom = ItemHotelOrderSuccessRoomBinding.bind(
                View.inflate(this, R.layout.item_hotel_order_success_room, null))

            // 房號
            val roomIndex = transNumberToChinese(index + 1)
            // 偏好
            val preferValue = if (info.bedType.isEmpty() && info.smoking.isEmpty()) {
                ""
            } else {
                " / 偏好 ${info.bedType} ${info.smoking}"
            }
            bindingRoom.roomTitle.text = getString(R.string.preference_add_bed_type, roomIndex, preferValue)

            bindingRoom.leadName.text = info.leadPax

            bindingRoom.customerLayout.removeAllViews()
            // A null paxList adds no guest rows, leaving only the lead name.
            info.paxList?.forEachIndexed { i, value ->
                val paxBinding = ItemHotelOrderSuccessRoomCustomerBinding.bind(
                    View.inflate(this, R.layout.item_hotel_order_success_room_customer, null))
                val customer = paxBinding.customer
                val name = paxBinding.name

                // Guests are numbered from one within each room, starting again for every room.
                customer.text = getString(R.string.number_of_tenant_space, (i + 1))
                name.text = value.pax

                bindingRoom.customerLayout.addView(paxBinding.root)
            }

            binding.roomDataLayout.addView(bindingRoom.root)
        }
    }

    /**
     * Fills the nightly price breakdown behind a toggle, then the discount rows.
     */
    private fun setPrice(response: HotelOrderResponse) {
        // The breakdown is shown only if at least one entry has both a title and a price. Entries
        // that fail this test are still added as rows below when another entry passes.
        val showSideMemo = response
            .orderDetail
            .priceInfo
            .priceList.firstOrNull { price -> price.title.isNotEmpty() && price.price.isNotEmpty() }

        if (showSideMemo == null) {
            binding.paymentDetailLayout.gone()
            binding.expandBtn.gone()
        } else {
            binding.paymentDetailLayout.show()
            binding.expandBtn.show()
            binding.paymentDetailLayout.removeAllViews()

            // Starts true because the detail layout is shown open. Each tap on expandLayout flips
            // the visibility and the arrow icon.
            var expanded = true
            val activity = this@HotelOrderSuccessActivity
            // The toggle listener is attached only when there is a breakdown to show.
            binding.expandLayout.setOnClickListener {
                if (expanded) {
                    activity.binding.paymentDetailLayout.gone()
                    activity.binding.expandBtn.setImageResource(R.mipmap.arrow_filter_more_expand)
                } else {
                    activity.binding.paymentDetailLayout.show()
                    activity.binding.expandBtn.setImageResource(R.mipmap.arrow_filter_more_close)
                }
                expanded = !expanded
            }

            response.orderDetail.priceInfo.priceList.forEach { price ->
                val priceDetailBinding = ItemHotelOrderSuccessPirceDetailBinding.bind(
                    View.inflate(activity, R.layout.item_hotel_order_success_pirce_detail, null))
                priceDetailBinding.date.text = price.title
                priceDetailBinding.price.text = price.price
                // Any price text containing a minus sign, such as a discount line, is drawn in the
                // highlight color.
                if (price.price.contains("-")) {
                    priceDetailBinding.price.setTextColor(Color.parseColor("#fc4c02"))
                }

                binding.paymentDetailLayout.addView(priceDetailBinding.root)
            }
        }

        val showDiscount = response.orderDetail.priceInfo.discountList
        // A null list leaves discountListLayout as the layout defines it. Rows are added straight
        // into it by inflating with attachToParent true.
        if (showDiscount != null) {
            binding.discountListLayout.show()
            showDiscount.forEach { price ->
                val priceDetailBinding = ItemOrderSuccessPriceDetailTitleBoldBinding.inflate(
                    layoutInflater, binding.discountListLayout, true)
                priceDetailBinding.apply {
                    discountTitle.text = price.title
                    discountPrice.text = price.price
                }
            }
        }
    }

    /**
     * Builds one titled section per orderInfoList entry, each holding a row for every item in its
     * contentList.
     */
    private fun setOrderInfo(response: HotelOrderResponse) {
        binding.orderInfoLayout.removeAllViews()

        response.orderDetail.orderInfoList.forEach { info ->
            val orderInfo = ItemHotelOrderSuccessOrderInfoBinding.bind(
                View.inflate(this, R.layout.item_hotel_order_success_order_info, null))
            orderInfo.title.text = info.title

            orderInfo.contentLayout.removeAllViews()
            info.contentList.forEach { content ->
                val orderInfoContentBinding = ItemHotelOrderSuccessOrderInfoContentBinding.bind(
                    View.inflate(this, R.layout.item_hotel_order_success_order_info_content, null))
                orderInfoContentBinding.content.text = content.text

                // Content whose type matches this literal gets the highlight color and a larger
                // size.
                if (content.type == "強調") {
                    orderInfoContentBinding.content.setTextColor(Color.parseColor("#fc4c02"))
                    // getDimension already returns pixels, so the size is set in PX units to avoid
                    // scaling it a second time.
                    orderInfoContentBinding.content.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.text_size_12_pt_to_sp)
                    )
                }

                orderInfo.contentLayout.addView(orderInfoContentBinding.root)
            }

            binding.orderInfoLayout.addView(orderInfo.root)
        }
    }

    private fun setService(response: HotelOrderResponse) {
        binding.serviceName.text = getString(R.string.sales_man_online_add_name2, response.orderDetail.salesName)

        // Shows the number and extension as one string. For a ten-digit number and extension 123,
        // the text becomes the number, a space, then #123.
        val salesPhone = "${response.orderDetail.salesPhone} #${response.orderDetail.salesPhoneExt}"
        val salesPhoneString = SpannableString(salesPhone)
        // Finds where the main number starts. Normally that is 0, so the clickable span covers
        // only the number and not the extension.
        val salesClickableSpan = salesPhone.indexOf(response.orderDetail.salesPhone)

        if (salesClickableSpan != -1) {
            salesPhoneString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Tapping the number still passes the extension to the dialer helper, even
                        // though the extension text itself is not clickable.
                        openDialer(response.orderDetail.salesPhone, response.orderDetail.salesPhoneExt)
                    }
                },
                salesClickableSpan,
                salesClickableSpan + response.orderDetail.salesPhone.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.servicePhoneNumber.text = salesPhoneString
        // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
        binding.servicePhoneNumber.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 檢查 response 是否為 null 或空字串, 如果是, 會因此 viewWillSetInvisible
     *
     * @param textView                   需要設置文字的 textView
     * @param viewWillSetInvisible       如果 response 是 null 或空字串, 需要設置為 View.GONE 的 View
     * */
    private fun checkResponseIsNullAndSetViewVisible(textView: TextView, viewWillSetInvisible: View, responseString: String?) {
        // Treats null and empty the same, so the view is hidden in both cases.
        if (responseString.isNullOrEmpty()) {
            // 接口沒有給資料, 應該不顯示這個 layout
            viewWillSetInvisible.gone()
        } else {
            viewWillSetInvisible.show()
            textView.text = responseString
        }
    }

    /**
     * 這是轉換住客陣列的一部份, 把 Int 傳入, 轉成中文數字
     * */
    private fun transNumberToChinese(number: Int): String {
        // Index 0 holds an empty entry so that multiples of ten get no trailing digit, and a tens
        // digit of one is written by the branch below instead.
        val chineseList = listOf(
            "",
            getString(R.string.one_chinese), getString(R.string.two_chinese),
            getString(R.string.three_chinese), getString(R.string.four_chinese),
            getString(R.string.five_chinese), getString(R.string.six_chinese),
            getString(R.string.seven_chinese), getString(R.string.eight_chinese),
            getString(R.string.nine_chinese)
        )

        // Indexes stay inside the ten-entry list only for 0 through 99. For example, 10 gives the
        // ten character alone, 13 gives ten plus three, and 23 gives two, ten, three.
        return when {
            number == 0 -> getString(R.string.zero_chinese)
            number < 10 -> chineseList[number]
            number < 20 -> "十" + chineseList[number % 10]

            else -> chineseList[number / 10] + "十" + chineseList[number % 10]
        }
    }

    /**
     * Forwards to DialerHelper, passing this activity as the context.
     */
    private fun openDialer(salesPhone: String, salesPhoneExt: String) {
        DialerHelper.openDialer(this, salesPhone, salesPhoneExt)
    }
}
