/*
 * Tests ColaLongsActivity opened for a video number: each builds the activity from getIntent,
 * fetches ColaLongsViewModel and waits for the load. One test checks title, tags, products, the
 * favourite and that the tag opens HomeSiteSearchActivity. The other checks that a video the
 * server answers with 404 leaves the state at its defaults.
 */
package tw.com.valrovio.ui.home.video.longs

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchActivity

/**
 * A long video (portal.tourapi /Video/Video) shows its title, tags and products; a favourite is
 * kept for the member, and a tag opens the site search.
 */
@RunWith(RobolectricTestRunner::class)
class ColaLongsActivityTest {

    @Before
    fun setUp() = MainTestSupport.startServer()

    @Test
    fun videoLoadsFavouritesAndOpensItsTag() {
        // A member login lets the favourite be added.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-M000001")
        val activity = Robolectric.buildActivity(
            ColaLongsActivity::class.java, ColaLongsActivity.getIntent(ApplicationProvider.getApplicationContext(), "L001")
        ).setup().get()
        val viewModel = ViewModelProvider(activity)[ColaLongsViewModel::class.java]

        // A non-empty title marks the end of the load; the other fields are asserted after it.
        MainTestSupport.waitFor("the video") { viewModel.state.value.videoTitle.isNotEmpty() }
        assertEquals("北海道冬季全攻略", viewModel.state.value.videoTitle)
        assertEquals(listOf("#北海道"), viewModel.state.value.tagList.map { it.title })
        // single fails unless the video lists exactly one product.
        assertEquals("北海道雪祭八日", viewModel.state.value.productDetail?.productList?.single()?.name)
        assertFalse(viewModel.state.value.isFavorite)

        viewModel.handleIntent(ColaLongsContract.Intent.AddFavorite("L001"))
        MainTestSupport.waitFor("the favourite") { viewModel.state.value.isFavorite }

        val tag = viewModel.state.value.tagList.single()
        // The tag's own linkType and linkValue choose where it goes; for this tag the site search
        // must open.
        viewModel.handleIntent(ColaLongsContract.Intent.GoToLink(tag.linkType, tag.linkValue))
        MainTestSupport.waitFor("the tag to open") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeSiteSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun anUnknownVideoLoadsNothing() {
        val activity = Robolectric.buildActivity(
            ColaLongsActivity::class.java, ColaLongsActivity.getIntent(ApplicationProvider.getApplicationContext(), "L999")
        ).setup().get()
        val viewModel = ViewModelProvider(activity)[ColaLongsViewModel::class.java]
        // A failed load changes no state to wait on, so the test waits for the 404 in the request
        // log.
        MainTestSupport.waitFor("the refused video") {
            StubServer.requestLog().any { it.contains("/Video/Video?Video_No=L999") && it.endsWith("404") }
        }
        // The title stays empty and the video URL null.
        assertEquals("", viewModel.state.value.videoTitle)
        assertEquals(null, viewModel.state.value.videoUrl)
    }
}
