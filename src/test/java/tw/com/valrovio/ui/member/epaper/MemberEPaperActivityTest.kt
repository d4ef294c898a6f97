/*
 * Checks the e-paper page as the logged-in member. The test waits for two paper rows, checks their
 * texts and that the first row's switch is on, then taps the first paper's latest issue and
 * expects WebViewActivity to start with its address. Next it clicks the second row's switch and
 * waits until the server holds the subscription and the switch reads on. The switches are Compose
 * content inside View rows, so toggleNode and switchOf reach them through Compose semantics rather
 * than through views.
 */
package tw.com.valrovio.ui.member.epaper

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.MainTestSupport

/**
 * E-paper subscriptions. Member/ePaper lists the papers with the member's subscriptions and
 * their latest issues, which open on a tap; turning a row's switch on subscribes through
 * Member/ePaperUpdate, which the server keeps.
 */
@RunWith(RobolectricTestRunner::class)
class MemberEPaperActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
    }

    /**
     * Searches depth-first, the node itself before its children, for the first semantics node that
     * carries a ToggleableState, which is the switch; returns null if there is none.
     */
    private fun toggleNode(node: SemanticsNode): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) return node
        for (c in node.children) toggleNode(c)?.let { return it }
        return null
    }

    private fun switchOf(row: View): SemanticsNode {
        // subscriptionSwitch hosts a Compose root, and its first RootForTest child gives access to
        // the semantics tree. The unmerged root is used so the switch's own node is not folded
        // into a parent.
        val root = row.findViewById<ViewGroup>(R.id.subscriptionSwitch)!!.let { cv ->
            (0 until cv.childCount).map { cv.getChildAt(it) }.filterIsInstance<RootForTest>().first()
        }
        return toggleNode(root.semanticsOwner.unmergedRootSemanticsNode) ?: throw AssertionError("no switch in the row")
    }

    @Test
    fun thePapersAreListedAndSwitchingOneOnSubscribes() {
        val activity = Robolectric.buildActivity(
            MemberEPaperActivity::class.java,
            MemberEPaperActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        val rows = activity.findViewById<ViewGroup>(R.id.linearLayout)!!
        MainTestSupport.waitFor("the papers") { rows.childCount == 2 }
        val shown = MainTestSupport.viewTexts(rows)
        assertTrue(shown.toString(), shown.containsAll(listOf("每週精選國內行程與優惠", "春季賞花一日遊特輯", "每月海外團體旅遊新品")))
        assertEquals(ToggleableState.On, switchOf(rows.getChildAt(0)).config[SemanticsProperties.ToggleableState])
        // A tap on the latest issue's card opens it.
        MainTestSupport.tapText(rows, "春季賞花一日遊特輯")
        val issue = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, issue.component?.className)
        // The issue's address travels to WebViewActivity in the webUrl_WebViewActivity extra.
        assertEquals("https://www.travel.example/epaper/domestic/20250301", issue.getStringExtra("webUrl_WebViewActivity"))
        val overseas = switchOf(rows.getChildAt(1))
        assertEquals(ToggleableState.Off, overseas.config[SemanticsProperties.ToggleableState])

        // The switch is toggled by calling its OnClick semantics action directly.
        overseas.config[SemanticsActions.OnClick].action!!.invoke()
        val server = StubServer.area(MemberRoutes::class.java)
        // The server keeps each subscription as the member number and the paper's name joined by a
        // bar.
        MainTestSupport.waitFor("the subscription") { server.ePaperSubscriptions.contains("M000001|海外團體") }
        MainTestSupport.waitFor("the switch on") {
            // switchOf is called again on every poll, because recomposition can replace the
            // semantics node read before the click.
            switchOf(rows.getChildAt(1)).config[SemanticsProperties.ToggleableState] == ToggleableState.On
        }
    }
}
