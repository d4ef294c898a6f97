/*
 * Tests ColaShortsActivity opened at video S002: each logs in, builds the activity, fetches
 * ColaShortsViewModel and waits for the feed. The first checks the feed order, adds a favourite
 * and opens a product's TourGroupScheduleActivity. The second adds a favourite, has the server
 * drop the session and then asks for removal: the card must stay marked, an error toast must show,
 * and the success toast must not.
 */
package tw.com.valrovio.ui.home.video.shorts

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity

/**
 * The shorts feed (portal.tourapi /Video/ShortVideo) starts at the opened video; the heart adds
 * a favourite and a product of the video opens its page; a removal the server refuses keeps the
 * favourite and reports no success.
 */
@RunWith(RobolectricTestRunner::class)
class ColaShortsActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun feedStartsAtTheVideoFavouritesAndOpensAProduct() {
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        val activity = Robolectric.buildActivity(
            ColaShortsActivity::class.java, ColaShortsActivity.getIntent(ApplicationProvider.getApplicationContext(), "S002")
        ).setup().get()
        val viewModel = ViewModelProvider(activity)[ColaShortsViewModel::class.java]

        MainTestSupport.waitFor("the feed") { viewModel.state.value.shortsInfoList.isNotEmpty() }
        val feed = viewModel.state.value.shortsInfoList.map { it.video.videoNo }
        // The opened video comes first and S001, earlier in number, comes last.
        assertEquals(listOf("S002", "S003", "S004", "S005", "S001"), feed)

        // The favourite is added for feed item 0 by its video number and title.
        viewModel.handleIntent(ColaShortsContract.Intent.AddFavorite(0, "S002", "沖繩海灘日落"))
        MainTestSupport.waitFor("the favourite") { viewModel.state.value.shortsInfoList[0].video.isFavorite }

        val product = viewModel.state.value.shortsInfoList[0].video.productList.single()
        viewModel.handleIntent(ColaShortsContract.Intent.OnProductDetailItemClick(product))
        MainTestSupport.waitFor("the product to open") { shadowOf(activity).peekNextStartedActivity() != null }
        // Tapping the video's only product opens TourGroupScheduleActivity.
        assertEquals(TourGroupScheduleActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aRefusedRemovalKeepsTheFavouriteAndReportsNoSuccess() {
        // The token is kept so that it can be revoked on the server later on.
        val token = StubServer.issueMemberToken("M000001")
        PreferenceManager.login("M000001", token, "guid-M000001")
        val activity = Robolectric.buildActivity(
            ColaShortsActivity::class.java, ColaShortsActivity.getIntent(ApplicationProvider.getApplicationContext(), "S002")
        ).setup().get()
        val viewModel = ViewModelProvider(activity)[ColaShortsViewModel::class.java]
        MainTestSupport.waitFor("the feed") { viewModel.state.value.shortsInfoList.isNotEmpty() }
        viewModel.handleIntent(ColaShortsContract.Intent.AddFavorite(0, "S002", "沖繩海灘日落"))
        // The favourite must exist first, since the removal sends the traceNo it received.
        MainTestSupport.waitFor("the favourite") { viewModel.state.value.shortsInfoList[0].video.isFavorite }

        // The session has ended on the server, so the removal is refused.
        StubServer.shared().revokeMemberToken(token)
        viewModel.handleIntent(ColaShortsContract.Intent.RemoveFavorite(0, viewModel.state.value.shortsInfoList[0].video.traceNo))
        // showedToast checks whether a toast with this exact text was shown.
        MainTestSupport.waitFor("the refusal") { ShadowToast.showedToast("請稍後再試或聯絡客服人員") }

        // The refused removal leaves the card marked as favourite.
        assertTrue(viewModel.state.value.shortsInfoList[0].video.isFavorite)
        // And the success toast for a removal was never shown.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.success_to_delete)))
    }
}
