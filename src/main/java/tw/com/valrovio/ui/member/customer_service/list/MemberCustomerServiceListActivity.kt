/*
 * Shows the member's customer-service consultations as tabs, with one fragment per option in the
 * presenter's response. Every onResume asks the presenter for data. onBindData then either builds
 * all fragments, the pager adapter and the tab mediator from scratch, or, when the inherited
 * isInitialized flag is set, hands each option's consult list to the existing fragment whose title
 * matches. consultFragmentList is the shared state that the adapter, the mediator and the update
 * path all read. Network and API failures show the error view, whose reload clears isInitialized
 * so the next response rebuilds everything.
 */
package tw.com.valrovio.ui.member.customer_service.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tw.com.valrovio.R
import tw.com.valrovio.api.response.member.MemberCustomerServiceListResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberCustomerServiceListActivityBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.member.customer_service.detail.MemberCustomerServiceDetailActivity

@Suppress("DEPRECATION")
class MemberCustomerServiceListActivity : BaseActivity(), MemberCustomerServiceListContract.View, MemberCustomerServiceListFragment.MemberCustomerServiceListFragmentListener {

    /**
     * Pairs a tab title with its fragment; the title is the key used to match options in later
     * responses.
     */
    data class ConsultFragmentData(val title: String, val consultFragment: MemberCustomerServiceListFragment)

    private lateinit var viewBinding: ActivityMemberCustomerServiceListActivityBinding
    private lateinit var presenter: MemberCustomerServiceListContract.Presenter
    /**
     * Kept so the previous mediator can be detached before a rebuild attaches a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * List order is tab and page order; firstBindView replaces its contents, and the pager adapter
     * and tab mediator index into it by position.
     */
    val consultFragmentList: MutableList<ConsultFragmentData> = mutableListOf()

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, MemberCustomerServiceListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMemberCustomerServiceListActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        presenter = MemberCustomerServiceListPresenter(lifecycleScope, this)
        viewBinding.bar.setOnNavigationClickListener {
            finish()
        }
        initTabLayout()
    }

    /**
     * Data is fetched on every resume, so returning from a detail screen refreshes the lists.
     */
    override fun onResume() {
        super.onResume()
        getApiData()
    }

    override fun onNetWorkError() {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    /**
     * Clearing the flag sends the next response through the full rebuild in onBindData.
     */
    override fun onReLoad() {
        isInitialized = false
        getApiData()
    }

    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        hideProgressBar()
    }

    override fun onBindData(response: MemberCustomerServiceListResponse) {
        if (isInitialized) {
            // Options are matched by title; a title with no existing fragment triggers a full
            // rebuild from the whole response, once for each such title.
            response.optionList.forEach { optionList ->
                var isExist = false
                consultFragmentList.find { it.title == optionList.optionTitle }?.consultFragment?.let {
                    isExist = true
                    it.setQuestionList(optionList.consultList)
                }
                if (!isExist) {
                    firstBindView(response)
                }
            }
        } else {
            firstBindView(response)
        }
    }

    override fun showProgressBar() {
        // The first load gets a white backdrop that hides the empty screen; on refresh a
        // transparent one leaves the current tabs visible.
        if (isInitialized) {
            viewBinding.progressBar.setBackgroundColor(Color.TRANSPARENT)
        } else {
            viewBinding.progressBar.setBackgroundColor(Color.WHITE)
        }
        viewBinding.progressBar.show()
    }

    override fun hideProgressBar() {
        viewBinding.progressBar.gone()
    }

    override fun onConsultClicked(consultNo: Int) {
        startActivity(MemberCustomerServiceDetailActivity.getIntentFromConsultList(this, consultNo))
    }

    private fun firstBindView(response: MemberCustomerServiceListResponse) {
        // Cleared first so a rebuild does not keep old fragments alongside the new ones.
        consultFragmentList.clear()
        response.optionList.forEach { optionList ->
            val fragment = MemberCustomerServiceListFragment().apply {
                setListener(this@MemberCustomerServiceListActivity)
            }
            fragment.setQuestionList(optionList.consultList)
            consultFragmentList.add(ConsultFragmentData(optionList.optionTitle, fragment))
        }
        initViewPager()
        bindTabLayoutAndViewPager()
    }

    private fun initTabLayout() {
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.run {
                    // A selected tab gets the primary colour and bold text; tabs whose custom view
                    // is not a TextView are left alone.
                    setTextColor(ContextCompat.getColor(context(), R.color.colorPrimary))
                    typeface = Typeface.DEFAULT_BOLD
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.run {
                    setTextColor(ContextCompat.getColor(context(), R.color.primary))
                    typeface = Typeface.DEFAULT
                }
            }
        })
    }

    private fun initViewPager() {
        viewBinding.viewPager.run {
            // Saved pager state is not restored over the freshly built fragments.
            isSaveEnabled = false
            adapter = object : FragmentStateAdapter(this@MemberCustomerServiceListActivity) {
                override fun getItemCount(): Int = consultFragmentList.size

                override fun createFragment(position: Int): Fragment {
                    // Returns the prebuilt instance, which is the one that later setQuestionList
                    // calls update.
                    return consultFragmentList[position].consultFragment
                }
            }
            // One page on each side of the current page is kept created.
            offscreenPageLimit = 1
            // Keeps the page of the currently selected tab after a rebuild, without animation.
            setCurrentItem(viewBinding.tabLayout.selectedTabPosition, false)
        }
    }

    private fun bindTabLayoutAndViewPager() {
        // Detaching first stops the old mediator from also driving the same tab layout.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.customView = TextView(this).apply {
                text = consultFragmentList[position].title
                gravity = Gravity.CENTER_HORIZONTAL
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }.apply { attach() }
    }

    private fun getApiData() {
        presenter.getMemberCustomerServiceList()
    }
}
