package tw.com.valrovio.ui.member.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.Chip
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * J16: my orders. The list loads member/Maintain/OrderNew for the chosen year (the year sheet) and
 * the status chips filter the loaded orders.
 */
@RunWith(RobolectricTestRunner::class)
class MemberOrderActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    private fun clickText(root: View, text: String) {
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: throw AssertionError("no '$text' on screen")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        MainTestSupport.waitFor("the click") { true }
    }

    private fun openYear(year: String): MemberOrderActivity {
        val activity = Robolectric.buildActivity(
            MemberOrderActivity::class.java,
            MemberOrderActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        MainTestSupport.waitFor("the first year") {
            StubServer.requestLog().any { it.contains("/member/Maintain/OrderNew") }
        }
        // The year filter shows once the first year's orders are in; a tap on its year opens the sheet.
        val shownYear = activity.findViewById<TextView>(R.id.year)!!
        MainTestSupport.waitFor("the year filter") { shownYear.isShown }
        MainTestSupport.tapText(activity.window.decorView, shownYear.text.toString())
        val sheet = ShadowDialog.getLatestDialog()
        clickText(sheet.window!!.decorView, year)
        return activity
    }

    private fun MemberOrderActivity.shown() = MainTestSupport.viewTexts(window.decorView)

    @Test
    fun theYearsOrdersAreListedAndTheStatusChipsFilterThem() {
        val activity = openYear("2025")
        MainTestSupport.waitFor("the 2025 orders") {
            activity.shown().containsAll(listOf("250301001", "250115002"))
        }
        assertFalse(activity.shown().contains("241201003"))
        activity.findViewById<ViewGroup>(R.id.statusFilterGroup)!!.let { group ->
            (0 until group.childCount).map { group.getChildAt(it) as Chip }.first { it.text == "已完成" }.isChecked = true
        }
        MainTestSupport.waitFor("the completed orders only") { !activity.shown().contains("250301001") }
        assertTrue(activity.shown().contains("250115002"))
    }

    @Test
    fun aYearWithoutOrdersShowsTheEmptyView() {
        val activity = openYear("2023")
        MainTestSupport.waitFor("the empty view") {
            activity.findViewById<View>(R.id.emptyView)!!.visibility == View.VISIBLE
        }
        assertTrue(activity.shown().contains("2023 年沒有訂單"))
    }
}
