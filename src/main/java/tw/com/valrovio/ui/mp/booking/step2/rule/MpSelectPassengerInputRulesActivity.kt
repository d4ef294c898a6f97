/*
 * Shows passenger name-entry rules as two pages in a ViewPager, with one fragment per mode: NORMAL
 * is page 0 and FULL_NAME is page 1. Two header tabs switch pages. onCreate must call initFragment
 * before initViewPager, because the adapter's getItem returns the lateinit fragment fields. When
 * the activity is recreated, initFragment reuses the fragments the FragmentManager already holds
 * and sets their modes again. The activity is its own page listener and restyles the tab titles
 * and underlines in onPageSelected. The toolbar navigation icon and the close button both go
 * through the back-pressed dispatcher.
 */
package tw.com.valrovio.ui.mp.booking.step2.rule

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpPassengerInputRuleBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show

class MpSelectPassengerInputRulesActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    private lateinit var viewBinding: ActivityMpPassengerInputRuleBinding
    private lateinit var normalFragment: MpSelectPassengerInputRulesFragment
    private lateinit var fullNameFragment: MpSelectPassengerInputRulesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMpPassengerInputRuleBinding.inflate(
            layoutInflater
        )
        setContentView(viewBinding.root)
        // 初始化 Fragment
        initFragment()
        // 初始化 ViewPager
        initViewPager()
        // 綁定 UI 事件
        viewBinding.leftLayout.setOnClickListener {
            // Changing currentItem makes the pager call onPageSelected, which restyles the tabs.
            viewBinding.viewPager.currentItem = 0
        }
        viewBinding.rightLayout.setOnClickListener {
            viewBinding.viewPager.currentItem = 1
        }
        viewBinding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.close.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Position 0 makes the left title purple and bold with its underline shown, and position 1
     * mirrors this for the right title. Any other position leaves the styling as it is.
     */
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            viewBinding.leftTitle.setTextColor(Color.parseColor("#84329b"))
            viewBinding.rightTitle.setTextColor(Color.parseColor("#333333"))
            viewBinding.leftTitle.setTypeface(null, Typeface.BOLD)
            viewBinding.rightTitle.setTypeface(null, Typeface.NORMAL)
            viewBinding.leftBottomLine.show()
            viewBinding.rightBottomLine.invisible()
        } else if (position == 1) {
            viewBinding.leftTitle.setTextColor(Color.parseColor("#333333"))
            viewBinding.rightTitle.setTextColor(Color.parseColor("#84329b"))
            viewBinding.leftTitle.setTypeface(null, Typeface.NORMAL)
            viewBinding.rightTitle.setTypeface(null, Typeface.BOLD)
            viewBinding.leftBottomLine.invisible()
            viewBinding.rightBottomLine.show()
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}

    private fun initFragment() {
        try {
            val fragments = supportFragmentManager.fragments
            // Fragments are reused only when at least two exist and the first two are rules
            // fragments. On a fresh start the list is empty, so new ones are created.
            // FragmentPagerAdapter finds pages it already added by tag and does not call getItem
            // for them, so the fields must point at those existing instances.
            val hasFragments = fragments.size >= 2 && fragments[0] is MpSelectPassengerInputRulesFragment && fragments[1] is MpSelectPassengerInputRulesFragment
            if (hasFragments) restoreFragment() else createFragment()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("MpSelectPassengerInputRulesActivity initFragment Fail $e")
            Toast.makeText(
                this,
                getString(R.string.pax_list_fill_error_alert),
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
    }

    private fun createFragment() {
        normalFragment = MpSelectPassengerInputRulesFragment()
        // The mode is set before the fragment's onViewCreated runs, because that method reads the
        // lateinit mode.
        normalFragment.setMode(MpSelectPassengerInputRulesMode.NORMAL)
        fullNameFragment = MpSelectPassengerInputRulesFragment()
        fullNameFragment.setMode(MpSelectPassengerInputRulesMode.FULL_NAME)
    }

    private fun restoreFragment() {
        // This assumes list order matches page order, with index 0 as the normal page. The modes
        // are set again because the fragment does not save its mode in saved state.
        normalFragment = supportFragmentManager.fragments[0] as MpSelectPassengerInputRulesFragment
        normalFragment.setMode(
            MpSelectPassengerInputRulesMode.NORMAL
        )
        fullNameFragment = supportFragmentManager.fragments[1] as MpSelectPassengerInputRulesFragment
        fullNameFragment.setMode(
            MpSelectPassengerInputRulesMode.FULL_NAME
        )
    }

    private fun initViewPager() {
        viewBinding.viewPager.addOnPageChangeListener(this)
        viewBinding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = 2

                override fun getItem(position: Int): Fragment {
                    if (position == 0) return normalFragment
                    if (position == 1) return fullNameFragment
                    // getCount returns 2, so the pager asks only for positions 0 and 1. Any other
                    // position throws.
                    throw Exception("MpSelectPassengerInputRulesActivity restoreFragment Fail position -> $position")
                }
            }
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, because both pages are fixed.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, MpSelectPassengerInputRulesActivity::class.java)
        }
    }
}
