/*
 * Shows one order's detail screen. It reads the order number and pax token from the launching
 * intent and asks the presenter to load the order each time the screen resumes. The presenter
 * answers through onBindOrderDetail, onApiFail or onNetWorkError, which switch between the list,
 * the error view and the progress bar. Taps on adapter rows come back through the listener
 * methods, which open the schedule, e-ticket, payment or customer-service screens and pass the pax
 * token along. The bottom pay button is live only when the loaded order allows payment.
 */
package tw.com.valrovio.ui.mp.booking.order.detail

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.valrovio.R
import tw.com.valrovio.api.response.MpETicketInfo
import tw.com.valrovio.api.response.MpOrderDetailResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpOrderDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.NavigationMode
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailCustomerServiceBottomSheetFragment
import tw.com.valrovio.ui.mp.booking.order.detail.schedule.MpOrderDetailScheduleActivity
import tw.com.valrovio.ui.mp.booking.order.detail.ticket.MpETicketSelectActivity
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity

class MpOrderDetailActivity : BaseActivity(), MpOrderDetailContract.View, MpOrderDetailAdapter.MpOrderDetailAdapterListener {

    private lateinit var viewBinding: ActivityMpOrderDetailBinding
    private lateinit var presenter: MpOrderDetailContract.Presenter
    private lateinit var adapter: MpOrderDetailAdapter
    private lateinit var orderNo: String
    private lateinit var paxToken: String
    /**
     * Picks the progress bar background in getProgressBarBackground: transparent when true, white
     * otherwise. onBindOrderDetail sets it back to false.
     */
    private var isProgressBarTransparent: Boolean = false

    companion object {
        private const val ORDER_NO = "MpOrderDetailActivity_orderNo"
        private const val PAX_TOKEN = "MpOrderDetailActivity_paxToken"
        private const val IS_FROM_MY_ORDER = "MpOrderDetailActivity_isFromMyOrder"
        /**
         * Also the request code that onActivityResult checks as the literal 1, so the two must
         * stay equal.
         */
        private const val MP_ORDER_DETAIL_TO_PAYMENT_HOME_REQUEST_CODE = 1

        /**
         * A null paxToken is stored as a null extra, and onCreate reads it back as an empty
         * string.
         */
        fun getIntent(context: Context, orderNo: String, paxToken: String?, isFromMyOrder: Boolean): Intent {
            val intent = Intent(context, MpOrderDetailActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            intent.putExtra(PAX_TOKEN, paxToken)
            intent.putExtra(IS_FROM_MY_ORDER, isFromMyOrder)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMpOrderDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Missing extras become empty strings, so later code tests isEmpty rather than null.
        orderNo = intent.getStringExtra(ORDER_NO).orEmpty()
        paxToken = intent.getStringExtra(PAX_TOKEN).orEmpty()
        val isFromMyOrder = intent.getBooleanExtra(IS_FROM_MY_ORDER, false)
        presenter = MpOrderDetailPresenter(lifecycleScope, this)
        adapter = MpOrderDetailAdapter(this, this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Only the icon differs between the two modes. Both modes route the tap to the back
        // dispatcher.
        if (isFromMyOrder) {
            viewBinding.bar.setNavigationMode(NavigationMode.BACK)
        } else {
            viewBinding.bar.setNavigationMode(NavigationMode.CLOSE)
        }
        viewBinding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.bar.setTitle(getString(R.string.member_order_detail))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If PaymentHomeActivity finishes with result code 3 and returns a nonzero int order
        // number, payment is opened again for that number. A null intent gives a null order
        // number, and a missing extra gives 0; both skip the relaunch.
        if (requestCode == 1) {
            val orderNo = data?.getIntExtra("orderNo_PaymentHomeActivity", 0)
            if (resultCode == 3 && orderNo != null && orderNo != 0) {
                launchActivityForResult(PaymentHomeActivity.getIntent(this, orderNo), MP_ORDER_DETAIL_TO_PAYMENT_HOME_REQUEST_CODE)
            }
        }
    }

    override fun onResume() {
        // Loading here rather than in onCreate refreshes the order after returning from payment or
        // any other screen opened from this one.
        getOrderDetail()
        super.onResume()
    }

    override fun scheduleClick(orderNo: String) {
        startActivity(MpOrderDetailScheduleActivity.getIntent(this, orderNo, paxToken))
    }

    override fun eTicketClick(orderNo: String, title: String, eTicketList: List<MpETicketInfo>) {
        startActivity(MpETicketSelectActivity.getIntent(this, orderNo, title, eTicketList, paxToken))
    }

    override fun payClick(orderNo: String) {
        // orderNo must parse as an Int, since toInt throws otherwise. An empty token selects the
        // overload that takes no token.
        val intent = if (paxToken.isEmpty()) PaymentHomeActivity.getIntent(this, orderNo.toInt())
        else PaymentHomeActivity.getIntent(this, orderNo.toInt(), paxToken)
        launchActivityForResult(intent, MP_ORDER_DETAIL_TO_PAYMENT_HOME_REQUEST_CODE)
    }

    override fun contactUsClick(orderNo: String) {
        // The sheet receives this activity's orderNo, not the parameter.
        showMemberOrderDetailCustomerServiceBottomSheetFragment()
    }

    override fun onBindOrderDetail(response: MpOrderDetailResponse) {
        // The progress bar stays up for one more second after the data is bound, while the error
        // view and the list update at once.
        Handler().postDelayed({
            viewBinding.progressBar.gone()
            isProgressBarTransparent = false
        }, 1000)
        viewBinding.errorView.gone()
        adapter.onBindOrderDetail(response)
        // Three outcomes: a payable order gets the purple button wired to payClick. The four
        // listed statuses hide the bar entirely. Any other status shows a grey button whose empty
        // listener does nothing on tap.
        if (response.allowPaidMark) {
            viewBinding.nextStepLayout.show()
            viewBinding.nextStep.background = ContextCompat.getDrawable(context(), R.drawable.bg_9e27bf_radius_4dp)
            viewBinding.nextStep.setOnClickListener { payClick(response.orderNo) }
        } else {
            when (response.orderStatus) {
                "未成立", "逾時未付款", "已註銷", "完成付款" -> {
                    viewBinding.nextStepLayout.gone()
                }
                else -> {
                    viewBinding.nextStepLayout.show()
                    viewBinding.nextStep.background = ContextCompat.getDrawable(context(), R.drawable.bg_d6d6d6_radius_4dp)
                    viewBinding.nextStep.setOnClickListener { }
                }
            }
        }
    }

    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.show()
        // The empty listener makes the error view clickable, so it absorbs taps instead of letting
        // them reach the list behind it.
        viewBinding.errorView.setOnClickListener { }
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            // Retry repeats the same load path as onResume, including showing the progress bar.
            override fun reLoad() {
                getOrderDetail()
            }
        })
        viewBinding.progressBar.gone()
    }

