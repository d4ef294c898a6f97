/*
 * Hosts a two-page ticket city screen: a ViewPager switches between a popular-city fragment (page
 * 0) and an all-places fragment (page 1), with a tab row and underline showing the current page.
 * In onCreate the activity sets up the search and cart toolbar, restores the saved page index,
 * then obtains the fragments before attaching the pager adapter that returns them. currentItem is
 * shared by the tab buttons, the pager callback and the tab coloring, and it is saved across
 * recreation. Load failures from the fragments show an error overlay whose retry asks the
 * all-places fragment to fetch its data again.
 */
package tw.com.valrovio.ui.ticket.city

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityCityBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceFragment
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment
import tw.com.valrovio.ui.ticket.list.TicketListActivity
import tw.com.valrovio.ui.ticket.search.TicketSearchActivity

/**
 * 畫面 :
 * 1.熱門城市(Fragment)
 * 2.所有地點(viewPager, Fragment)
 */
class TicketCityActivity : BaseActivity(),
    ViewPager.OnPageChangeListener,
    TicketPopularCityFragment.PopularCityFragmentListener,
    TicketAllPlaceFragment.AllPlaceFragmentListener {

    private lateinit var binding: ActivityCityBinding
    /**
     * Selected page index: 0 is popular cities and any other value is treated as all places. It is
     * restored from "current_item" in onCreate, written by onPageSelected and updateCurrentItem,
     * and read by setNavigationColor and initViewPager.
     */
    private var currentItem:Int = 0
    /**
     * Both fragment fields are lateinit and are assigned in initFragment, which must run before
     * the adapter's getItem or onReLoad reads them.
     */
    private lateinit var popularCityFragment: TicketPopularCityFragment
    private lateinit var allPlaceFragment: TicketAllPlaceFragment

    companion object {
        //傳入bundle
        private const val CITY_UI_STATE = "cityUiState"
        /**
         * The UiState may be null; createFragment later reads it back under the same key and
         * passes it to TicketPopularCityFragment.newInstance.
         */
        fun getIntentByCityActivity(context: Context, cityUiState: TicketPopularCityFragment.UiState?): Intent {
            val intent = Intent(context, TicketCityActivity::class.java)
            intent.putExtra(CITY_UI_STATE, cityUiState)
            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //searchBar
        binding.cityBar.apply {
            setMode(Mode.SEARCH)
            //search
            getInputText().apply {
                setNoneTypeTitle(binding.cityBar.context.getString(R.string.search_country_city_or_ticket))
                //search click
                setOnClickListener {
                    startActivity(TicketSearchActivity.getIntent(binding.cityBar.context,"全部"))
                }
            }
            //cart
            getBarCartButton().setOnClickListener {
                startActivity(Intent(context, TicketCartActivity::class.java))
                // The analytics event records the cart count as the text currently shown on the
                // toolbar.
                val bundle = Bundle().apply {
                    putString("source", "城市")
                    putString("item_number", binding.cityBar.getBarCartNumber())
                }
                FirebaseAnalyticManager.setLogEvent(context, bundle, OtherEvent.APP_TICKET_CART_VIEW)
            }
            // back
            onBackClick(this@TicketCityActivity)
        }

        //旋轉後保存狀態
        currentItem = savedInstanceState?.getInt("current_item") ?: 0

        // The order matters: the tab click handlers are set, the fragment fields are filled, and
        // only then does the adapter that returns them get attached. The tab coloring then uses
        // the restored currentItem.
        initFragmentButton()
        initFragment()
        initViewPager()
        setNavigationColor()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
       // Stores the page index so that a recreated activity, for example after rotation, reopens
       // on the same tab.
       outState.putInt("current_item",currentItem)
    }

    override fun bar(): ColaToolBar {
        return binding.cityBar
    }

    /**
     * Only API_FAIL and NO_INTERNET show the error overlay. Any other mode is ignored.
     */
    override fun loadFail(mode: ErrorMode) {
        when(mode){
            ErrorMode.API_FAIL -> onApiFail("")
            ErrorMode.NO_INTERNET -> onNetWorkError()
            else -> {}
        }
    }

    /**
     * The retry goes only to the all-places fragment, whatever caused the error.
     */
    override fun onReLoad() {
            //沒ＮＥＴ問題重新回到VP，重新拿Api
            allPlaceFragment.getApiData()
    }

    override fun onApiFail(alertMsg: String) {
        // Making the overlay clickable lets it take touches instead of passing them to the pager
        // behind it.
        binding.errorView.isClickable = true
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    override fun onNetWorkError() {
        binding.errorView.isClickable = true
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    override fun onPopularCityFragmentBack() {
        // A back action from the popular-city fragment moves the pager to the all-places page.
        updateCurrentItem(1)

    }

    override fun itemClick(value: String, type: String) {
        startActivity(TicketListActivity.getIntent(this, value, type, "城市"))
    }

    /** ==========================ViewPager EVENT==================================== */

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Keeps currentItem and the tab styling in step with swipes as well as tab clicks, and logs a
     * separate analytics event for each page.
     */
    override fun onPageSelected(position: Int) {
        currentItem = position
        setNavigationColor()
        if (position == 0) {
            FirebaseAnalyticManager.setLogEvent(this, Bundle(), OtherEvent.APP_TICKET_CITY_VIEW_LIST)
        } else {
            FirebaseAnalyticManager.setLogEvent(this, Bundle(), OtherEvent.APP_TICKET_CITY_VIEW_ALL)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /** ============================Method===================================== */

    private fun initFragment(){
        // 可能會發生意外，使用try/catch
        try {
            //判斷是否已經建立fragments,避免反覆呼叫onCreate時fragments一直不斷產生
            val fragments = supportFragmentManager.fragments
            // After recreation the FragmentManager already holds the pager's fragments. Reusing
            // the first two when they have the expected types stops fresh instances from being
            // created that the pager would never show.
            if (fragments.size >= 2 && fragments[0] is TicketPopularCityFragment && fragments[1] is TicketAllPlaceFragment){
                //如果有資料或有保存到Bundle就直接使用保存資料就好,否則重新產生Fragment
                restoreFragment()
            }else{
                createFragment()
            }
        }catch (ex: Exception){
            FirebaseCrashlytics.getInstance().apply {
                log("CityActivity initFragment Fail $ex")
                recordException(ex)
            }
            // If fragment setup throws, the error is logged and recorded in Crashlytics and the
            // activity is closed.
            finish()
        }
    }


    /**
     * Creates new fragment instances for a fresh start. Only the popular-city fragment receives
     * the intent's UiState.
     */
    private fun createFragment(){
        //以intent傳入的UiState產生TicketPopularCityFragment
        popularCityFragment = TicketPopularCityFragment.newInstance(intent.getParcelableExtra<TicketPopularCityFragment.UiState>(CITY_UI_STATE))
        popularCityFragment.setListener(this)

        allPlaceFragment = TicketAllPlaceFragment()
        allPlaceFragment.setListener(this)
    }

    private fun restoreFragment(){
        // Takes the restored instances by list position and sets this activity as their listener
        // again, so their callbacks reach the current instance.
        popularCityFragment = supportFragmentManager.fragments[0] as TicketPopularCityFragment
        popularCityFragment.setListener(this)
        allPlaceFragment = supportFragmentManager.fragments[1] as TicketAllPlaceFragment
        allPlaceFragment.setListener(this)
    }

    private fun initViewPager(){
        binding.viewPager.addOnPageChangeListener(this)

        // FragmentPagerAdapter calls getItem only for positions whose fragment is not already in
        // the manager, so on restore the existing fragments are shown. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return 2
            }

            // The count is fixed at 2, so only positions 0 and 1 are valid. Any other position
            // throws.
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 ->  popularCityFragment
                    1 -> allPlaceFragment
                    else -> throw Exception("CityActivity viewPager Fail position -> $position")
                }
            }
        }
        // Applies the restored index, which is 0 on a first launch.
        binding.viewPager.currentItem = currentItem
    }

    /**
     * The selected tab gets the highlight color, bold text and the dark underline. The other tab
     * gets grey, normal text and a white underline.
     */
    private fun setNavigationColor(){
        when(currentItem){
            0 -> {
                binding.apply {
                    popularCityTitle.setTextColor(Color.parseColor("#84329b"))
                    allPlaceTitle.setTextColor(Color.parseColor("#6e6e6e"))
                    popularCityTitle.setTypeface(popularCityTitle.typeface, Typeface.BOLD)
                    allPlaceTitle.setTypeface(null,Typeface.NORMAL)
                    selectFirstBottomLine.background = ContextCompat.getDrawable(context(),R.color.purple_dark)
                    selectSecondBottomLine.background = ContextCompat.getDrawable(context(),R.color.white)
                }
            }else -> {
                binding.apply {
                    popularCityTitle.setTextColor(Color.parseColor("#6e6e6e"))
                    allPlaceTitle.setTextColor(Color.parseColor("#84329b"))
                    popularCityTitle.setTypeface(null,Typeface.NORMAL)
                    allPlaceTitle.setTypeface(allPlaceTitle.typeface, Typeface.BOLD)
                    selectFirstBottomLine.background = ContextCompat.getDrawable(context(),R.color.white)
                    selectSecondBottomLine.background = ContextCompat.getDrawable(context(),R.color.purple_dark)
                }
            }
        }
    }

    private fun initFragmentButton(){
        binding.apply {
            navigationPopularCity.setOnClickListener{
                updateCurrentItem(0)
            }
            navigationAllPlace.setOnClickListener{
                updateCurrentItem(1)
            }
        }
    }

    /**
     * Sets both the field and the pager. A real page change then goes through onPageSelected,
     * which recolors the tabs and logs the page event.
     */
    private fun updateCurrentItem(position: Int){
        currentItem = position
        binding.viewPager.currentItem = position
    }
}
