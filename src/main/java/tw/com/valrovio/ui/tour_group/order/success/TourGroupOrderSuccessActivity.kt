/*
 * Shows the confirmation screen for a placed tour-group order, built entirely from an OrderOk
 * carried in the launching Intent. A caller builds that Intent with getIntent, which wraps the
 * order with Parceler. onCreate inflates the layout, installs back handling, and calls
 * setSuccessfulData. That method unwraps the order and, on a later pass of the main thread, hands
 * it to a chain of bind methods, each of which fills or hides one screen section. The error
 * callbacks from BaseActivity show an ErrorView whose reload repeats the same unwrap-and-bind
 * path.
 */
package tw.com.valrovio.ui.tour_group.order.success

import android.animation.LayoutTransition
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.OrderOk
import tw.com.valrovio.api.response.tour_group.OrderPriceDetail
import tw.com.valrovio.api.response.tour_group.Product
import tw.com.valrovio.api.response.tour_group.ProductDetail
import tw.com.valrovio.api.response.tour_group.WarningInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderSuccessBinding
import tw.com.valrovio.databinding.ItemHsrOrderDetailFieldBinding
import tw.com.valrovio.databinding.ItemTourGroupPriceDetailBinding
import tw.com.valrovio.databinding.TourGroupOrderWaringDialogBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity

class TourGroupOrderSuccessActivity : BaseActivity() {

    /**
     * Assigned at the start of onCreate before any other use; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityTourGroupOrderSuccessBinding

    companion object {
        /**
         * Key shared by getIntent, which writes the extra, and setSuccessfulData, which reads it;
         * both sides must use the same value.
         */
        private const val TOUR_ORDER_SUCCESS_DATA = "orderSuccessData_tourGroupOrderSuccessActivity"

