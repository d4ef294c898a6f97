package tw.com.valrovio.ui.hsr.introduce

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.com.valrovio.ui.MainTestSupport

/**
 * C1: the rail add-on introduction loads rail.tourapi.example /Train/Search/InitThsrInfo and shows
 * the product, its terms and the Q&A.
 */
@RunWith(RobolectricTestRunner::class)
class HsrIntroduceActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    private fun launch() = Robolectric.buildActivity(
        HsrIntroduceActivity::class.java,
        HsrIntroduceActivity.getIntent(ApplicationProvider.getApplicationContext(), "Hotel"),
    ).setup().get()

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun introductionShowsProductTermsAndQuestions() {
        val activity = launch()
        MainTestSupport.waitFor("the introduction") { texts(activity.window.decorView).contains("高鐵加購") }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains("購票須知"))
        assertTrue(shown.toString(), shown.contains("可以只買高鐵票嗎？"))
    }
}
