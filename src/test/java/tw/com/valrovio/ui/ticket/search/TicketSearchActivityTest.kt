/*
 * Opens TicketSearchActivity with the 全部 argument and reads what it shows through texts, which
 * collects the shown TextViews of the window. The keyword tests set the search bar's text and then
 * advance the main looper's clock 600 ms so the delayed search can run. The third test clears the
 * keyword before the clock moves.
 */
package tw.com.valrovio.ui.ticket.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import tw.com.valrovio.R
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.common.ColaToolBar

/**
 * The ticket search opens on the popular cities (the ticket home's, /Portal/Ticket/首頁1);
 * typing a keyword sends ticket-api /Ticket/Search/KeyWord after the
 * debounce and lists the matching tickets; a keyword nothing matches shows the empty message; a
 * keyword cleared within the debounce searches nothing.
 */
@RunWith(RobolectricTestRunner::class)
class TicketSearchActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    private fun launch() = Robolectric.buildActivity(
        TicketSearchActivity::class.java,
        TicketSearchActivity.getIntent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), "全部"),
    ).setup().get()

    /**
     * Walks the view tree depth first, adding the text of each shown TextView to the one list
     * passed down the recursion. isShown is false under any hidden ancestor, so a whole hidden
     * branch adds nothing.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun keywordListsTheMatchingTickets() {
        val activity = launch()
        MainTestSupport.waitFor("the popular cities") { texts(activity.window.decorView).containsAll(listOf("東京", "大阪", "台北")) }
        activity.findViewById<ColaToolBar>(R.id.searchBar)!!.setBarEditText("迪士尼")
        // Moves the looper's clock 600 ms so the delayed keyword search can fire.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        MainTestSupport.waitFor("the result") { texts(activity.window.decorView).contains("東京迪士尼樂園") }
        // A ticket that does not hold the keyword must not appear in the result.
        assertFalse(texts(activity.window.decorView).contains("台北101觀景台"))
    }

    @Test
    fun keywordWithoutMatchShowsTheEmptyMessage() {
        val activity = launch()
        activity.findViewById<ColaToolBar>(R.id.searchBar)!!.setBarEditText("不存在的票")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val empty = activity.getString(R.string.search_empty)
        MainTestSupport.waitFor("the empty message") { texts(activity.window.decorView).contains(empty) }
        assertTrue(texts(activity.window.decorView).none { it == "東京迪士尼樂園" })
    }

    @Test
    fun keywordClearedWithinTheDebounceSearchesNothing() {
        val activity = launch()
        val bar = activity.findViewById<ColaToolBar>(R.id.searchBar)!!
        bar.setBarEditText("不存在的票")
        // Clearing the bar before the clock moves must cancel the pending search for the first
        // keyword.
        bar.setBarEditText("")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val empty = activity.getString(R.string.search_empty)
        // runCatching catches the failure that waitFor raises when the text has not shown within
        // 3,000 ms, so a false isSuccess means no empty-result message appeared.
        val searched = runCatching {
            MainTestSupport.waitFor("the empty message", 3_000) { texts(activity.window.decorView).contains(empty) }
        }.isSuccess
        assertFalse(searched)
        // The popular cities must still be showing, since no search replaced them.
        MainTestSupport.waitFor("the popular cities") { texts(activity.window.decorView).containsAll(listOf("東京", "大阪", "台北")) }
    }
}
