package tw.com.valrovio.ui.payment.home

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants
import tech.velreto.tpdirect.api.TPDGooglePay
import tech.velreto.tpdirect.callback.TPDGooglePayListener
import tech.velreto.tpdirect.callback.TPDJkoPayResultListener
import tech.velreto.tpdirect.callback.TPDLinePayResultListener
import tech.velreto.tpdirect.callback.TPDPXPayPlusResultListener
import tw.com.valrovio.R
import tw.com.valrovio.api.request.payment.PaymentCathayVoucherInitRequest
import tw.com.valrovio.api.response.PaymentHome
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentHomeBinding
import tw.com.valrovio.databinding.ItemPaymentCouponForOrderBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.payment.cathay_voucher.PaymentCathayVoucherActivity
import tw.com.valrovio.ui.payment.coupon.CountryTravelTicketActivity
import tw.com.valrovio.ui.payment.method.SelectMethod

// Payment home screen: handles the Google Pay readiness check, binds the payment home data
// to the screen (order details, holder notes, coupons and receipt layout) and opens the
// coupon or voucher screens.
class PaymentHomeActivity : BaseActivity(),
    SelectMethod.SelectMethodListener,
    PaymentHomeContract.View,
    TPDGooglePayListener,
    TPDLinePayResultListener,
    TPDJkoPayResultListener,
    TPDPXPayPlusResultListener {

    private lateinit var viewBinding: ActivityPaymentHomeBinding
    private val presenter = PaymentHomePresenter(lifecycleScope, this, paymentRepository, memberRepository)

    private var orderNo = 0
    private var encryptOrderNo = ""
    private var linkType: String? = null
    private var isShowCardHolder: Boolean = true
    private var isFirstInit = true
    private var googlePay: TPDGooglePay? = null



    override fun onReadyToPayChecked(isReadyToPay: Boolean, msg: String?) {
        if (isReadyToPay) {
            // Reached only after a readiness check on a non-null googlePay. The total is the order
            // detail's current totalPrice, sent as a final price in TWD.
            googlePay!!.requestPayment(
                TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(viewBinding.orderDetail.totalPrice.toString())
                .setCurrencyCode("TWD")
                .build(),
            3)
        } else {
            dismissProgressDialog()
            // A failed check closes the dialog and clears googlePay, so a new instance must be
            // assigned before the ready branch's `!!` runs again.
            googlePay = null
            showToast(getString(R.string.google_pay_alert))
        }
    }

    override fun onBindPaymentHome(paymentHomeData: PaymentHome) {
        isShowCardHolder = paymentHomeData.isShowCardHolder
        if (isShowCardHolder) {
            viewBinding.cardHolderNameError.show()
        } else {
            viewBinding.cardHolderNameError.gone()
        }

        viewBinding.orderNoText.text = getString(R.string.order_no_add_no, paymentHomeData.orderNo.toString())
        viewBinding.orderContent.text = paymentHomeData.orderRemark

        viewBinding.orderDetail.setPaymentDetail(paymentHomeData.paxList)

        if (paymentHomeData.holderNote.isEmpty()) {
            viewBinding.holderNote.gone()
        } else {
            viewBinding.holderNote.show()
            viewBinding.holderNote.text = paymentHomeData.holderNote
        }

        linkType = paymentHomeData.linkType

        if (paymentHomeData.hotelCheckInDate == "") {
            viewBinding.hotelCheckInDate.gone()
        } else {
            viewBinding.hotelCheckInDate.show()
            viewBinding.hotelCheckInDate.text = paymentHomeData.hotelCheckInDate
        }


        // The payment method view is built only on the first bind. Later rebinds leave it as it
        // was instead of rebuilding it from the new lists.
        if (isFirstInit) {
            viewBinding.selectMethod.setPaymentMethod(
                this,
                paymentHomeData.methodList,
                paymentHomeData.bankList,
                paymentHomeData.paymentNoteList
            )
            isFirstInit = false
        }

        // encryptOrderNo changes only when voucherMark is set. Otherwise the coupon check and the
        // Cathay voucher request reuse its previous value.
        if (paymentHomeData.voucherMark) {
            encryptOrderNo = paymentHomeData.encryptOrderNo
            setTravelVoucher()
        }

        setReceiptLayout(
            paymentHomeData.defaultDelivery,
            paymentHomeData.deliveryList,
            paymentHomeData.orderNo
        )

        val applyRemark = paymentHomeData.applyRemark
        if (applyRemark.isNullOrEmpty()) {
            viewBinding.selectMethod.hideTaiwanTravelerCardLayout()
        } else {
            viewBinding.selectMethod.showTaiwanTravelerCardLayout(applyRemark)
        }

        // Old rows are cleared first so that binding again does not add duplicate coupon rows.
        viewBinding.couponLinear.removeAllViews()
        if (paymentHomeData.couponList.isNullOrEmpty()) {
            viewBinding.couponTitle.gone()
            viewBinding.couponLinear.gone()
        } else {
            viewBinding.couponTitle.show()
            viewBinding.couponTitle.setTitleText(getString(R.string.use_discount_coupon))

            viewBinding.couponLinear.show()
            paymentHomeData.couponList!!.forEachIndexed { index, coupon -> // coupon:{name, count, type}
                val itemView = ItemPaymentCouponForOrderBinding.bind(
                    View.inflate(this, R.layout.item_payment_coupon_for_order, null)
                )

                itemView.name.text = coupon.name
                itemView.name.setTextColor(ContextCompat.getColor(this, R.color.gray_800))

                // A count of zero shows the enter-code prompt in grey. Any other count shows how
                // many can be used.
                if (coupon.count.toInt() == 0) {
                    itemView.icon.setImageResource(R.drawable.promo_code)
                    itemView.count.setTextColor(ContextCompat.getColor(this, R.color.gray_light))
                    itemView.count.text = getString(R.string.fill_coupon_no)
                } else {
                    itemView.icon.setImageResource(R.drawable.vc_order_discount_check)
                    itemView.count.setTextColor(ContextCompat.getColor(this, R.color.purple_500))
                    itemView.count.text = getString(R.string.use_number_of_piece, coupon.count)
                }

                // The last row has no separator line below it.
                if (index == paymentHomeData.couponList!!.size - 1) {
                    itemView.separateLine.gone()
                }

                itemView.root.setOnClickListener {
                    // Checking a coupon needs at least one selected payment entry in the order
                    // detail. With none selected, only a hint is shown.
                    if (viewBinding.orderDetail.selectedPaymentNoList.isEmpty()) {
                        Toast.makeText(this, getString(R.string.please_select_payment_details), Toast.LENGTH_LONG).show()
                    } else {
                        presenter.checkIsCanUseCoupon(
                            encryptOrderNo,
                            viewBinding.orderDetail.selectedPaymentNoList,
                            coupon.type
                        )
                    }
                }

                viewBinding.couponLinear.addView(itemView.root)
            }
        }

        viewBinding.orderDetail.setCouponList(paymentHomeData.couponDetailList)

        // A fully discounted order asks for the transfer information right away with the
        // "FullDiscount" type.
        if (paymentHomeData.isFullAmountDiscounted) {
            getTransferInformation("FullDiscount")
        }

        // Both progress indicators close only after every part of the screen is bound.
        dismissProgressBar()
        dismissProgressDialog()
    }

    override fun goToCouponView(type: String) {
        val selectedPaymentList = arrayListOf<String>()
        // The travel voucher screen takes the pax numbers as strings. The Cathay request wraps
        // each one in a PaxItem instead.
        viewBinding.orderDetail.selectedPaymentNoList.forEach {
            selectedPaymentList.add(it.paxNo.toString())
        }
        when (type) {
            "TravelVoucher" -> {
                val intent = CountryTravelTicketActivity.getIntent(this, orderNo.toString(), type, selectedPaymentList)
                // Separate request codes, 11 here and 12 below, keep the results of the two
                // voucher screens apart.
                launchActivityForResult(intent, 11)
            }
            "CathayVoucher" -> {
                val request = PaymentCathayVoucherInitRequest(encryptOrderNo, viewBinding.orderDetail.selectedPaymentNoList.map { PaymentCathayVoucherInitRequest.PaxItem(it.paxNo) }, type)
                val intent = PaymentCathayVoucherActivity.getIntent(context(), request)
                launchActivityForResult(intent, 12)
            }
            else -> { Toast.makeText(this, getString(R.string.error_occurred1)+"，"+getString(R.string.error_occurred2), Toast.LENGTH_SHORT).show()}
        }

    }
}
