/*
 * ViewPager2 adapter with two pages: position 0 shows the activity's themeFragment and position 1
 * its dateFragment.
 */
package tw.com.valrovio.ui.tour_group.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TourGroupListPagerAdapter(private val activity: TourGroupListActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> activity.themeFragment
            1 -> activity.dateFragment
            else -> {
                // Any position outside 0..1 throws, which a count of 2 should not request.
                throw Exception("TourGroupListActivity initViewPager Fail position -> $position")
            }
        }
    }
}