    override fun onNetWorkError() {
        viewBinding.errorView.show()
        viewBinding.errorView.setOnClickListener { }
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                getOrderDetail()
            }
        })
        viewBinding.progressBar.gone()
    }

    /**
     * The background is chosen before the bar is shown, so a reload can show the bar over the old
     * content when the flag is true.
     */
    private fun getOrderDetail() {
        viewBinding.progressBar.background = getProgressBarBackground()
        viewBinding.progressBar.show()
        presenter.getOrderDetail(orderNo)
    }

    private fun showMemberOrderDetailCustomerServiceBottomSheetFragment() {
        val fragment = supportFragmentManager.findFragmentByTag("MemberOrderDetailCustomerServiceBottomSheet")
        // Repeated taps while the sheet is already added do nothing, so at most one sheet exists
        // under this tag.
        if (fragment != null && fragment.isAdded) return
        val memberOrderDetailCustomerServiceBottomSheetFragment = MemberOrderDetailCustomerServiceBottomSheetFragment.newInstance(orderNo)
        memberOrderDetailCustomerServiceBottomSheetFragment.setListener(object : MemberOrderDetailCustomerServiceBottomSheetFragment.Listener {
            // Shows the returned message in a one-button dialog that only dismisses itself.
            override fun onQuestionResultSuccess(message: String) {
                val dialog = ColaDialog(context())
                dialog.setContent(message)
                dialog.setCenterButtonText(getString(R.string.confirm))
                dialog.setCenterButtonClickListener { dialog.dismissDialog() }
                dialog.showDialog()
            }
        })
        memberOrderDetailCustomerServiceBottomSheetFragment.show(supportFragmentManager, "MemberOrderDetailCustomerServiceBottomSheet")
    }

    private fun getProgressBarBackground(): Drawable? {
        return if (isProgressBarTransparent) {
            ContextCompat.getDrawable(this, R.color.transparent)
        } else {
            ContextCompat.getDrawable(this, R.color.white_500)
        }
    }

}
