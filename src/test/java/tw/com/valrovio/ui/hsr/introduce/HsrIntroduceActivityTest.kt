package tw.com.valrovio.ui.hsr.introduce

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hsr.HsrPath
import tw.com.valrovio.ui.hsr.search.HsrSearchActivity

/**
 * The rail add-on introduction loads rail.tourapi.example /Train/Search/InitThsrInfo and shows
 * the product, its terms and the Q&A; 前往購買高鐵 opens the search form, as the screen routes an
 * introduction without a link.
 */
@RunWith(RobolectricTestRunner::class)
class HsrIntroduceActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun introductionShowsTheAddOnAndItsButtonOpensTheSearch() {
        val intro = HsrPath.intro()
        val shown = MainTestSupport.viewTexts(intro.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("高鐵加購", "前往購買高鐵", "購票須知", "可以只買高鐵票嗎？")))

        MainTestSupport.tapText(intro.window.decorView, "前往購買高鐵")
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(HsrSearchActivity::class.java.name, next?.component?.className)
    }
}
