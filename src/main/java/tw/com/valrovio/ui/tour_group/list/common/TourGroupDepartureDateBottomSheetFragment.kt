/*
 * Shows departure dates in a bottom sheet, with one tab and one DepartureDateListFragment page for
 * each TourGroupDepartureDate group in a ViewPager2. The caller must call setDepartureDateData,
 * setSelected and setListener before the view is created, because onViewCreated reads dateList,
 * mode, tourCode and tourDate once to build the pages. Row clicks come back through
 * onDateItemClick, which stores the selection, shows its icon and text, and passes the selection
 * to every page. The mode picks the button: SCHEDULE shows a confirm button that reports the
 * selected date, and any other mode shows only a cancel button.
 */
package tw.com.valrovio.ui.tour_group.list.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DecimalFormat
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDate
import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDateDetail
import tw.com.valrovio.databinding.CustomViewTourGroupDepartureDateBottomSheetBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show

class TourGroupDepartureDateBottomSheetFragment :
    BottomSheetDialogFragment(),
    DepartureDateListFragment.DepartureDateListFragmentListener {

    interface TourGroupDepartureDateBottomSheetFragmentListener {
        fun onBottomSheetCancelClick()
        fun onDateItemClick(tourCode: String, tourDate: String, price: String)
    }

    private lateinit var viewBinding: CustomViewTourGroupDepartureDateBottomSheetBinding
    /**
     * Holds one page per tab, and its index matches the index in dateList. updateSelected and the
     * pager adapter both rely on this.
     */
    val fragmentList = mutableListOf<DepartureDateListFragment>()
    private var listener: TourGroupDepartureDateBottomSheetFragmentListener? = null
    /**
     * Stays null until a row is clicked. The confirm button reports a date only when this is set.
     */
    private var selectedDate: TourGroupDepartureDateDetail? = null
    private var dateList: List<TourGroupDepartureDate> = emptyList()
    /**
     * Any mode other than SCHEDULE, including this default, shows the cancel button.
     */
    private var mode: DepartureDateMode = DepartureDateMode.THEME_LIST
    /**
     * tourCode and tourDate mark the date that is already chosen. They pick the starting tab and
     * are passed to each page.
     */
    private var tourCode: String? = null
    private var tourDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding =
            CustomViewTourGroupDepartureDateBottomSheetBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the dialog appears, the Material sheet container is forced fully expanded instead
        // of peeking.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog
            val sheet = dialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            val bottomSheetBehavior = BottomSheetBehavior.from(sheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The order matters here: the pages must exist before the adapter returns them and before
        // the tab mediator attaches. With no groups, no pages or tabs are built, but the button is
        // still set up.
        if (dateList.isNotEmpty()) {
            val dateTypeCount = dateList.count()
            initFragment(dateTypeCount)
            initViewPager(dateTypeCount)
            setTabLayout(dateList)
            dateList.forEachIndexed { pageIndex, tourGroupDepartureDate ->
                fragmentList[pageIndex].setDateList(
                    tourGroupDepartureDate.list,
                    mode,
                    tourCode,
                    tourDate
                )
                fragmentList[pageIndex].setListener(this@TourGroupDepartureDateBottomSheetFragment)
            }
        }
        updateButton()
    }

    /**
     * Called by a page when a row is tapped.
     */
    override fun onDateItemClick(dateItem: TourGroupDepartureDateDetail) {
        selectedDate = dateItem
        setIconLayout(
            dateItem.buttonIcon,
            dateItem.iconText,
        )
        updateSelected(dateItem)
    }

    /**
     * The stored data is only read in onViewCreated, so calling this after the view exists does
     * not rebuild the pages.
     */
    fun setDepartureDateData(
        dateList: List<TourGroupDepartureDate>,
        mode: DepartureDateMode,
    ) {
        this.dateList = dateList
        this.mode = mode
    }

    fun setListener(listener: TourGroupDepartureDateBottomSheetFragmentListener) {
        this.listener = listener
    }

    fun setSelected(tourCode: String?, tourDate: String?) {
        this.tourCode = tourCode
        this.tourDate = tourDate
    }

    /**
     * Loops over the dateList indices, so fragmentList must be at least as long as dateList.
     */
    private fun updateSelected(dateItem: TourGroupDepartureDateDetail) {
        dateList.forEachIndexed { pageIndex, tourGroupDepartureDate ->
            fragmentList[pageIndex].updateSelected(dateItem)
        }
    }

    /**
     * "#,###" adds thousands separators, so "12500" becomes "12,500". Text that is not an integer
     * makes toInt throw.
     */
    private fun stringToCurrencyFormat(money: String): String {
        val numberFormat = DecimalFormat("#,###")
        return numberFormat.format(money.toInt())
    }

    private fun setIconLayout(
        icon: String?,
        text: String?,
    ) {
        // The whole layout is hidden only when both the icon and the text are missing. Otherwise
        // each child is shown or hidden on its own.
        if (icon.isNullOrEmpty() && text.isNullOrEmpty()) {
            viewBinding.iconLayout.gone()
        } else {
            viewBinding.iconLayout.show()
            setIcon(icon)
            setIconText(text)
        }
    }

    private fun setIcon(icon: String?) {
        if (icon.isNotNullAndNotEmpty()) {
            viewBinding.icon.show()
            // Loads the icon with the disk cache off, and uses a fallback drawable if the load
            // fails.
            Glide.with(this)
                .load(icon)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.vc_boom_ffffff)
                )
                .into(viewBinding.icon)
        } else {
            viewBinding.icon.gone()
        }
    }

    private fun setIconText(text: String?) {
        if (text.isNotNullAndNotEmpty()) {
            viewBinding.iconText.show()
            viewBinding.iconText.text = text
        } else {
            viewBinding.iconText.gone()
        }
    }

    private fun updateButton() {
        when (mode) {
            DepartureDateMode.SCHEDULE -> {
                viewBinding.cancel.gone()
                viewBinding.confirm.show()
                viewBinding.confirm.setOnClickListener {
                    // With a selection and a listener, the listener receives the code, the date
                    // and the formatted price. Without a listener, the sheet dismisses itself.
                    selectedDate?.let { dateItem ->
                        if (listener != null) {
                            listener?.onDateItemClick(
                                dateItem.tourCode,
                                dateItem.tourDate,
                                stringToCurrencyFormat(dateItem.price),
                            )
                        } else {
                            dismiss()
                        }
                    }

                    // This runs even after a date has been reported, so a listener gets
                    // onDateItemClick and then onBottomSheetCancelClick. Closing the sheet is left
                    // to the listener.
                    if (listener != null) {
                        listener?.onBottomSheetCancelClick()
                    } else {
                        dismiss()
                    }
                }
            }

            else -> {
                viewBinding.confirm.gone()
                viewBinding.cancel.show()
                viewBinding.cancel.setOnClickListener {
                    if (listener != null) {
                        listener?.onBottomSheetCancelClick()
                    } else {
                        dismiss()
                    }
                }
            }
        }
    }

    private fun setTabLayout(dateList: List<TourGroupDepartureDate>) {
        // Tab titles come from dateList at the same position as the page.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = dateList[position].title
        }.attach()
    }

    private fun initFragment(dateTypeCount: Int) {
        // Reuse the date list fragments already held by the parent's fragment manager, else create new ones
        try {
            val fragments = parentFragment?.fragmentManager?.fragments
            fragmentList.clear()
            // A restore happens only when the parent's manager holds exactly one more fragment
            // than there are tabs, and the first ones are all DepartureDateListFragment. For
            // example, 3 tabs need 4 fragments, with the first 3 being pages.
            if (!fragments.isNullOrEmpty() &&
                fragments.size == dateTypeCount + 1 &&
                fragments.subList(0, dateTypeCount)
                    .all { it is DepartureDateListFragment }
            ) {
                restoreFragment(dateTypeCount)
            } else {
                createFragment(dateTypeCount)
            }
        } catch (e: Exception) {
            val instance = FirebaseCrashlytics.getInstance()
            instance.log("ToutGroupDepartureDateBottomSheet initFragment Fail $e")
            instance.recordException(e)
            // Clearing drops any pages a partial restore already added, so the count still equals
            // dateTypeCount.
            fragmentList.clear()
            createFragment(dateTypeCount)
            Toast.makeText(
                context, "${getString(R.string.date_msg)}，${getString(R.string.get_data_error)}",
                Toast.LENGTH_LONG,
            )
                .show()
        }
    }

    private fun initViewPager(dateTypeCount: Int) {
        // With saving turned off, the pager does not restore its own saved state, and its pages
        // always come from fragmentList.
        viewBinding.viewPager.isSaveEnabled = false
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this@TourGroupDepartureDateBottomSheetFragment) {
            override fun getItemCount(): Int = dateTypeCount
            // Returns the prebuilt page instead of creating one, so the data and listener set in
            // onViewCreated reach the page that is shown.
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // Finds the first tab whose list holds the same tourCode and tourDate. If the pair is in
        // tab 2, the pager opens on tab 2. indexOfFirst gives -1 when no tab holds the pair.
        val currentDateIndex =
            dateList.indexOfFirst { date ->
                date.list.any { it.tourCode == tourCode && it.tourDate == tourDate }
            }
        if (dateTypeCount >= currentDateIndex) {
            viewBinding.viewPager.currentItem = currentDateIndex
        } else {
            viewBinding.viewPager.currentItem = 0
        }
        // Keeps one neighbouring page on each side created.
        viewBinding.viewPager.offscreenPageLimit = 1
    }

    /**
     * Casts the parent manager's fragments to pages in order.
     */
    private fun restoreFragment(dateTypeCount: Int) {
        for (index in 0 until dateTypeCount) {
            fragmentList.add(requireParentFragment().parentFragmentManager.fragments[index] as DepartureDateListFragment)
        }
    }

    /**
     * Creates fresh, empty pages. onViewCreated fills them with setDateList afterwards.
     */
    private fun createFragment(dateTypeCount: Int) {
        for (index in 0 until dateTypeCount) {
            fragmentList.add(DepartureDateListFragment())
        }
    }
}
