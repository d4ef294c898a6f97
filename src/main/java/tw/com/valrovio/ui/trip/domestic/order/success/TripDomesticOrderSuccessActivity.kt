/*
 * Shows the confirmation screen for a placed domestic trip order and fills its sections from an
 * order passed in through the intent. onCreate inflates the binding, installs back handling,
 * builds the presenter from the parceled order and then calls it once. The presenter is given this
 * activity as its view, so the onBind methods and the two navigate methods are how it fills the
 * screen and sets the bottom button. The e-receipt, pickup, emergency contact, add-on and footer
 * sections are made visible by their own bind methods. Every section header uses one shared header
 * type.
 */
package tw.com.valrovio.ui.trip.domestic.order.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.material.divider.MaterialDivider
import tw.com.valrovio.R
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessBuyerInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSuccessData
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticOrderSuccessBinding
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSuccessInfoBinding
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.common.CaptionGroupView
import tw.com.valrovio.ui.member.order.MemberOrderActivity
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayoutHeaderType

class TripDomesticOrderSuccessActivity : BaseActivity(), TripDomesticOrderSuccessContract.View {

    private lateinit var viewBinding: ActivityTripDomesticOrderSuccessBinding
    /**
     * Passed to every setupHeader and set call so all section headers use the same small style.
     */
    private val headerType = TripDomesticOrderSectionLayoutHeaderType.Small

    /**
     * Assigned only when the order extra is present; on the other path onCreate returns before
     * anything reads it.
     */
    private lateinit var presenter: TripDomesticOrderSuccessContract.Presenter

    override fun onBindStatus(status: TripDomesticOrderSuccessStatusView.Status) {
        viewBinding.statusView.set(status)
    }

    override fun onBindBuyerInfo(info: TripDomesticOrderSuccessBuyerInfo) {
        with(viewBinding.buyerInfoView) {
            root.setupHeader(getString(R.string.buyer_info), headerType)
            name.text = info.name
            phone.text = info.phone
            email.text = info.email
        }
    }

    override fun onBindEReceiptInfo(info: String) {
        viewBinding.eReceiptInfoView.root.show()
        setInfoView(viewBinding.eReceiptInfoView, getString(R.string.electronic_receipt_for_collection_and_payment_on_behalf), info)
    }

    override fun onBindPickupInfo(info: String) {
        viewBinding.pickupInfoView.root.show()
        setInfoView(viewBinding.pickupInfoView, getString(R.string.pickup_method), info)
    }

    /**
     * Unlike the e-receipt and pickup binders, this does not call show, so the section keeps
     * whatever visibility the layout gives it.
     */
    override fun onBindSalesInfo(info: String) {
        setInfoView(viewBinding.salesInfoView, getString(R.string.sales_data), info)
    }

    override fun onBindPaymentRemark(config: CaptionGroupView.ContentConfig) {
        viewBinding.paymentCaptionView.set(config)
    }

    override fun onBindOrderRemark(config: CaptionGroupView.ContentConfig) {
        viewBinding.orderCaptionView.set(config)
    }

    override fun onBindPriceInfo(priceInfo: TripDomesticOrderSuccessPriceInfoView.PriceInfo) {
        viewBinding.priceInfoView.set(priceInfo, getString(R.string.price_detail), headerType)
    }

    override fun onBindOrderSummary(
        tourName: String,
        detailList: List<TripDomesticOrderSuccessFieldDisplayView.LabeledContent>
    ) {
        with(viewBinding.orderSummaryView) {
            root.setupHeader(getString(R.string.order_summary_2), headerType)
            this.tourName.text = tourName
            // Clearing first makes a second bind replace the rows instead of appending duplicates;
            // an empty list leaves the layout empty.
            detailLayout.removeAllViews()
            detailList.forEach { labelContent ->
                val labelContentView = TripDomesticOrderSuccessFieldDisplayView(context())
                labelContentView.set(labelContent)
                detailLayout.addView(labelContentView)
            }
        }
    }

    override fun onBindOrderDetail(detailList: List<TripDomesticOrderSuccessFieldDisplayView.LabeledContent>) {
        with(viewBinding.orderDetailView) {
            root.setupHeader(getString(R.string.member_order_detail), headerType)
            // Same clear-then-add rule as the order summary: one field view per list entry, in
            // list order.
            detailLayout.removeAllViews()
            detailList.forEach { labelContent ->
                val labelContentView = TripDomesticOrderSuccessFieldDisplayView(context())
                labelContentView.set(labelContent)
                detailLayout.addView(labelContentView)
            }
        }
    }

