/*
 * Shows a confirmation screen for an established ticket order, built from an OrderDetail passed in
 * the launching Intent. onCreate unwraps that order, installs a back handler, shows a warning
 * dialog and then fills the static fields, the per-item ticket cards and the price breakdown. A
 * single action button either starts payment or opens the member order detail, each launched with
 * its own request code. When either of those screens returns, onActivityResult dispatches a back
 * press, so the screen closes through the same path as a user back press. That path always sets
 * ORDER_ESTABLISH_SUCCESS_RESULT_CODE on the way out, so the caller can tell this screen finished.
 */
package tw.com.valrovio.ui.ticket.order

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.response.OrderDetail
import tw.com.valrovio.api.response.PriceInfo
import tw.com.valrovio.api.response.ResultItem
import tw.com.valrovio.api.response.WarningInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTicketOrderEstablishBinding
import tw.com.valrovio.databinding.DialogViewBinding
import tw.com.valrovio.databinding.ItemOrderSuccessPriceDetailTitleBoldBinding
import tw.com.valrovio.databinding.ItemTicketOrderInformationBinding
import tw.com.valrovio.databinding.ItemTicketOrderInformationContentBinding
import tw.com.valrovio.databinding.ItemTicketOrderInformationDetailBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailActivity
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity

class TicketOrderEstablishActivity : BaseActivity() {

    /**
     * The two request codes only need to differ from each other so onActivityResult can tell the
     * returning screen apart. The result code 1 has the same value as Activity.RESULT_FIRST_USER.
     */
    companion object {
        const val TICKET_ORDER_ESTABLISH_REQUEST_CODE_TO_PAYMENT_HOME = 1
        const val TICKET_ORDER_ESTABLISH_REQUEST_CODE_TO_MEMBER_ORDER_DETAIL = 2
        const val ORDER_ESTABLISH_SUCCESS_RESULT_CODE = 1

        fun getIntentByTicketOrderEstablish(
            context: Context,
            orderDetail: OrderDetail,
        ): Intent =
            Intent(context, TicketOrderEstablishActivity::class.java).apply {
                // Inside this apply block, this is the Bundle, while putExtras resolves to the
                // enclosing Intent. The order is wrapped with Parceler under the key
                // "ORDER_DETAIL", which onCreate must read back with the same key.
                Bundle().apply {
                    putParcelable("ORDER_DETAIL", Parcels.wrap(orderDetail))
                    putExtras(this)
                }
            }
    }

    private lateinit var viewBinding: ActivityTicketOrderEstablishBinding

    private var payWarningDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTicketOrderEstablishBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Unwraps the Parceler wrapper stored by getIntentByTicketOrderEstablish, so the key here
        // must stay in step with that method.
        val orderDetail : OrderDetail = Parcels.unwrap(intent.getParcelableExtra("ORDER_DETAIL"))

        setupOnBackPressedCallback()

