/*
 * Shows the ticket cart as three pager tabs (positions 0, 1 and 2 for the foreign, domestic and
 * creative carts), each a TicketCartFragment fed from one TicketCartList of a TicketCartResponse.
 * The presenter fetches the cart, and onBindTicketCart stores the three lists and rebuilds the
 * fragments, tab titles, saved cart count, total price and checkout bar from them. Fragment
 * callbacks change check marks, delete or modify items, or open other screens, and returning from
 * any screen but a finished order reloads the cart. Checkout turns the checked items of the
 * current tab into fare items, then either asks the presenter for order data or, when not logged
 * in, keeps the list and tab until onLoginSuccess. Analytics events for removal and checkout are
 * sent from fare snapshots, and their failures are logged to Crashlytics without stopping the
 * flow.
 */
package tw.com.valrovio.ui.ticket.cart

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.DecimalFormat

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.TicketOrderRequestFareItem
import tw.com.valrovio.api.request.TicketSelectNumberRequest
import tw.com.valrovio.api.response.TicketCart
import tw.com.valrovio.api.response.TicketCartList
import tw.com.valrovio.api.response.TicketCartResponse
import tw.com.valrovio.api.response.TicketOrder
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTicketCartBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.ecommerce.event.GA4BeginCheckoutEvent
import tw.com.valrovio.firebase.ecommerce.event.GA4RemoveFromCartEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4TicketEventItem
import tw.com.valrovio.repository.ticket.TicketCartRepository
import tw.com.valrovio.repository.ticket.TicketOrderRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.ticket.cart.fragment.TicketCartFragment
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity
import tw.com.valrovio.ui.ticket.order.TicketOrderActivity
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberActivity
import tw.com.valrovio.util.Validation.CommonValidate

/**
 * Serves as the View for TicketCartPresenter, the listener for all three fragments and the
 * page-change listener of its own pager, so every tab switch, fragment event and presenter reply
 * ends up in this one object.
 */