    override fun onBindSchemeInfo(schemeInfoList: List<TripDomesticOrderSuccessSchemeInfoView.SchemeInfo>) {
        viewBinding.schemeInfoView.set(schemeInfoList, getString(R.string.pax_detail), headerType)
    }

    override fun onBindEmergencyContactInfo(paxList: List<TripDomesticOrderSuccessPaxView.Pax>) {
        with(viewBinding.emergencyContactInfoView) {
            root.show()
            root.setupHeader(getString(R.string.emergency_contact_info), headerType)
            paxLayout.removeAllViews()
            // With three pax this adds pax, divider, pax, divider, pax, which is five children;
            // one pax adds no divider and an empty list leaves the section shown with only its
            // header.
            paxList.forEachIndexed { index, chiefPax ->
                val paxView = TripDomesticOrderSuccessPaxView(context())
                paxView.set(chiefPax)
                paxLayout.addView(paxView)
                // Divider between entries, not after the last one
                if (index != paxList.lastIndex) {
                    paxLayout.addView(MaterialDivider(context()).apply {
                        dividerColor = getColor(R.color.gray_400)
                    })
                }
            }
        }
    }

    override fun onBindAddOnInfo(info: TripDomesticOrderSuccessAddOnInfoView.Info) {
        with(viewBinding.addOnInfoView) {
            show()
            set(info, getString(R.string.add_on_detail), headerType)
        }
    }

    /**
     * The footer starts showing and takes the presenter's message as its text.
     */
    override fun onBindColaCompanyData(msg: String) {
        with(viewBinding.footer) {
            show()
            text = msg
        }
    }

    /**
     * Relabels the single bottom button and replaces its click listener, so whichever navigate
     * method runs last decides where the button leads.
     */
    override fun navigateToPayment(orderNo: Int) {
        viewBinding.goToMemberOrder.text = getString(R.string.go_to_pay)
        viewBinding.goToMemberOrder.setOnCantQuicklyClickListener {
            startActivity(PaymentHomeActivity.getIntent(context(), orderNo))
        }
    }

    override fun navigateToOrderList() {
        viewBinding.goToMemberOrder.text = getString(R.string.go_to_my_order)
        viewBinding.goToMemberOrder.setOnCantQuicklyClickListener {
            startActivity(MemberOrderActivity.getIntent(context()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTripDomesticOrderSuccessBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupOnBackPressedCallback()

        // A missing extra, or one that cannot be read back as this type, gives null and takes the
        // failure path.
        val order = intent.getParcelableExtra<TripDomesticOrderSuccessData>(ORDER)
        if (order != null) {
            presenter = TripDomesticOrderSuccessPresenter(lifecycleScope, this, order)
        } else {
            // Finishing and returning here keeps the toolbar and presenter calls below from
            // running without an order.
            showToast(getString(R.string.unable_to_open_page))
            finish()
            return
        }

        // Routing the toolbar's navigation icon through the dispatcher makes it run the same
        // callback as system back.
        viewBinding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }

        // Runs after the binding and presenter both exist, since the presenter's callbacks write
        // into the views.
        presenter.getColaCompanyData()
    }

    // Back goes to the main screen instead of the previous order steps
    private fun setupOnBackPressedCallback() {
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed. It only starts MainActivity and does not call finish itself.
        onBackPressedDispatcher.addCallback(this) {
            startActivity(MainActivity.getIntentToFragment(this@TripDomesticOrderSuccessActivity, 0))
        }
    }

    /**
     * Shared by the e-receipt, pickup and sales sections, which all use the same header-plus-text
     * binding.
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
         * Key written by getIntent and read in onCreate, so both sides must keep using this same
         * constant.
         */
        private const val ORDER = "TripDomesticOrderSuccessActivity_order"
        /**
         * Builds the only intent this screen accepts. The order goes in as an extra that onCreate
         * reads back as a parcelable.
         */
        fun getIntent(context: Context, order: TripDomesticOrderSuccessData): Intent {
            return Intent(context, TripDomesticOrderSuccessActivity::class.java).apply {
                putExtra(ORDER, order)
            }
        }
    }
}
