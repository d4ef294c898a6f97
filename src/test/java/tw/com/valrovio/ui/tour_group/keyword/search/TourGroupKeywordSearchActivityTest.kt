/*
 * Each test starts StubServer afresh, builds the keyword search activity through its own intent
 * factory, and then waits on the whole window's texts.
 */
package tw.com.valrovio.ui.tour_group.keyword.search

import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.ui.MainTestSupport

/**
 * The tour keyword search opens with the stand-in's popular keywords (tour-api
 * /Tour/GetPopularSearch), grouped under their titles.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupKeywordSearchActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    @Test
    fun popularKeywordsAreShownUnderTheirTitles() {
        val activity = Robolectric.buildActivity(
            TourGroupKeywordSearchActivity::class.java,
            TourGroupKeywordSearchActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).setup().get()
        // The keywords arrive after setup, so the check waits instead of asserting at once, and it
        // passes only when the heading and both keywords show together.
        MainTestSupport.waitFor("the popular keywords") {
            val texts = MainTestSupport.viewTexts(activity.window.decorView)
            texts.contains("熱門搜尋") && texts.contains("東京") && texts.contains("賞櫻")
        }
    }
}
