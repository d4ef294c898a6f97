/*
 * Presents instalment-credit options in a bottom sheet with one tab per Instalment. The caller
 * stores a response with setData before the sheet is shown. onViewCreated then sets the title,
 * builds fragmentList through initFragment and binds it to a ViewPager2 and TabLayout.
 * initFragment reuses the fragments already held by the parent fragment's child manager when their
 * count and type match, and otherwise creates new ones. The sheet is forced to full expansion when
 * shown, and its close button dismisses it.
 */
package tw.com.valrovio.ui.tour_group.schedule.instalment_credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.Instalment
import tw.com.valrovio.api.response.tour_group.TourGroupInstalmentCreditResponse
import tw.com.valrovio.databinding.CustomViewInstalmentCreditBottomSheetBinding

class TourGroupInstalmentCreditBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ModalBottomSheet"
    }

    /**
     * This is set by setData. If it is still null when the view is created, only the close button
     * is set up.
     */
    private var bankInstalmentData: TourGroupInstalmentCreditResponse? = null
    private lateinit var binding: CustomViewInstalmentCreditBottomSheetBinding
    /**
     * These are the pages handed to the ViewPager2 adapter by position. The list is cleared and
     * refilled on every initFragment call.
     */
    internal val fragmentList = arrayListOf<TourGroupBankInstalmentFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied in onCreate, before the dialog is built from it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomViewInstalmentCreditBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the dialog appears, the Material bottom sheet container is looked up and set to
        // STATE_EXPANDED so it opens at full height. The !! throws if that container is not found.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        bankInstalmentData?.let { data ->
            binding.title.text = data.title
            // With no instalmentList, neither pages nor tabs are created.
            data.instalmentList?.let { list ->
                initFragment(list)
                initTabLayoutAndViewPager()
            }
        }

        binding.close.apply {
            text = getString(R.string.close)
            setOnClickListener { dismiss() }
        }
    }

    private fun initFragment(instalmentList: List<Instalment>) {
        try {
            // 檢查目前已存在的fragment是否與傳入的data數一致，一致就復原fragment，不一致就新建fragment
            val fragments = parentFragment?.childFragmentManager?.fragments
            fragmentList.clear()
            // For example, three instalments with three existing child fragments, all
            // TourGroupBankInstalmentFragment, reuses those three. Two existing fragments, or any
            // fragment of another type, leads to three new ones. A null fragment list never
            // matches the size, so new fragments are made.
            if (fragments?.size != instalmentList.size) {
                createFragment(instalmentList)
            } else {
                if (fragments.all { it is TourGroupBankInstalmentFragment })
                    restoreFragment(instalmentList.size)
                else {
                    createFragment(instalmentList)
                }
            }
        } catch (exception: Exception) {
            // Any exception here is logged and recorded to Crashlytics and shown to the user as a
            // long toast instead of crashing the sheet.
            FirebaseCrashlytics.getInstance().run {
                log("TourGroupInstalmentCreditBottomSheet initFragment Fail $exception")
                recordException(exception)
            }
            Toast.makeText(
                this@TourGroupInstalmentCreditBottomSheet.context,
                getString(R.string.TourGroupInstalmentCreditBottomSheet_list_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    // 創建 fragment
    private fun createFragment(instalmentList: List<Instalment>) {
        instalmentList.forEach { instalment ->
            val fragment = TourGroupBankInstalmentFragment().apply {
                setData(instalment)
            }
            fragmentList.add(fragment)
        }
    }

    // 復原 fragment
    private fun restoreFragment(fragmentCount: Int) {
        // Takes the first fragmentCount fragments from the parent's child manager in their stored
        // order. The cast relies on the type check done in initFragment.
        for (i in 0 until fragmentCount) {
            val fragment =
                requireParentFragment().childFragmentManager.fragments[i] as TourGroupBankInstalmentFragment
            fragmentList.add(fragment)
        }
    }

    private fun initTabLayoutAndViewPager() {
        // get tab title from data
        val tabTitles = bankInstalmentData?.instalmentList?.map { it.tabTitle } ?: emptyList()
        // Both lists must be non-empty. The adapter's count comes from the titles while its pages
        // come from fragmentList, so the two are expected to have the same size.
        if (tabTitles.isNotEmpty() && fragmentList.isNotEmpty()) {
            // 設定ViewPager2的Adapter
            binding.viewPager.adapter =
                object : FragmentStateAdapter(this@TourGroupInstalmentCreditBottomSheet) {
                    override fun getItemCount(): Int = tabTitles.size
                    override fun createFragment(position: Int): Fragment = fragmentList[position]
                }

            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()

            // Turns off ViewPager2's own saving and restoring of state for this view.
            binding.viewPager.isSaveEnabled = false
        }
    }

    /**
     * Call this before the view is created. Later calls do not refresh tabs that are already
     * shown.
     */
    fun setData(response: TourGroupInstalmentCreditResponse) {
        bankInstalmentData = response
    }
}
