package tw.com.valrovio.ui.tour_group.keyword.list

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.api.request.tour_group.TourGroupKeywordListRequest
import tw.com.valrovio.ui.MainTestSupport

/**
 * TG3: the keyword results list the tours of the stand-in's catalogue that hold the keyword
 * (tour-api /Tour/SearchString), and only those.
 */
@RunWith(RobolectricTestRunner::class)
class TourGroupKeywordListActivityTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    @Test
    fun theToursHoldingTheKeywordAreListed() {
        val activity = Robolectric.buildActivity(
            TourGroupKeywordListActivity::class.java,
            TourGroupKeywordListActivity.getIntent(
                ApplicationProvider.getApplicationContext(),
                TourGroupKeywordListRequest("東京", "", "", 0, 0, emptyList())
            )
        ).setup().get()
        MainTestSupport.waitFor("the Tokyo tour") {
            MainTestSupport.viewTexts(activity.window.decorView).contains("東京賞櫻五日")
        }
        assertFalse(MainTestSupport.viewTexts(activity.window.decorView).contains("義大利羅馬十日"))
    }
}
