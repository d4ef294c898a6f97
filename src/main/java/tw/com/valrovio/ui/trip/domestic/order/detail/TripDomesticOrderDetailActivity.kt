/*
 * Shows one domestic trip order, loaded by its order number. onCreate inflates the layout, hides
 * the optional sections, creates the presenter on lifecycleScope, gives it the ORDER_NO extra and
 * starts the load. The presenter then calls the onBind methods; each fills one section and shows
 * it if it started hidden. onReLoad runs the same fetch again, so the binders that build rows
 * clear their containers first. The contact-us button opens the customer service sheet, and a tag
 * check keeps it to one at a time; the copy button puts the bank account on the clipboard.
 */
package tw.com.valrovio.ui.trip.domestic.order.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.divider.MaterialDivider
import tw.com.valrovio.R
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetailBuyerInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticOrderDetailBinding
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSuccessInfoBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.CaptionGroupView
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailCustomerServiceBottomSheetFragment
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayoutHeaderType
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessAddOnInfoView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessFieldDisplayView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessPaxView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessPriceInfoView
import tw.com.valrovio.ui.trip.domestic.order.success.TripDomesticOrderSuccessSchemeInfoView

/**
 * A member's domestic trip order, opened from the order list (link type "46"). It shows the same
 * sections as the order success screen, fetched again from the server by order number, plus the
 * paid status, the ATM account to transfer to, the contact-us entry and the pay button.
 */
class TripDomesticOrderDetailActivity : BaseActivity(), TripDomesticOrderDetailContract.View {

    /**
     * Set in onCreate before the presenter is created, so every binder can use it.
     */
    private lateinit var viewBinding: ActivityTripDomesticOrderDetailBinding

    /**
     * Created only after setContentView, so its callbacks always find the views in place.
     */
    private lateinit var presenter: TripDomesticOrderDetailContract.Presenter

    /**
     * One header size for every section, as on the success screen.
     */
    private val headerType = TripDomesticOrderSectionLayoutHeaderType.Small

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTripDomesticOrderDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Optional sections appear only when the presenter binds them.
        with(viewBinding) {
            pay.gone()
            notice.gone()
            bankAccountInfoView.root.gone()
            eReceiptInfoView.root.gone()
            pickupInfoView.root.gone()
            otherRequestView.root.gone()
            emergencyContactInfoView.root.gone()
            addOnInfoView.gone()
        }