        viewBinding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The warning dialog is built and shown on every onCreate, not only on first launch. It is
        // stored in payWarningDialog so that onDestroy can dismiss it.
        showPayWarning(orderDetail.warningInfo)
        setOrderDetail(orderDetail)
    }

    override fun onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving its activity window.
        payWarningDialog?.dismiss()
        payWarningDialog = null
        super.onDestroy()
    }

    /**
     * Both branches below only trigger a back press, which runs the callback from
     * setupOnBackPressedCallback, so the caller receives the success result code. The returned
     * resultCode and data are not inspected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 回傳到付款流程結果
        if (requestCode == TICKET_ORDER_ESTABLISH_REQUEST_CODE_TO_PAYMENT_HOME) {
            onBackPressedDispatcher.onBackPressed()
        }

        // 回傳到訂單詳情結果
        if (requestCode == TICKET_ORDER_ESTABLISH_REQUEST_CODE_TO_MEMBER_ORDER_DETAIL) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Registered with this activity as the lifecycle owner. Toolbar navigation, system back and
     * the onActivityResult returns all end here.
     */
    private fun setupOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this) {
            setResult(ORDER_ESTABLISH_SUCCESS_RESULT_CODE)
            // The callback disables itself before re-dispatching. Otherwise the dispatcher would
            // hand the same press straight back to this callback and recurse. Once disabled, the
            // press goes on to any remaining handlers or the default back behaviour.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setOrderDetail(orderDetail: OrderDetail) {
        // An empty remark takes the gone() branch for the whole remark layout rather than leaving
        // an empty label.
        if (orderDetail.deadlineRemark.isEmpty()) {
            viewBinding.deadlineRemarkLayout.gone()
        } else {
            viewBinding.deadlineRemark.text = orderDetail.deadlineRemark
        }

        setOrderRemark(orderDetail.orderRemark)
        viewBinding.orderNo.text =
            getString(R.string.order_no_add_no, orderDetail.orderNo.toString())
        viewBinding.customerName.text = orderDetail.customerName
        viewBinding.customerMobileNo.text = orderDetail.mobileNo
        viewBinding.customerEmailAddress.text = orderDetail.emailAddress
        viewBinding.customerDeliveryType.text = orderDetail.deliveryType

        // The non-null assertion makes a null deliveryAddress throw here. An empty one takes the
        // gone() branch.
        if (orderDetail.deliveryAddress!!.isEmpty()) {
            viewBinding.customerDeliveryAddress.gone()
        } else {
            viewBinding.customerDeliveryAddress.text = orderDetail.deliveryAddress
        }

        viewBinding.companyName.text = orderDetail.companyName
        viewBinding.companyAddress.text = orderDetail.companyAddress

        viewBinding.salesName.text = orderDetail.salesName
        viewBinding.salesPhone.text = orderDetail.salesPhone

        // isCanPay takes priority over isCanGoToDetail. If both are false, the button takes the
        // gone() branch and no click listener is set.
        if (orderDetail.isCanPay) {
            viewBinding.toCheckOut.setBackgroundColor(Color.parseColor("#9a56d3"))
            viewBinding.toCheckOut.setOnClickListener {
                launchActivityForResult(
                    PaymentHomeActivity.getIntent(this, orderDetail.orderNo),
                    TICKET_ORDER_ESTABLISH_REQUEST_CODE_TO_PAYMENT_HOME
                )
            }
        } else if (orderDetail.isCanGoToDetail) {
            viewBinding.toCheckOut.text = this.getString(R.string.see_order)
            viewBinding.toCheckOut.setBackgroundColor(Color.parseColor("#00a3e0"))
            viewBinding.toCheckOut.setOnClickListener {
                launchActivityForResult(
                    MemberOrderDetailActivity.getIntent(
                        this,
                        orderDetail.orderNo.toString(),
                        null,
                        true
                    ),
                    TICKET_ORDER_ESTABLISH_REQUEST_CODE_TO_MEMBER_ORDER_DETAIL
                )
            }
        } else {
            viewBinding.toCheckOut.gone()
        }

        setItemList(orderDetail.itemList)
        setPriceInfo(orderDetail.priceInfo)
    }

    /**
     * Only a non-empty remark sets the text and calls show(). An empty remark leaves orderRemark
     * in whatever state the layout gives it.
     */
    private fun setOrderRemark(remark: String) {
        if (remark.isNotEmpty()) {
            viewBinding.orderRemark.text = remark
            viewBinding.orderRemark.show()
        }
    }

    /**
     * A null priceInfo leaves both totals with null text and adds no rows.
     */
    private fun setPriceInfo(priceInfo: PriceInfo?) {
        viewBinding.totalPrice.text = priceInfo?.retailTotal
        viewBinding.totalPriceWithDiscount.text = priceInfo?.retailTotalIncludeDiscount

        // Clearing first keeps repeated calls from stacking duplicate rows.
        viewBinding.priceInfoList.removeAllViews()

        // Rows are appended in order: all priceList entries first, then all discountList entries.
        // The two groups use the same row layout and differ only in price text colour.
        priceInfo?.priceList?.forEach { priceItem ->
            ItemOrderSuccessPriceDetailTitleBoldBinding.inflate(
                layoutInflater,
                viewBinding.priceInfoList,
                true,
            ).apply {
                discountTitle.text = priceItem.title
                discountPrice.text = priceItem.price
                discountPrice.setTextColor(Color.parseColor("#333333"))
            }
        }

        priceInfo?.discountList?.forEach { discountItem ->
            ItemOrderSuccessPriceDetailTitleBoldBinding.inflate(
                layoutInflater,
                viewBinding.priceInfoList,
                true,
            ).apply {
                discountTitle.text = discountItem.title
                discountPrice.text = discountItem.price
                discountPrice.setTextColor(Color.parseColor("#FC4C02"))
            }
        }
    }

    private fun showPayWarning(warningInfo: WarningInfo) {
        val view = DialogViewBinding.inflate(
            LayoutInflater.from(this),
            null,
            false,
        )
        // The dialog shows only the right-hand button. The left button and the divider line both
        // take the gone() branch, and the one button just dismisses the dialog.
        val orderFailDialogVar = AlertDialog.Builder(this).setView(view.root).create()
        payWarningDialog = orderFailDialogVar
        orderFailDialogVar.window?.setBackgroundDrawableResource(android.R.color.transparent)
        view.dialogTitle.text = warningInfo.title
        view.dialogMsg.text = warningInfo.content
        view.dialogRedMsg.show()
        view.dialogRedMsg.text = warningInfo.subTitle
        // The outline is a rounded rectangle with a 30-pixel radius over the root's current size.
        // clipToOutline makes the content follow those corners, and the window background is made
        // transparent so the default frame does not show behind them.
        view.root.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(outlineView: View, outline: Outline) {
                outline.setRoundRect(0, 0, outlineView.width, outlineView.height, 30f)
            }
        }
        view.root.clipToOutline = true
        view.root.elevation = 2f
        view.dialogBtnLine.gone()
        view.dialogLeft.gone()
        view.dialogRight.text = warningInfo.btnText
        view.dialogRight.setOnClickListener {
            orderFailDialogVar.dismiss()
        }
        orderFailDialogVar.show()
    }

    private fun setItemList(itemList: List<ResultItem>) {
        viewBinding.orderItemListLayout.removeAllViews()

        // Builds one card per ResultItem, each holding its fare rows, optional session list and
        // two links to rule screens.
        itemList.forEachIndexed { i, item ->
            val view = ItemTicketOrderInformationBinding.inflate(
                LayoutInflater.from(context()),
                null,
                false,
            )
            view.title.text = item.ticketName

            view.orderDetailLayout.removeAllViews()

            for ((j, fare) in item.fareList.withIndex()) {
                val fareItem = ItemTicketOrderInformationDetailBinding.inflate(
                    LayoutInflater.from(context()),
                    null,
                    false,
                )

                fareItem.orderInformationItemLinear.setPadding(0, 0, 0, 0)

                // On the first fare, the date and show time are always added when present, and the
                // top line takes the gone() branch. For a later fare whose useDate and showTime
                // both equal the previous fare's, nothing is repeated and the top line also takes
                // the gone() branch. For example, fares (d1,t1), (d1,t1), (d2,t1) give rows
                // showing d1,t1, then neither, then d2,t1 with its top line kept.
                if (j == 0) {
                    // 第一筆需要顯示, 時間、場次
                    if (fare.useDate.isNotEmpty() && fare.useDate != "1900-01-01T00:00:00") {
                        fareItem.orderInformationDetailItemLinear.addView(
                            createNewContentView(
                                SimpleDateFormat(
                                    "yyyy/MM/dd",
                                    Locale.TAIWAN,
                                ).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN).parse(fare.useDate))
                            )
                        )
                    }

                    if (fare.showTime?.isNotEmpty() == true) {
                        fareItem.orderInformationDetailItemLinear.addView(createNewContentView(fare.showTime!!))
                    }

                    fareItem.orderInformationItemTopLine.gone()
                } else {
                    if (
                        fare.useDate == item.fareList[j - 1].useDate &&
                        fare.showTime == item.fareList[j - 1].showTime
                    ) {
                        // 每一筆時間、場次和前一筆一樣，那就隱藏上面的線
                        fareItem.orderInformationItemTopLine.gone()
                    } else {
                        if (fare.useDate.isNotEmpty() && fare.useDate != "1900-01-01T00:00:00") {
                            fareItem.orderInformationDetailItemLinear.addView(
                                createNewContentView(
                                    SimpleDateFormat(
                                        "yyyy/MM/dd",
                                        Locale.TAIWAN,
                                    ).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN).parse(fare.useDate))
                                )
                            )
                        }
                        if (fare.showTime?.isNotEmpty() == true) {
                            fareItem.orderInformationDetailItemLinear.addView(createNewContentView(fare.showTime!!))
                        }
                    }
                }

                // The colour is chosen from the item index i, not the fare index j, so every fare
                // of one card shares a tint. Cards cycle through six colours: i = 6 reuses colour
                // 1, and i = 7 reuses colour 2.
                when(i % 6){
                    0-> ViewCompat.setBackgroundTintList(fareItem.orderInformationItemColorLine, ContextCompat.getColorStateList(this, R.color.ticket_detail_fare_color_1))
                    1-> ViewCompat.setBackgroundTintList(fareItem.orderInformationItemColorLine, ContextCompat.getColorStateList(this, R.color.ticket_detail_fare_color_2))
                    2-> ViewCompat.setBackgroundTintList(fareItem.orderInformationItemColorLine, ContextCompat.getColorStateList(this, R.color.ticket_detail_fare_color_3))
                    3-> ViewCompat.setBackgroundTintList(fareItem.orderInformationItemColorLine, ContextCompat.getColorStateList(this, R.color.ticket_detail_fare_color_4))
                    4-> ViewCompat.setBackgroundTintList(fareItem.orderInformationItemColorLine, ContextCompat.getColorStateList(this, R.color.ticket_detail_fare_color_5))
                    5-> ViewCompat.setBackgroundTintList(fareItem.orderInformationItemColorLine, ContextCompat.getColorStateList(this, R.color.ticket_detail_fare_color_6))
                }

                // "#,###" groups thousands with no decimals. For example, a price of 12500 with
                // count 2 yields the row "$ 12,500 X 2".
                val priceFormat = DecimalFormat("#,###").format(fare.price)

                fareItem.orderInformationDetailItemLinear.addView(createNewContentView(fare.name.toString()))
                fareItem.orderInformationDetailItemLinear.addView(createNewContentView("$ $priceFormat X ${fare.count}"))
                view.orderDetailLayout.addView(fareItem.root)
            }

            // Views inflated with a null parent lose their XML root layout params, so each card is
            // added with full width and wrap-content height.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // For each session, a TicketCollapseSessionView is created and given the session with
            // 12.getDp() and 16.getDp(). The layout is cleared first so no stale session views
            // remain.
            if (item.sessionDataList?.isNotEmpty() == true) {
                // 只有sessionDataList不為空，才顯示清單
                view.sessionLayout.show()
                view.sessionLayout.removeAllViews()
                item.sessionDataList.forEach { session ->
                    val sessionView = TicketCollapseSessionView(context())
                    sessionView.set(session, 12.getDp(), 16.getDp())
                    view.sessionLayout.addView(sessionView)
                }
            } else {
                view.sessionLayout.gone()
            }

            // Both links start plain activities, not for a result, so returning from them does not
            // close this screen.
            view.manualTitle.setOnClickListener {
                startActivity(
                    TicketOrderUseAndNoticeRemarkActivity.getIntent(
                        this,
                        item.useRemark,
                        item.noticeRemark
                    )
                )
            }

            view.returnRule.setOnClickListener {
                startActivity(
                    TicketOrderReturnRuleActivity.getIntent(
                        this,
                        item.returnRule
                    )
                )
            }

            viewBinding.orderItemListLayout.addView(view.root, layoutParams)
        }
    }

    /**
     * Every text row in a fare, including date, show time, name and price, goes through here. The
     * text is placed in the ticket-type field, and the price field takes the gone() branch.
     */
    private fun createNewContentView(content: String): View {
        val view = ItemTicketOrderInformationContentBinding.inflate(
            LayoutInflater.from(context()),
            null,
            false
        )
        view.orderInformationItemTicketType.text = content
        view.orderInformationItemTicketPrice.gone()
        return view.root
    }
}