        fun getIntent(context: Context, tourOrderSuccessData: OrderOk): Intent =
            Intent(context, TourGroupOrderSuccessActivity::class.java).apply {
                putExtras(Bundle().apply {
                    // Parcels.wrap makes the OrderOk storable in a Bundle; the reader must undo it
                    // with Parcels.unwrap.
                    putParcelable(TOUR_ORDER_SUCCESS_DATA, Parcels.wrap(tourOrderSuccessData))
                })
            }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        viewBinding = ActivityTourGroupOrderSuccessBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Registering here also covers the toolbar navigation click on the next line, because that
        // click forwards to the same dispatcher.
        setupOnBackPressedCallback()
        viewBinding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }
        // CHANGING transitions animate size changes of these containers when child sections are
        // shown or hidden during binding.
        viewBinding.linearLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        viewBinding.priceDetailLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        setSuccessfulData()
    }

    private fun setupOnBackPressedCallback() {
        // The callback is tied to this activity's lifecycle. It only starts MainActivity at index
        // 0 and does not call finish itself.
        onBackPressedDispatcher.addCallback(this) {
            val intent = MainActivity.getIntentToFragment(this@TourGroupOrderSuccessActivity, 0)
            startActivity(intent)
        }
    }

    /**
     * Reload reruns setSuccessfulData, which reads the order from the intent again rather than
     * requesting anything new.
     */
    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
               setSuccessfulData()
            }
        })
        viewBinding.progressBar.gone()
    }

    /**
     * Same recovery path as onApiFail, differing only in the NO_INTERNET error mode.
     */
    override fun onNetWorkError() {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                setSuccessfulData()
            }
        })
        viewBinding.progressBar.gone()
    }

    /**
     * Shows the progress bar here; onBindTourGroupOrderSuccessData hides it again after the last
     * section is bound.
     */
    private fun setSuccessfulData() {
        viewBinding.progressBar.show()
        // The cast is non-null, so an absent or differently typed extra throws at this point.
        val orderSuccessData =
            Parcels.unwrap<Any>(
                intent.getParcelableExtra(
                    TOUR_ORDER_SUCCESS_DATA
                )
            ) as OrderOk
        // Posting defers binding to a later main-thread message, so the progress bar shown above
        // can be drawn before the views are built.
        viewBinding.root.post {
            onBindTourGroupOrderSuccessData(orderSuccessData)
        }
    }

    /**
     * The warning dialog is opened first so it sits over the sections being filled. The progress
     * bar is hidden only after every bind call has returned.
     */
    private fun onBindTourGroupOrderSuccessData(response: OrderOk) {
        showOrderWarning(response.warningInfo)
        bindOrderStatusText(response.orderStatusNotice)
        bindProductInfoLayout(response.product)
        bindOrderNotesLayout(response.product.illustrateDetail)
        bindPriceDetailLayout(response.orderPriceDetail)
        bindPriceRemarkText(response.priceRemark)
        bindSalesInfoLayout(response.salesData)
        bindOrderRemarkText(response.orderRemark)
        setBottomPayBtn(response.payMark, response.product.orderNo)
        viewBinding.progressBar.gone()
    }

    /**
     * A new dialog is created and shown on every call, including each reload.
     */
    private fun showOrderWarning(warningInfo: WarningInfo) {
        val binding = TourGroupOrderWaringDialogBinding.inflate(layoutInflater)
        AlertDialog.Builder(this).apply {
            setView(binding.root)
        }.create().also { dialog ->
            dialog.window?.run {
                setBackgroundDrawableResource(R.color.transparent)
                setGravity(Gravity.CENTER)
            }
            dialog.show()
            // Texts are set after show(); the button does nothing but dismiss the dialog.
            binding.run {
                title.text = warningInfo.warningTitle
                content.setHtml(warningInfo.warningContent)
                check.text = warningInfo.buttonText
                check.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * An empty notice hides the banner; any other text is rendered as HTML.
     */
    private fun bindOrderStatusText(orderStatusNotice: String) {
        if (orderStatusNotice.isEmpty()) {
            viewBinding.statusBanner.gone()
            return
        }

        viewBinding.statusBanner.show()
        viewBinding.statusBanner.setHtml(orderStatusNotice)
    }

    private fun bindProductInfoLayout(product: Product?) {
        // Old rows are cleared before the null check, so a reload never duplicates rows and a null
        // product leaves none behind.
        viewBinding.productDetailLayout.removeAllViews()
        if (product == null) {
            viewBinding.productInfoLayout.gone()
            return
        }

        viewBinding.productInfoLayout.show()
        // The order number is inserted into the R.string.order_no_add_no template.
        viewBinding.orderNoTitle.text = getString(R.string.order_no_add_no, product.orderNo.toString())
        viewBinding.productNameTitle.text = product.title

        // Adds one title/description row per detail, in list order, with the content rendered as
        // HTML.
        product.productDetailList.forEach { detail ->
            val binding = ItemHsrOrderDetailFieldBinding.inflate(layoutInflater)
            binding.title.text = detail.title
            binding.description.setHtml(detail.content)
            viewBinding.productDetailLayout.addView(binding.root)
        }
    }

    private fun bindOrderNotesLayout(notes: List<ProductDetail>?) {
        viewBinding.orderNotesLayout.removeAllViews()
        // A null or empty list hides the whole notes container.
        if (notes == null || notes.isEmpty()) {
            viewBinding.orderNotesLayout.gone()
            return
        }

        viewBinding.orderNotesLayout.show()
        notes.forEach { detail ->
            val newValue = detail.content.replace("\n", "<br />")
            val binding = ItemHsrOrderDetailFieldBinding.inflate(layoutInflater)
            binding.title.text = detail.title
            binding.description.setText(HtmlCompat.fromHtml(newValue, HtmlCompat.FROM_HTML_MODE_COMPACT))
            viewBinding.orderNotesLayout.addView(binding.root)
        }
    }

    private fun bindPriceDetailLayout(orderPriceDetail: OrderPriceDetail) {
        // Rows are cleared first so rebinding replaces them. An empty list hides the whole section
        // and leaves the promo and total views untouched.
        viewBinding.priceDetailList.removeAllViews()
        if (orderPriceDetail.priceDetailList.isEmpty()) {
            viewBinding.priceDetailLayout.gone()
        } else {
            viewBinding.priceDetailLayout.show()
            orderPriceDetail.priceDetailList.forEach { item ->
                val binding = ItemTourGroupPriceDetailBinding.inflate(layoutInflater)
                // Room type is shown only when present; otherwise the view keeps the visibility
                // set in the item layout.
                if (item.roomType.isNotNullAndNotEmpty()) {
                    binding.roomType.text = item.roomType
                    binding.roomType.show()
                }
                binding.price.text = item.title
                binding.count.text = item.paxNumber
                // The remark is rendered as compact HTML, while title, pax number and price are
                // set as plain text.
                binding.paxDetail.text = HtmlCompat.fromHtml(item.remark, HtmlCompat.FROM_HTML_MODE_COMPACT)
                binding.itemTotalPrice.text = item.price
                viewBinding.priceDetailList.addView(binding.root)
            }
            val promo = orderPriceDetail.promo
            val promoDiscountName = orderPriceDetail.promoDiscountName
            // The promo row is hidden when the amount is missing, the amount is exactly "-$0", or
            // the name is missing. For example, "-$0" with "Early bird" is hidden, while "-$500"
            // with "Early bird" shows both.
            if (promo.isNullOrEmpty() || promo == "-$0" || promoDiscountName.isNullOrEmpty()) {
                viewBinding.promoDiscountLayout.gone()
            } else {
                viewBinding.promoDiscountLayout.show()
                viewBinding.promoDiscountName.text = orderPriceDetail.promoDiscountName
                viewBinding.promoDiscount.text = orderPriceDetail.promo
            }
            viewBinding.totalPrice.text = orderPriceDetail.totalPrice
        }
    }

    /**
     * Plain text, not HTML; an empty remark hides the view.
     */
    private fun bindPriceRemarkText(remark: String) {
        if (remark.isEmpty()) {
            viewBinding.priceRemarkText.gone()
        } else {
            viewBinding.priceRemarkText.show()
            viewBinding.priceRemarkText.text = remark
        }
    }

    private fun bindSalesInfoLayout(salesData: List<String>) {
        if(salesData.isEmpty()) {
            viewBinding.salesLayout.gone()
            return
        }

        viewBinding.salesLayout.show()
        // Joins the entries with newlines and no trailing break, so ["A", "B"] becomes "A\nB". An
        // empty list never reaches this point.
        val strBuilder = StringBuffer().apply {
            salesData.forEachIndexed { index, item ->
                append(item)
                if (index != salesData.lastIndex) {
                    append("\n")
                }
            }
        }
        // The buffer is passed directly as the CharSequence shown by the TextView.
        viewBinding.salesDetailText.text = strBuilder
    }

    private fun bindOrderRemarkText(orderRemark: String) {
        if (orderRemark.isEmpty()) {
            viewBinding.orderRemarkText.gone()
        } else {
            viewBinding.orderRemarkText.show()
            viewBinding.orderRemarkText.text = orderRemark
        }
    }

    /**
     * isPaid receives payMark. When true, the button is a purple checkout button that opens
     * payment for orderNo; when false, it is a light-blue button that opens MainActivity at index
     * 4.
     */
    private fun setBottomPayBtn(isPaid: Boolean, orderNo: Int) {
        if (isPaid) {
            viewBinding.orderBtn.backgroundTintList = ContextCompat.getColorStateList(this, R.color.button_purple)
            viewBinding.orderBtn.text = getString(R.string.to_check_out)
            // If starting the payment screen fails, the error is logged and recorded in
            // Crashlytics and the user sees a short toast instead of a crash.
            viewBinding.orderBtn.setOnCantQuicklyClickListener {
                try {
                    val intent = PaymentHomeActivity.getIntent(this, orderNo)
                    startActivity(intent)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().run {
                        log("TourGroupOrderSuccessActivity orderBtn Fail:$e")
                        recordException(e)
                    }
                    Toast.makeText(
                        this,
                        getString(R.string.networkError_noApi1) + "，" + getString(R.string.networkError_noApi3),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            viewBinding.orderBtn.backgroundTintList = ContextCompat.getColorStateList(this, R.color.light_blue)
            viewBinding.orderBtn.text = getString(R.string.go_to_my_order)
            // This branch only shows the toast on failure and records nothing in Crashlytics.
            viewBinding.orderBtn.setOnCantQuicklyClickListener {
                try {
                    val intent = MainActivity.getIntentToFragment(this, 4)
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(
                        this,
                        getString(R.string.networkError_noApi1) + "，" + getString(R.string.networkError_noApi3),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