        // Back goes through the dispatcher, so any registered back callbacks run as well.
        viewBinding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }

        presenter = TripDomesticOrderDetailPresenter(lifecycleScope, this)
        // getStringExtra gives null when the extra is missing, and that null is passed on
        // unchanged.
        presenter.saveOrderNo(intent.getStringExtra(ORDER_NO))
        presenter.getOrderDetailData()
    }

    /**
     * Fetches the same order again, using the number saved in onCreate.
     */
    override fun onReLoad() {
        presenter.getOrderDetailData()
    }

    override fun onInitialized() {
        isInitialized = true
    }

    /**
     * This binder takes the order number as an Int for PaymentHomeActivity, while the other
     * binders take it as a String.
     */
    override fun onBindPayButton(orderNo: Int) {
        with(viewBinding.pay) {
            show()
            text = getString(R.string.go_to_pay)
            // Each tap opens the payment screen for this order on top of this one.
            setOnCantQuicklyClickListener {
                startActivity(PaymentHomeActivity.getIntent(context(), orderNo))
            }
        }
    }

    override fun onBindBuyerInfo(info: TripDomesticOrderDetailBuyerInfo) {
        // The buyer section is not hidden in onCreate, so it is only filled here.
        with(viewBinding.buyerInfoView) {
            root.setupHeader(getString(R.string.buyer_info), headerType)
            name.text = info.name
            phone.text = info.phone
            email.text = info.email
        }
    }

    override fun onBindSchemeInfo(schemeInfoList: List<TripDomesticOrderSuccessSchemeInfoView.SchemeInfo>) {
        viewBinding.schemeInfoView.set(schemeInfoList, getString(R.string.pax_detail), headerType)
    }

    override fun onBindAddOnInfo(info: TripDomesticOrderSuccessAddOnInfoView.Info) {
        with(viewBinding.addOnInfoView) {
            // Hidden in onCreate, so the section appears only when the presenter has add-on
            // information.
            show()
            set(info, getString(R.string.add_on_detail), headerType)
        }
    }

    override fun onBindPriceInfo(priceInfo: TripDomesticOrderSuccessPriceInfoView.PriceInfo) {
        viewBinding.priceInfoView.set(priceInfo, getString(R.string.price_detail), headerType)
    }

    override fun onBindPaymentRemark(config: CaptionGroupView.ContentConfig) {
        // The payment and order remarks are passed straight to their caption views.
        viewBinding.paymentCaptionView.set(config)
    }

    override fun onBindOrderRemark(config: CaptionGroupView.ContentConfig) {
        viewBinding.orderCaptionView.set(config)
    }

    override fun onBindOrderSummary(
        tourName: String,
        detailList: List<TripDomesticOrderSuccessFieldDisplayView.LabeledContent>
    ) {
        with(viewBinding.orderSummaryView) {
            root.setupHeader(getString(R.string.order_summary_2), headerType)
            this.tourName.text = tourName
            // Cleared first so a reload replaces the rows instead of appending them.
            detailLayout.removeAllViews()
            // Rows are added in list order, one field display view for each entry.
            detailList.forEach { labelContent ->
                detailLayout.addView(TripDomesticOrderSuccessFieldDisplayView(context()).apply { set(labelContent) })
            }
        }
    }

    override fun onBindOrderDetail(detailList: List<TripDomesticOrderSuccessFieldDisplayView.LabeledContent>) {
        with(viewBinding.orderDetailView) {
            root.setupHeader(getString(R.string.member_order_detail), headerType)
            // Cleared like the summary rows, so a reload does not add the rows twice.
            detailLayout.removeAllViews()
            detailList.forEach { labelContent ->
                detailLayout.addView(TripDomesticOrderSuccessFieldDisplayView(context()).apply { set(labelContent) })
            }
        }
    }

    override fun onBindEmergencyContactInfo(paxList: List<TripDomesticOrderSuccessPaxView.Pax>) {
        with(viewBinding.emergencyContactInfoView) {
            root.show()
            root.setupHeader(getString(R.string.emergency_contact_info), headerType)
            paxLayout.removeAllViews()
            // Three contacts give contact, divider, contact, divider, contact.
            paxList.forEachIndexed { index, pax ->
                paxLayout.addView(TripDomesticOrderSuccessPaxView(context()).apply { set(pax) })
                // Divider between entries, not after the last one
                if (index != paxList.lastIndex) {
                    paxLayout.addView(MaterialDivider(context()).apply {
                        dividerColor = getColor(R.color.gray_400)
                    })
                }
            }
        }
    }

    override fun onBindOtherRequestInfo(info: String) {
        // Shown first, then filled through the shared helper; the pickup section below works the
        // same way.
        viewBinding.otherRequestView.root.show()
        setInfoView(viewBinding.otherRequestView, getString(R.string.other), info)
    }

    override fun onBindPickupInfo(info: String) {
        viewBinding.pickupInfoView.root.show()
        setInfoView(viewBinding.pickupInfoView, getString(R.string.pickup_method), info)
    }

    override fun onBindEReceiptInfo(info: String?) {
        // A null receipt leaves the section hidden.
        if (info == null) return
        // Shown only for a receipt that is not null.
        viewBinding.eReceiptInfoView.root.show()
        setInfoView(
            viewBinding.eReceiptInfoView,
            getString(R.string.electronic_receipt_for_collection_and_payment_on_behalf),
            info
        )
    }

    override fun onBindOrderNotice(notice: String) {
        with(viewBinding.notice) {
            // The notice starts hidden and is shown with its text here.
            show()
            text = notice
        }
    }

    override fun onBindPaidStatus(orderNo: String, paidStatus: String) {
        // The status section is never hidden; both texts are replaced on every bind.
        with(viewBinding.orderStatusView) {
            this.orderNo.text = orderNo
            this.paidStatus.text = paidStatus
        }
    }

    override fun onBindSalesInfo(info: String, orderNo: String, isContactUsVisible: Boolean) {
        with(viewBinding.salesInfoView) {
            root.setupHeader(getString(R.string.sales_data), headerType)
            content.text = info
            // The else branch hides the button again, so a reload that drops contact-us leaves no
            // stale button.
            if (isContactUsVisible) {
                contactUs.show()
                contactUs.setOnCantQuicklyClickListener { showCustomerServiceBottomSheet(orderNo) }
            } else {
                contactUs.gone()
            }
        }
    }

    override fun onBindBankAccountInfo(info: String, accountToCopy: String) {
        with(viewBinding.bankAccountInfoView) {
            root.show()
            infoText.text = info
            // The copied text is accountToCopy, not the displayed info text.
            copy.setOnCantQuicklyClickListener {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The clip has a null label and carries the account as plain text.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, accountToCopy))
                // From Android 13 the system shows its own confirmation when the clipboard
                // changes.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    // Shown only up to API 32 (S_V2); on newer versions the system confirms the
                    // copy instead.
                    Toast.makeText(
                        this@TripDomesticOrderDetailActivity,
                        getString(R.string.remittance_account_copied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun showCustomerServiceBottomSheet(orderNo: String) {
        // The same tag as below, so a second tap while the sheet is up adds no second sheet.
        if (supportFragmentManager.findFragmentByTag(CUSTOMER_SERVICE_TAG)?.isAdded == true) return

        // The sheet is built for this order's number.
        MemberOrderDetailCustomerServiceBottomSheetFragment.newInstance(orderNo).apply {
            setListener(object : MemberOrderDetailCustomerServiceBottomSheetFragment.Listener {
                override fun onQuestionResultSuccess(message: String) {
                    // A successful question shows the returned message in a dialog whose single
                    // confirm button closes it.
                    ColaDialog(this@TripDomesticOrderDetailActivity.context()).apply {
                        setContent(message)
                        setCenterButtonText(this@TripDomesticOrderDetailActivity.getString(R.string.confirm))
                        setCenterButtonClickListener { dismissDialog() }
                        showDialog()
                    }
                }
            })
            // Shown under the same tag that the check above searches for.
            show(supportFragmentManager, CUSTOMER_SERVICE_TAG)
        }
    }

    /**
     * Shared by the single-text sections: sets the header, then the content text.
     */
    private fun setInfoView(
        view: CustomViewTripDomesticOrderSuccessInfoBinding,
        header: String,
        content: String
    ) {
        with(view) {
            root.setupHeader(header, headerType)
            this.content.text = content
        }
    }

    companion object {
        /**
         * The extra's key is prefixed with the class name, and getIntent and onCreate both use it.
         */
        private const val ORDER_NO = "TripDomesticOrderDetailActivity_orderNo"
        private const val CUSTOMER_SERVICE_TAG = "MemberOrderDetailCustomerServiceBottomSheet"

        /**
         * Builds the intent with the order number under ORDER_NO, the key that onCreate reads.
         */
        fun getIntent(context: Context, orderNo: String): Intent {
            return Intent(context, TripDomesticOrderDetailActivity::class.java).apply {
                putExtra(ORDER_NO, orderNo)
            }
        }
    }
}