class TicketCartActivity : BaseActivity(),
    ViewPager.OnPageChangeListener,
    TicketCartFragment.TicketCartFragmentListener, TicketCartContract.View {

    private lateinit var viewPager: ViewPager
    /**
     * Tab position saved when checkout is stopped by the login check; onLoginSuccess reads it to
     * resume checkout for that tab.
     */
    private var lastPositionTemp: Int = 0

    private lateinit var binding: ActivityTicketCartBinding

    private lateinit var foreignFragment: TicketCartFragment
    private lateinit var domesticFragment: TicketCartFragment
    private lateinit var creativeFragment: TicketCartFragment

    /**
     * Item counts per tab, taken from the last bound response; setButtonCanClickOrNot hides the
     * checkout bar when the current tab's count is 0, and updateBarCartCount saves their sum.
     */
    private var numberForeign = 0
    private var numberDomestic = 0
    private var numberCreative = 0

    /**
     * Latest cart lists per tab, replaced on every bind; updateTicketCheckMark changes their
     * items' checkMark in place, which is what setTotalPrice and checkout then read.
     */
    private var foreignTicketCartData: TicketCartList? = null
    private var domesticTicketCartData: TicketCartList? = null
    private var creativeTicketCartData: TicketCartList? = null

    //購物車API
    private val ticketOrderRepository = TicketOrderRepository(NetworkService.ticketOrderApi)
    private val ticketCartRepository = TicketCartRepository(NetworkService.ticketCartApi)
    /**
     * Lazy, so the presenter is built on its first use, the posted getTicketCart call in onCreate,
     * when lifecycleScope and the repositories are ready.
     */
    private val presenter by lazy {
        TicketCartPresenter(
            lifecycleScope,
            this,
            ticketOrderRepository,
            ticketCartRepository
        )
    }

    /**
     * Output lists of createTicketOrderRequestFareList, one per tab; each call clears all three
     * and refills only the one for its mode.
     */
    private var domesticFareList: MutableList<TicketOrderRequestFareItem> = mutableListOf()
    private var foreignFareList: MutableList<TicketOrderRequestFareItem> = mutableListOf()
    private var creativeFareList: MutableList<TicketOrderRequestFareItem> = mutableListOf()
    /**
     * Fare items kept for checkout after a login; it is the same list object as one of the three
     * per-tab lists, not a copy, so a later createTicketOrderRequestFareList call clears and
     * refills it too.
     */
    private var fareListTemp: MutableList<TicketOrderRequestFareItem> = mutableListOf()
    private var itemNo = ""

    companion object {
        private const val TYPE_DOMESTIC = "國內"
        private const val TYPE_FOREIGN = "國外"
        private const val TYPE_CREATIVE = "國內"
        /**
         * Request codes for launchActivityForResult; onActivityResult only treats
         * TICKET_CART_REQUEST_ORDER with result code 1 differently, and every other return reloads
         * the cart.
         */
        const val TICKET_CART_REQUEST_SELECT_NO = 1
        const val TICKET_CART_REQUEST_ORDER = 2
        const val TICKET_CART_REQUEST_TICKET_DETAIL = 3
        /**
         * Puts the mode under the "MODE" extra, which selectFragment compares against TYPE_FOREIGN
         * and TYPE_DOMESTIC to choose the opening tab.
         */
        fun getIntent(context: Context, mode: String): Intent {
            val starter = Intent(context, TicketCartActivity::class.java)
            starter.putExtra("MODE", mode)
            return starter
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTicketCartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The loading indicator stays up until onBindTicketCart or one of the error dialogs hides
        // it.
        showLoading()

        binding.bar.setOnNavigationClickListener { finish() }

        // Order matters: selectFragment sets viewPager.currentItem, so the pager and its adapter
        // must exist first.
        initFragment()

        selectFragment()

        setTabMinWidth()

        // The pager creates the three fragments on its first measure, and onBindTicketCart needs
        // them: the cart is asked for once the first layout pass has run, not before a fast reply.
        binding.root.post { presenter.getTicketCart() }

        //繼續購物按鈕
        binding.keepBuying.setOnClickListener { finish() }
    }

    override fun onBindTicketCart(response: TicketCartResponse) {
        // The stored lists must be saved first, because every later step reads the fields and not
        // the response.
        saveTicketCartResponse(response)
        // Counts are refreshed here before updateBarCartCount and checkIsEmptyCart read them; a
        // null cart in the response keeps that tab's previous count.
        setTicketCartDate()
        // Click listeners are set again on each bind; setOnClickListener replaces the old one, so
        // repeated reloads do not stack handlers.
        setFragmentButton()
        setButton()
        updateBarCartCount()
        setTotalPrice()
        // Runs last because it may switch the tab and decides whether the checkout bar shows,
        // using the counts and lists set above.
        checkIsEmptyCart()

        binding.note.text = response.foreignCart?.note ?: ""

        dismissLoading()
    }

    @SuppressLint("SetTextI18n")
    private fun setTicketCartDate() {
        // Each tab is updated only when its list is non-null; the title shows the item count, for
        // example 3 items giving the tickets_foreign_add_no text formatted with 3.
        foreignTicketCartData?.let {
            foreignFragment.setTicketInit(it)
            //顯示當前購物車項目數量
            numberForeign = it.itemList?.size ?: 0
            binding.ticketListForeignTitle.text =
                getString(R.string.tickets_foreign_add_no, numberForeign)
        }

        domesticTicketCartData?.let {
            domesticFragment.setTicketInit(it)
            //顯示當前購物車項目數量
            numberDomestic = it.itemList?.size ?: 0
            binding.ticketListDomesticTitle.text =
                getString(R.string.tickets_domestic_add_no, numberDomestic)
        }

        creativeTicketCartData?.let {
            creativeFragment.setTicketInit(it)
            //顯示當前購物車項目數量
            numberCreative = it.itemList?.size ?: 0
            binding.ticketListCreativeTitle.text =
                getString(R.string.tickets_cola_creative_add_no, numberCreative)
        }
    }

    //刪除購物車項目後重新更新票券購物車
    override fun onDeleteSuccessThenUpdate() {
        // Reloads the whole cart so counts, titles, totals and the selected tab are rebuilt from a
        // fresh reply instead of being patched locally.
        showLoading()
        presenter.getTicketCart()
    }

    //刪除購物車項目
    override fun onDeleteTicketCartItem(
        item: TicketSelectNumberRequest,
        mode: TicketCartMode,
        fareProduct: TicketFareProduct
    ) {
        showLoading()
        // Delete is requested before the analytics event, so a failing event cannot stop the
        // removal.
        itemNo = item.itemNo
        presenter.deleteTicketCartItem(item, mode)
        // Analytics errors are recorded to Crashlytics and swallowed so the delete flow and
        // loading state carry on.
        try {
            logGA4RemoveFromCartEvent(fareProduct)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().run {
                log("[GA4] TicketCartActivity logGA4RemoveFromCartEvent exception -> $ex")
                recordException(ex)
            }
        }
    }

    //跳轉到訂單頁
    override fun goToTicketOrderActivity(
        response: TicketOrder,
        countryType: String,
        cartList: List<TicketOrderRequestFareItem>
    ) {
        // Launched with TICKET_CART_REQUEST_ORDER; a result code of 1 from that screen closes this
        // cart in onActivityResult.
        dismissLoading()
        launchActivityForResult(
            TicketOrderActivity.getIntent(
                this,
                response,
                TicketOrderRequest(countryType, cartList)
            ),
            TICKET_CART_REQUEST_ORDER
        )
    }

    //修改購物車
    override fun onModifyTicketCart(ticketCart: TicketCart) {
        // The selection screen gets the item's number, date and show time so it can edit this
        // exact entry; returning from it reloads the cart.
        launchActivityForResult(
            TicketSelectNumberActivity.getIntentByTicketCartModify(
                context(),
                ticketCart.itemNo.toString(),
                ticketCart.useDate,
                ticketCart.showTimeText,
                ticketCart.showTimeValue,
                ticketCart.itemName,
                ticketCart.ticketName
            ), TICKET_CART_REQUEST_SELECT_NO
        )
    }

    override fun onReLoad() {
        showLoading()
        presenter.getTicketCart()
    }

    /**
     * Only API_FAIL and NO_INTERNET show a dialog; any other mode shows nothing.
     */
    override fun loadFail(mode: ErrorMode) {
        when (mode) {
            ErrorMode.API_FAIL -> onApiFail("")
            ErrorMode.NO_INTERNET -> onNetWorkError()
            else -> {}
        }
    }

    /**
     * In both error dialogs the right button retries through onReLoad and the left one leaves the
     * screen.
     */
    override fun onNetWorkError() {
        val dialog = ColaDialog(this)
        dialog.setTitle(getString(R.string.unable_to_connect))
        dialog.setContent(getString(R.string.network_error_no_link_1) + "，" + getString(R.string.network_error_no_link_2))
        dialog.setRightButtonText(getString(R.string.refresh))
        dialog.setRightButtonClickListener {
            dialog.dismissDialog()
            onReLoad()
        }
        dialog.setLeftButtonText(getString(R.string.back_to_last_page))
        dialog.setLeftButtonClickListener {
            dialog.dismissDialog()
            finish()
        }
        dialog.showDialog()
        dismissLoading()
    }

    //Api的fail
    override fun onApiFail(alertMsg: String) {
        val dialog = ColaDialog(this)
        dialog.setTitle(getString(R.string.system_error))
        dialog.setContent(getString(R.string.order_cancel7) + "，" + getString(R.string.networkError_noApi5))
        dialog.setRightButtonText(getString(R.string.refresh))
        dialog.setRightButtonClickListener {
            dialog.dismissDialog()
            onReLoad()
        }
        dialog.setLeftButtonText(getString(R.string.back_to_last_page))
        dialog.setLeftButtonClickListener {
            dialog.dismissDialog()
            finish()
        }
        dialog.showDialog()
        dismissLoading()
    }

    //全選全不選更新button還有計算錢
    override fun updateTicketCheckMark(isCheck: Boolean, item: TicketCart, mode: TicketCartMode) {
        // The mode picks which stored list holds the item; if that tab's data is null an Exception
        // is thrown instead of silently ignoring the tap.
        var ticketCartData: TicketCartList? = null
        when (mode) {
            TicketCartMode.DOMESTIC -> ticketCartData = domesticTicketCartData
                ?: throw Exception("TicketCartActivity updateTicketCheckMark Fail")
            TicketCartMode.FOREIGN -> ticketCartData = foreignTicketCartData
                ?: throw Exception("TicketCartActivity updateTicketCheckMark Fail")
            TicketCartMode.CREATIVE -> ticketCartData = creativeTicketCartData
                ?: throw Exception("TicketCartActivity updateTicketCheckMark Fail")
        }
        // An item is matched by use date, show time text and item number together; first throws
        // NoSuchElementException when nothing matches, and only the first match is updated.
        ticketCartData.itemList?.first {
            it.useDate == item.useDate && it.showTimeText == item.showTimeText && it.itemNo == item.itemNo
        }?.apply {
            checkMark = isCheck
        }

        // Bar visibility is checked with the list of the item's mode, while setTotalPrice always
        // sums the tab the pager is on.
        setButtonCanClickOrNot(ticketCartData.itemList)
        setTotalPrice()
    }

    //跳轉到商品詳情頁
    override fun onTicketItemClick(itemNo: Int, itemName: String, itemTitle: String) {
        // Returning from the detail screen reloads the cart, because onActivityResult reloads for
        // every request code but the finished order.
        launchActivityForResult(
            TicketDetailActivity.getIntentByTicketDetail(
                context(),
                itemNo,
                itemName,
                itemTitle,
                "",
                false,
                true,
                ""
            ),
            TICKET_CART_REQUEST_TICKET_DETAIL
        )
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    @SuppressLint("SetTextI18n")
    override fun onPageSelected(position: Int) {
        // The total is recomputed for the new tab, since setTotalPrice reads
        // viewPager.currentItem.
        setTotalPrice()
        // calculateScrollX brings the selected title into view in the tab strip.
        binding.scrollView.smoothScrollTo(calculateScrollX(position), 0)
        // Each branch highlights one title with the accent color and bold text, greys the other
        // two and shows only that tab's underline; positions outside 0 to 2 change nothing but the
        // price and scroll.
        when (position) {
            0 -> {
                setButtonCanClickOrNot(foreignTicketCartData?.itemList)
                binding.ticketListForeignTitle.setTextColor(Color.parseColor("#84329b"))
                binding.ticketListDomesticTitle.setTextColor(Color.parseColor("#6e6e6e"))
                binding.ticketListCreativeTitle.setTextColor(Color.parseColor("#6e6e6e"))
                binding.ticketListForeignTitle.setTypeface(null, Typeface.BOLD)
                binding.ticketListDomesticTitle.setTypeface(null, Typeface.NORMAL)
                binding.ticketListCreativeTitle.setTypeface(null, Typeface.NORMAL)
                binding.ticketListCartTitleLeftBottomLine.show()
                binding.ticketListCartTitleCenterBottomLine.invisible()
                binding.ticketListCartTitleRightBottomLine.invisible()
            }
            1 -> {
                setButtonCanClickOrNot(domesticTicketCartData?.itemList)
                binding.ticketListForeignTitle.setTextColor(Color.parseColor("#6e6e6e"))
                binding.ticketListDomesticTitle.setTextColor(Color.parseColor("#84329b"))
                binding.ticketListCreativeTitle.setTextColor(Color.parseColor("#6e6e6e"))
                binding.ticketListForeignTitle.setTypeface(null, Typeface.NORMAL)
                binding.ticketListDomesticTitle.setTypeface(null, Typeface.BOLD)
                binding.ticketListCreativeTitle.setTypeface(null, Typeface.NORMAL)
                binding.ticketListCartTitleLeftBottomLine.invisible()
                binding.ticketListCartTitleCenterBottomLine.show()
                binding.ticketListCartTitleRightBottomLine.invisible()
            }
            2 -> {
                setButtonCanClickOrNot(creativeTicketCartData?.itemList)
                binding.ticketListForeignTitle.setTextColor(Color.parseColor("#6e6e6e"))
                binding.ticketListDomesticTitle.setTextColor(Color.parseColor("#6e6e6e"))
                binding.ticketListCreativeTitle.setTextColor(Color.parseColor("#84329b"))
                binding.ticketListForeignTitle.setTypeface(null, Typeface.NORMAL)
                binding.ticketListDomesticTitle.setTypeface(null, Typeface.NORMAL)
                binding.ticketListCreativeTitle.setTypeface(null, Typeface.BOLD)
                binding.ticketListCartTitleLeftBottomLine.invisible()
                binding.ticketListCartTitleCenterBottomLine.invisible()
                binding.ticketListCartTitleRightBottomLine.show()
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1 from the order screen closes the cart; any other result from any screen
        // reloads it, so changes made elsewhere appear here.
        if (requestCode == TICKET_CART_REQUEST_ORDER && resultCode == 1) {
            finish()
        } else {
            showLoading()
            presenter.getTicketCart()
        }
    }

    //登入成功
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        showLoading()
        // Resumes the checkout stopped in setButtonAction with the saved tab and fare list; tab 2
        // sends TYPE_DOMESTIC as its type, the same as in setButtonAction.
        when (lastPositionTemp) {
            0 -> presenter.getTicketOrderInitialData(TYPE_FOREIGN, fareListTemp)
            1 -> presenter.getTicketOrderInitialData(TYPE_DOMESTIC, fareListTemp)
            2 -> presenter.getTicketOrderInitialData(TYPE_DOMESTIC, fareListTemp)
        }
    }

    //登入失敗
    override fun onLoginFail() {
        Toast.makeText(
            context(),
            getString(R.string.login_to_check_out),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun showLoading() {
        binding.progressBar.show()
    }

    private fun dismissLoading() {
        // Hiding is delayed 200 ms, so a showLoading called within that window is still undone
        // when the delay ends.
        Handler().postDelayed({
            binding.progressBar.gone()
        }, 200)
    }

    //初始化fragment
    private fun initFragment() {
        // If the pager cannot be built the error goes to Crashlytics and the activity is closed.
        try {
            createFragment()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().run {
                log("TicketCartActivity initFragment Fail $e")
                recordException(e)
            }
            finish()
        }
    }

    //創建fragment
    private fun createFragment() {
        viewPager = binding.viewCartPager
        // A limit of 2 keeps all three pages alive, so the fragment fields stay attached and
        // setTicketInit can reach tabs that are not on screen.
        viewPager.offscreenPageLimit = 2
        viewPager.addOnPageChangeListener(this)

        viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return 3
                }

                // Each new fragment is wired to this activity and given its position as mode, and
                // it is stored in the field for that position so the bind code can reach it.
                override fun getItem(position: Int): Fragment {
                    val fragment = TicketCartFragment()
                    fragment.setListener(this@TicketCartActivity)
                    fragment.setFragmentMode(position)

                    when (position) {
                        0 -> foreignFragment = fragment
                        1 -> domesticFragment = fragment
                        2 -> creativeFragment = fragment
                        else -> throw Exception("TicketCartActivity createTicketCartFragment Fail position -> $position")
                    }

                    return fragment
                }

                // Fragments restored by the FragmentManager after recreation are not passed
                // through getItem, so the fields and listeners are bound again here; the order of
                // supportFragmentManager.fragments is taken as the tab order, and more than three
                // cart fragments throw.
                override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
                    val fragments = supportFragmentManager.fragments
                    for ((index, fragment) in fragments.filterIsInstance<TicketCartFragment>().withIndex()) {
                        fragment.setListener(this@TicketCartActivity)
                        fragment.setFragmentMode(index)

                        when (index) {
                            0 -> foreignFragment = fragment
                            1 -> domesticFragment = fragment
                            2 -> creativeFragment = fragment
                            else -> throw Exception("TicketCartActivity restoreState Fail index -> $index")
                        }
                    }
                }
            }
    }

    //更新購物車數量
    private fun updateBarCartCount() {
        // The sum of the three counts is saved as a string, for example 2 foreign, 1 domestic and
        // 0 creative giving "3".
        val totalCount = numberForeign + numberDomestic + numberCreative
        PreferenceManager.saveTicketCartCount(totalCount.toString())
    }

    private fun setFragmentButton() {
        binding.ticketListCartTitleLeft.setOnClickListener {
            viewPager.currentItem = 0
            binding.scrollView.smoothScrollTo(calculateScrollX(0), 0)
        }

        binding.ticketListCartTitleCenter.setOnClickListener {
            viewPager.currentItem = 1
            binding.scrollView.smoothScrollTo(calculateScrollX(1), 0)
        }

        binding.ticketListCartTitleRight.setOnClickListener {
            viewPager.currentItem = 2
            binding.scrollView.smoothScrollTo(calculateScrollX(2), 0)
        }
    }

    /**
     * Adds the left tab's width for step 1 and the center tab's for step 2 of positions below the
     * target; with the loop from 0, position 0 and 1 give 0 and position 2 gives the left tab's
     * width.
     */
    private fun calculateScrollX(position: Int): Int {
        var scrollX = 0

        for (i in 0 until position) {
            when (i) {
                1 -> scrollX += binding.ticketListCartTitleLeft.width
                2 -> scrollX += binding.ticketListCartTitleCenter.width
            }
        }
        return scrollX
    }

    //判斷攤位
    private fun selectFragment() {
        // A missing extra becomes "NONE" and matches no branch, leaving the pager on tab 0; once
        // the cart is bound, checkIsEmptyCart moves the pager again, so this choice lasts only
        // until then.
        when (intent.getStringExtra("MODE") ?: "NONE") {
            TYPE_FOREIGN -> viewPager.currentItem = 0
            TYPE_DOMESTIC -> viewPager.currentItem = 1
            TYPE_DOMESTIC -> viewPager.currentItem = 2
        }
    }

    //創造TicketOrderRequestFareItem
    private fun createTicketOrderRequestFareList(
        ticketCartList: List<TicketCart>,
        mode: TicketCartMode
    ) {
        // All three lists are cleared even though only one is refilled, so a list left over from
        // another tab never reaches the order request.
        domesticFareList.clear()
        foreignFareList.clear()
        creativeFareList.clear()

        for (ticketCart in ticketCartList) {
            val checkMark = ticketCart.checkMark
            // Only checked items count; each of their fares becomes one request item with its fare
            // number, the item's date and show time, and its quantity as strings.
            if (checkMark) {
                // An empty use date is replaced with a fixed date, and the change is written into
                // the stored cart item itself.
                if (ticketCart.useDate == "") ticketCart.useDate = "1900/01/01"
                for (ticketFare in ticketCart.fareList) {
                    when (mode) {
                        TicketCartMode.DOMESTIC -> domesticFareList.add(
                            TicketOrderRequestFareItem(
                                ticketFare.fareNo.toString(),
                                ticketCart.useDate,
                                ticketCart.showTimeValue,
                                ticketFare.itemCount.toString(),
                                null,
                                null
                            )
                        )
                        TicketCartMode.FOREIGN -> foreignFareList.add(
                            TicketOrderRequestFareItem(
                                ticketFare.fareNo.toString(),
                                ticketCart.useDate,
                                ticketCart.showTimeValue,
                                ticketFare.itemCount.toString(),
                                null,
                                null
                            )
                        )
                        TicketCartMode.CREATIVE -> creativeFareList.add(
                            TicketOrderRequestFareItem(
                                ticketFare.fareNo.toString(),
                                ticketCart.useDate,
                                ticketCart.showTimeValue,
                                ticketFare.itemCount.toString(),
                                null,
                                null
                            )
                        )
                    }
                }
            }
        }
    }

    private fun setTotalPrice() {
        // Example: checked items with fare totals 1200 and 300 and an unchecked one of 500 give
        // 1500, shown as "1,500"; no list or no checked item shows "0".
        val decimalFormat = DecimalFormat("#,###")
        var price: Int = 0
        val cartList =
            when (viewPager.currentItem) {
                0 -> foreignTicketCartData?.itemList
                1 -> domesticTicketCartData?.itemList
                2 -> creativeTicketCartData?.itemList
                else -> null
            }
        cartList?.let { ticketCartList ->
            price = ticketCartList.filter { it.checkMark }.sumOf { ticketCart -> ticketCart.fareList.sumOf { ticketFare -> ticketFare.priceTotal } }
        }
        binding.totalPriceTicketCart.text = decimalFormat.format(price)
    }

    //結帳按鈕
    private fun setButton() {
        binding.order.setOnClickListener {
            // isClick lets at most one tap through per 500 ms so two taps cannot start two
            // checkouts.
            if (isClick()) setButtonAction(viewPager.currentItem)
        }
    }

    private fun setButtonAction(position: Int) {
        var fareItem: MutableList<TicketOrderRequestFareItem> = mutableListOf()
        var fareTitle = ""
        var lastPosition = -1
        var productFareList: TicketFareProduct? = null

        when (position) {
            // A tab with a null list leaves fareItem empty and is caught by the empty check below;
            // tab 2 uses TYPE_DOMESTIC as its type title.
            0 -> {
                foreignTicketCartData?.itemList?.let {
                    createTicketOrderRequestFareList(it, TicketCartMode.FOREIGN)
                    // The analytics snapshot is built from every item of the tab, checked or not,
                    // and before the empty check, so the tab's list must not be empty here.
                    productFareList = createTicketFareProduct(it)
                    fareItem = foreignFareList
                    fareTitle = TYPE_FOREIGN
                    lastPosition = 0
                }
            }
            1 -> {
                domesticTicketCartData?.itemList?.let {
                    createTicketOrderRequestFareList(it, TicketCartMode.DOMESTIC)
                    productFareList = createTicketFareProduct(it)
                    fareItem = domesticFareList
                    fareTitle = TYPE_DOMESTIC
                    lastPosition = 1
                }
            }
            2 -> {
                creativeTicketCartData?.itemList?.let {
                    createTicketOrderRequestFareList(it, TicketCartMode.CREATIVE)
                    productFareList = createTicketFareProduct(it)
                    fareItem = creativeFareList
                    fareTitle = TYPE_DOMESTIC
                    lastPosition = 2
                }
            }
        }

        // No checked item means an empty fare list, so the user is asked to pick something instead
        // of sending an empty order.
        if (fareItem.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_select_item), Toast.LENGTH_LONG).show()
            return
        }

        // Logged in: order data is requested now and the checkout event is sent only on this path,
        // with its errors kept away from the checkout.
        if (CommonValidate().checkLogin()) {
            showLoading()
            presenter.getTicketOrderInitialData(fareTitle, fareItem)
            productFareList?.let {
                try {
                    logGA4BeginCheckoutEvent(it)
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().run {
                        log("[GA4] TicketCartActivity logGA4BeginCheckoutEvent -> $ex")
                        recordException(ex)
                    }
                }
            }
            return
        }
        // Not logged in: the list and tab are kept for onLoginSuccess before the login screen
        // opens.
        fareListTemp = fareItem
        lastPositionTemp = lastPosition
        goToLogin()
    }

    private fun saveTicketCartResponse(response: TicketCartResponse) {
        foreignTicketCartData = response.foreignCart
        domesticTicketCartData = response.domesticCart
        creativeTicketCartData = response.creativeCart
    }

    //是否能點結帳按鈕
    private fun setButtonCanClickOrNot(ticketCartList: List<TicketCart>?) {
        // A tab whose count is 0 always hides the bar, whatever list is passed, and the check uses
        // the pager's current tab, not the tab the list belongs to.
        if ((viewPager.currentItem == 0 && numberForeign == 0) ||
            (viewPager.currentItem == 1 && numberDomestic == 0) ||
            (viewPager.currentItem == 2 && numberCreative == 0)
        ) {
            binding.bottomLayout.gone()
            return
        }

        // A null list leaves canClick true and the bar shown; a non-null list shows it only if at
        // least one item is checked, so an all-unchecked tab hides it.
        var canClick = true
        ticketCartList?.let {
            canClick = it.any { ticketCart ->
                ticketCart.checkMark
            }
        }

        when (!canClick) {
            true -> binding.bottomLayout.gone()
            false -> binding.bottomLayout.show()
        }
    }

    //確認購物車是否為空白
    private fun checkIsEmptyCart() {
        val cartData = listOf(
            foreignTicketCartData?.itemList,
            domesticTicketCartData?.itemList,
            creativeTicketCartData?.itemList
        )

        // Tabs are tried in pager order and the first with items is selected, so a cart with only
        // creative items opens on tab 2; setting currentItem also runs onPageSelected when the
        // page changes.
        for ((index, list) in cartData.withIndex()) {
            if (list.isNotNullAndNotEmpty()) {
                viewPager.currentItem = index
                setButtonCanClickOrNot(list)
                return
            }
        }
        // With all three lists empty or null the pager goes back to tab 0, and the zero count
        // there hides the checkout bar.
        viewPager.currentItem = 0
        setButtonCanClickOrNot(cartData.first())
    }

    private fun setTabMinWidth() {
        val screenWidth = resources.displayMetrics.widthPixels
        // Each tab gets at least a third of the screen width, for example 360 px on a 1080 px wide
        // screen.
        val dynamicMinWidth = screenWidth / 3
        val linearLayout = binding.tabLinearLayout

        for (i in 0 until linearLayout.childCount) {
            val child = linearLayout.getChildAt(i)
            child.minimumWidth = dynamicMinWidth
        }
    }

    //防止button連點
    private var isClickable = false

    private fun isClick(): Boolean {
        // The flag stays true for 500 ms after a tap that was let through, and every tap in that
        // time returns false.
        if (isClickable) return false

        isClickable = true

        Handler().postDelayed({
            isClickable = false

        }, 500)

        return true
    }

    private fun createTicketFareProduct(cartList: List<TicketCart>): TicketFareProduct {
        // Transaction id and currency are read from the first item only, so the list must hold at
        // least one item or cartList[0] throws.
        val transactionId: String? = cartList[0].ticketGA4Param?.ecommerce?.transactionId
        val currency: String? = cartList[0].ticketGA4Param?.ecommerce?.currency
        val fareDetailList = arrayListOf<TicketFareDetail>()

        for (cart in cartList) {
            val fareList = arrayListOf<TicketFareDetail>()
            // Each fare becomes one detail entry; its product fields come from the first GA4 item
            // of its cart item, and its date, name, tag, price and count come from the fare.
            for (fare in cart.fareList) {
                val ticketName = cart.ticketGA4Param?.ecommerce?.items?.firstOrNull()?.itemName
                val ticketItemNo = cart.ticketGA4Param?.ecommerce?.items?.firstOrNull()?.itemBrand
                val productCategory = cart.ticketGA4Param?.ecommerce?.items?.firstOrNull()?.itemCategory
                val regionScope = cart.ticketGA4Param?.ecommerce?.items?.firstOrNull()?.itemCategory2
                val destinationCountry = cart.ticketGA4Param?.ecommerce?.items?.firstOrNull()?.itemCategory3
                val destinationCity = cart.ticketGA4Param?.ecommerce?.items?.firstOrNull()?.itemCategory4

                fareList.add(TicketFareDetail(fare.fareNo, ticketName, ticketItemNo, productCategory, regionScope, destinationCountry, destinationCity,
                    fare.useDate, fare.fareName, fare.tag, fare.price, fare.itemCount))
            }
            fareDetailList.addAll(fareList)
        }

        return TicketFareProduct(transactionId, currency, fareDetailList)
    }

    private fun logGA4RemoveFromCartEvent(fareProduct: TicketFareProduct) {
        val transactionId: String? = fareProduct.transactionId
        val currency: String? = fareProduct.currency
        // One event item is made for each fare detail; a null detail list gives null items.
        val items: List<GA4TicketEventItem>? = fareProduct.fareDetailList?.map { item ->
            GA4TicketEventItem(
                item.fareNo.toString(),
                item.ticketName,
                item.regionScope,
                item.productCategory,
                item.destinationCountry,
                item.destinationCity,
                item.catalog,
                item.useDate,
                item.fareName,
                item.tag,
                item.quantity,
                item.price
            )
        }

        GA4RemoveFromCartEvent(transactionId, currency, items).run {
            logEvent(applicationContext)
        }
    }

    private fun logGA4BeginCheckoutEvent(fareProduct: TicketFareProduct) {
        val transactionId: String? = fareProduct.transactionId
        val currency: String? = fareProduct.currency
        // Built the same way as the removal event, from the snapshot taken in setButtonAction when
        // checkout starts.
        val items: List<GA4TicketEventItem>? = fareProduct.fareDetailList?.map { item ->
            GA4TicketEventItem(
                item.fareNo.toString(),
                item.ticketName,
                item.regionScope,
                item.productCategory,
                item.destinationCountry,
                item.destinationCity,
                item.catalog,
                item.useDate,
                item.fareName,
                item.tag,
                item.quantity,
                item.price
            )
        }

        GA4BeginCheckoutEvent(transactionId, currency, items).run {
            logEvent(applicationContext)
        }
    }
}
