/*
 * Shows one tour group's price, flight and hotel details as swipeable tabs, built from a detail
 * response passed in through the launching intent. onCreate gets the three fragments and wires a
 * ViewPager2 adapter. It then fills tabList with one entry per section in fixed price, flight,
 * hotel order, using a placeholder for sections without data. Pages and tab titles come only from
 * non-placeholder entries, so page indexes shift when a section is missing. A progress bar stays
 * until each present section's fragment reports back through its listener callback, with absent
 * sections counted as done up front.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupHotelAndRoom
import tw.com.valrovio.api.response.tour_group.TourGroupHotelRemark
import tw.com.valrovio.api.response.tour_group.TourGroupListDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupListFlight
import tw.com.valrovio.api.response.tour_group.TourGroupListPrice
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupListDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.tour_group.list.date.detail.hotel.TourGroupHotelDetailFragment
import tw.com.valrovio.ui.tour_group.list.date.detail.hotel.map.TourGroupHotelMapActivity

class TourGroupListDetailActivity : BaseActivity(),
    TourGroupHotelDetailFragment.TourGroupHotelDetailFragmentListener,
    TourGroupFlightDetailFragment.TourGroupFlightDetailFragmentListener,
    TourGroupPriceDetailFragment.TourGroupPriceDetailFragmentListener {

    /**
     * Ready flags for price, flight and hotel data. All start false and are set either by
     * setFragmentData for missing sections or by the listener callbacks.
     */
    private val apiStatus = TourGroupListDetailApi(false, false, false)
    lateinit var priceFragment: TourGroupPriceDetailFragment
    lateinit var flightFragment: TourGroupFlightDetailFragment
    lateinit var hotelFragment: TourGroupHotelDetailFragment

    /**
     * Holds three entries once initTabLayout has run, one per section at its
     * PRICE/FLIGHT/HOTEL_POSITION index, with NULL_TAB_ITEM for a section that has no data;
     * indexing it earlier fails.
     */
    var tabList = mutableListOf<String>()
    /**
     * Never changed here, so the pager opens on its first page.
     */
    private var currentPosition = 0
    private lateinit var binding: ActivityTourGroupListDetailBinding
    private lateinit var listDetail: TourGroupListDetailResponse
    private lateinit var groupId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourGroupListDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.progressBar.show()
        // The double-bang throws if the caller did not supply the extra, so launch through
        // getIntent.
        groupId = intent.getStringExtra(GROUP_ID)!!
        listDetail =
            Parcels.unwrap(intent.getParcelableExtra(LIST_DETAIL))
        if (groupId.isNotNullAndNotEmpty()) {
            binding.bar.setTitle(getString(R.string.pattern_no_add_id, groupId))
        }
        binding.bar.setOnNavigationClickListener { finish() }
        initFragment()
        // initFragment calls finish() when building the fragments throws; stop here so the pager
        // and tabs are not set up with uninitialised fragments.
        if (isFinishing) return
        // The adapter reads tabList only when queried, initTabLayout fills it, and setFragmentData
        // indexes it, so setFragmentData must come after initTabLayout.
        initViewPager()
        initTabLayout()
        setFragmentData()
    }

    /**
     * Registers this activity as listener only on fragments whose section has data. A missing
     * section is marked ready at once because its fragment gets no listener here. The final check
     * covers the case where every section is missing.
     */
    private fun setFragmentData() {
        if (tabList[PRICE_POSITION] != NULL_TAB_ITEM) {
            priceFragment.setListener(this)
        } else {
            apiStatus.priceApiIsOK = true
        }
        if (tabList[FLIGHT_POSITION] != NULL_TAB_ITEM) {
            flightFragment.setListener(this)
        } else {
            apiStatus.flightApiIsOK = true
        }
        if (tabList[HOTEL_POSITION] != NULL_TAB_ITEM) {
            hotelFragment.setListener(this)
        } else {
            apiStatus.hotelApiIsOK = true
        }
        updateProgressBar()
    }

    /**
     * Listener callback from the hotel fragment; the flight and price callbacks below work the
     * same way, each setting its flag and rechecking.
     */
    override fun onHotelDataOK() {
        apiStatus.hotelApiIsOK = true
        updateProgressBar()
    }

    override fun onFlightDataOK() {
        apiStatus.flightApiIsOK = true
        updateProgressBar()
    }

    override fun onPriceDataOK() {
        apiStatus.priceApiIsOK = true
        updateProgressBar()
    }

    private fun updateProgressBar() {
        // Hides the bar only when apiStatus equals a fresh all-true instance; until then it stays
        // visible.
        if (apiStatus == TourGroupListDetailApi(true, true, true)) {
            binding.progressBar.gone()
        }
    }

    // supportFragmentManager 已有 Fragment 時取回使用，否則重新建立
    private fun initFragment() {
        // Any exception while getting or creating the fragments, for example from the unwrapped
        // detail, shows a toast and closes the screen.
        try {
            // After recreation the fragment manager already holds the pager's fragments, so the
            // fields are pointed at those instances instead of new ones.
            if (supportFragmentManager.fragments.isNotEmpty()) {
                restoreFragment()
            } else {
                createFragment()
            }
        } catch (e: Exception) {
            Toast.makeText(
                this,
                "${getString(R.string.start_list_fail1)}，${getString(R.string.get_data_error)}",
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
    }

    private fun createFragment() {
        priceFragment = TourGroupPriceDetailFragment.newInstance(listDetail.price)
        flightFragment = TourGroupFlightDetailFragment.newInstance(listDetail.flight)
        hotelFragment = TourGroupHotelDetailFragment.newInstance(listDetail.hotel)
    }

    private fun restoreFragment() {
        // Matches each restored fragment by type; a type not found leaves its lateinit field
        // unset.
        supportFragmentManager.fragments.forEach {
            when (it) {
                is TourGroupPriceDetailFragment -> priceFragment = it
                is TourGroupFlightDetailFragment -> flightFragment = it
                is TourGroupHotelDetailFragment -> hotelFragment = it
            }
        }
    }

    private fun initViewPager() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Page count is the number of sections with data, e.g. [price title, NULL_TAB_ITEM,
            // hotel title] gives 2.
            override fun getItemCount() = tabList.count { it != NULL_TAB_ITEM }
            override fun createFragment(position: Int): Fragment {
                // Pages are packed without gaps, so the fragment for a page depends on how many
                // sections are missing; e.g. with only flight missing, page 1 gets the hotel
                // fragment.
                val count = tabList.count { it == NULL_TAB_ITEM }
                lateinit var fragment: Fragment
                when (count) {
                    0 -> fragment = when (position) {
                        PRICE_POSITION -> priceFragment
                        FLIGHT_POSITION -> flightFragment
                        HOTEL_POSITION -> hotelFragment
                        else -> throw Exception("TourGroupListDetailActivity initViewPager Fail position -> $position")
                    }
                    // One section missing: the remaining two keep their relative order on pages 0
                    // and 1. When price is missing, fragment is assigned, the later checks do not
                    // match, and it is returned at the end.
                    1 -> {
                        // 價格位置上是null
                        if (tabList[PRICE_POSITION] == NULL_TAB_ITEM) {
                            fragment = when (position) {
                                PRICE_POSITION -> flightFragment
                                FLIGHT_POSITION -> hotelFragment
                                else -> throw Exception("TourGroupListDetailActivity initViewPager Fail position -> $position")
                            }
                        }
                        // 航班位置上是null
                        if (tabList[FLIGHT_POSITION] == NULL_TAB_ITEM) {
                            return when (position) {
                                PRICE_POSITION -> priceFragment
                                FLIGHT_POSITION -> hotelFragment
                                else -> throw Exception("TourGroupListDetailActivity initViewPager Fail position -> $position")
                            }
                        }
                        // 飯店位置上是null
                        if (tabList[HOTEL_POSITION] == NULL_TAB_ITEM) {
                            return when (position) {
                                PRICE_POSITION -> priceFragment
                                FLIGHT_POSITION -> flightFragment
                                else -> throw Exception("TourGroupListDetailActivity initViewPager Fail position -> $position")
                            }
                        }
                    }
                    // Two missing: there is a single page, given whichever section is still
                    // present.
                    2 -> {
                        // 價格沒有null
                        if (tabList[PRICE_POSITION] != NULL_TAB_ITEM) {
                            fragment = priceFragment
                        }
                        // 航班沒有null
                        if (tabList[FLIGHT_POSITION] != NULL_TAB_ITEM) {
                            fragment = flightFragment
                        }
                        // 飯店沒有null
                        if (tabList[HOTEL_POSITION] != NULL_TAB_ITEM) {
                            fragment = hotelFragment
                        }
                    }
                }
                return fragment
            }
        }
        binding.viewPager.currentItem = currentPosition
        // With at most three pages, a limit of two keeps every page created even before it is
        // scrolled to.
        binding.viewPager.offscreenPageLimit = 2
    }

    private fun initTabLayout() {
        val hotelTabTitle = intent.getStringExtra(HOTEL_TAB_TITLE)!!
        // Calls run in position order 0, 1, 2, so each add at an index lands at the end and
        // matches its constant.
        updateTabList(listDetail.price, PRICE_POSITION, getString(R.string.price_detail))
        updateTabList(listDetail.flight, FLIGHT_POSITION, getString(R.string.flight_detail))
        updateTabList(
            listDetail.hotel.list,
            listDetail.hotel.remark,
            HOTEL_POSITION,
            hotelTabTitle
        )
        val filteredList = tabList.filter { it != NULL_TAB_ITEM }
        // A single section needs no tabs: its title replaces the group number in the toolbar and
        // the map button is set for it at once. With zero or several sections the tab layout is
        // shown.
        if (filteredList.size == 1) {
            binding.tabLayout.gone()
            binding.bar.setTitle(filteredList.first())
            setMapLayout(filteredList.first())
        } else {
            binding.tabLayout.show()
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position -> tab.text = filteredList[position] }.attach()
            // Map button visibility is updated only on selection changes.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setMapLayout(tab.text.toString())
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

    }

    /**
     * Does nothing when the hotel list is empty, leaving the map button as it was. Otherwise
     * gathers every hotel across all entries, removes duplicates and drops any with latitude or
     * longitude exactly 0.0, e.g. a hotel at (25.0, 0.0) is dropped.
     */
    private fun setMapLayout(tabText: String) {
        if (listDetail.hotel.list.isNotNullAndNotEmpty()) {
            val distinctHotelList =
                listDetail.hotel.list!!
                    .flatMap { it.hotelList }
                    .distinct()
                    .filter { it.mapLatitude != 0.0 && it.mapLongitude != 0.0 }

            // The map button shows only for a tab titled with one of these two fixed strings and
            // when at least one hotel has coordinates; every other case ends in invisible below.
            if (tabText == "自選飯店列表" || tabText == "自選飯店") {
                if (distinctHotelList.isNotNullAndNotEmpty()) {
                    binding.map.show()
                    binding.map.setOnClickListener {
                        startActivity(
                            TourGroupHotelMapActivity.getIntent(
                                context(),
                                distinctHotelList
                            )
                        )
                    }
                    return
                }
            }
            binding.map.invisible()
        }
    }

    private fun updateTabList(type: TourGroupListPrice, position: Int, tabTitle: String) {
        // Price section counts as present when any of tourFee, everyOne or info is non-null.
        if (type.tourFee != null || type.everyOne != null || type.info != null) {
            tabList.add(position, tabTitle)
        } else {
            tabList.add(position, NULL_TAB_ITEM)
        }
    }

    private fun updateTabList(type: TourGroupListFlight, position: Int, tabTitle: String) {
        // Flight section counts as present when goList or backList has entries.
        if (type.goList.isNotNullAndNotEmpty() || type.backList.isNotNullAndNotEmpty()) {
            tabList.add(position, tabTitle)
        } else {
            tabList.add(position, NULL_TAB_ITEM)
        }
    }

    private fun updateTabList(
        type: List<TourGroupHotelAndRoom>?,
        remark: TourGroupHotelRemark?,
        position: Int,
        tabTitle: String
    ) {
        // Hotel section counts as present with a non-empty hotel list or any remark, even if the
        // list is empty.
        if (type.isNotNullAndNotEmpty() || remark != null) {
            tabList.add(position, tabTitle)
        } else {
            tabList.add(position, NULL_TAB_ITEM)
        }
    }

    companion object {
        /**
         * Extra keys carry the class name so they stay distinct from other screens' extras.
         */
        private const val LIST_DETAIL = "listDetail_TourGroupListDetailActivity"
        private const val GROUP_ID = "groupId_TourGroupListDetailActivity"
        private const val HOTEL_TAB_TITLE = "hotelTabTitle_TourGroupListDetailActivity"
        /**
         * Fixed section order used for tabList indexes and page mapping.
         */
        private const val PRICE_POSITION = 0
        private const val FLIGHT_POSITION = 1
        private const val HOTEL_POSITION = 2
        /**
         * Placeholder for a section without data; a real tab title equal to this string would be
         * treated as missing.
         */
        private const val NULL_TAB_ITEM = "nullTabItem"

        /**
         * Builds the launch intent. The detail response is wrapped with Parceler because onCreate
         * unwraps it. tourCode is stored under GROUP_ID, so it is what appears in the toolbar
         * title.
         */
        fun getIntent(
            context: Context,
            listDetail: TourGroupListDetailResponse,
            tourCode: String,
            hotelTabTitle: String
        ): Intent {
            val intent = Intent(context, TourGroupListDetailActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable(LIST_DETAIL, Parcels.wrap(listDetail))
            }
            intent.putExtra(GROUP_ID, tourCode)
            intent.putExtra(HOTEL_TAB_TITLE, hotelTabTitle)
            intent.putExtras(bundle)
            return intent
        }
    }
}
