/*
 * Each test sets the stored code of the introduction version last shown, builds IntroduceActivity,
 * and checks the adapter's page count, whether the activity finishes, the code stored afterwards
 * and the logged start event. setUp grants the notification permission and clears recorded
 * analytics, so skip can leave at once and every event check starts from an empty log. The third
 * test denies the permission again to follow the asking path.
 */
package tw.com.valrovio.ui.introduce

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.valrovio.R
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/**
 * A new install sees the five introduction pages; "skip" stores the running version, so the
 * pages are not shown again, and logs the start to analytics. An update from before 202 sees
 * only the first page, and from 202 on none.
 */
@RunWith(RobolectricTestRunner::class)
class IntroduceActivityTest {

    @Before
    fun setUp() {
        // Notifications already allowed: skipping leaves without asking.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        FirebaseAnalytics.clearRecorded()
    }

    /**
     * setup() runs create, start and resume; the test that expects an early finish builds the
     * activity with create() alone.
     */
    private fun open() = Robolectric.buildActivity(
        IntroduceActivity::class.java, IntroduceActivity.getIntent(ApplicationProvider.getApplicationContext())
    ).setup().get()

    /**
     * Pages are counted from the adapter's itemCount, so pages not yet on screen still count.
     */
    private fun pages(activity: IntroduceActivity) =
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.introduceRecyclerView)!!.adapter!!.itemCount

    @Test
    fun aNewInstallSeesFivePagesAndSkipRemembersTheVersion() {
        // A stored code of 0 means no introduction was shown before, so all five pages are
        // expected.
        PreferenceManager.updateAlreadyShowIntroduceVersionCode(0)
        val activity = open()
        assertEquals(5, pages(activity))
        // There is one indicator point per page, so this count must match the page count.
        assertEquals(5, activity.findViewById<android.widget.LinearLayout>(R.id.introducePointLinear)!!.childCount)

        activity.findViewById<View>(R.id.skip)!!.performClick()
        assertTrue(activity.isFinishing)
        // Storing the running version is what keeps the pages from showing again; appVersion is
        // converted to Int to match the stored code.
        assertEquals(AppRepository.appVersion.toInt(), PreferenceManager.alreadyShowIntroduceVersionCode)
        // single() fails if the start event was logged more than once or not at all.
        val start = FirebaseAnalytics.getLoggedEvents().single { it.name == OtherEvent.APP_HOME_LAUNCH_START.string }
        assertEquals("1", start.params.getString(FirebaseAnalytics.Param.ITEM_ID))
    }

    @Test
    fun anUpdateSeesOnlyWhatIsNew() {
        // 150 lies below 202, so only the one newer page shows and skip is hidden.
        PreferenceManager.updateAlreadyShowIntroduceVersionCode(150)
        val older = open()
        assertEquals(1, pages(older))
        assertEquals(View.INVISIBLE, older.findViewById<View>(R.id.skip)!!.visibility)
        assertFalse(older.isFinishing)

        // Nothing new: the page closes in onCreate (a closing activity is not resumed).
        PreferenceManager.updateAlreadyShowIntroduceVersionCode(202)
        val current = Robolectric.buildActivity(
            IntroduceActivity::class.java, IntroduceActivity.getIntent(ApplicationProvider.getApplicationContext())
        ).create().get()
        assertTrue(current.isFinishing)
    }

    @Test
    fun goingToTurnNotificationsOnWaitsForTheAnswer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PreferenceManager.updateAlreadyShowIntroduceVersionCode(0)
        val activity = open()

        // Skipping with notifications off asks first; 前往開啟 brings up the system's question.
        MainTestSupport.layOut(activity)
        MainTestSupport.tapText(activity.window.decorView, activity.getString(R.string.skip))
        // The question is a PopupWindow, read from the application shadow; !! fails the test if
        // none was shown.
        val popup = shadowOf(app).latestPopupWindow!!
        MainTestSupport.tapText(popup.contentView, activity.getString(R.string.go_open))
        assertEquals(
            listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )
        // While the permission request is pending, the introduction stays open.
        assertFalse(activity.isFinishing)

        // The user allows them; only then the introduction closes.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The result is delivered by hand with request code 1, after the grant, so both the result
        // arrays and the app's permission state read as allowed.
        activity.onRequestPermissionsResult(
            1, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        assertTrue(activity.isFinishing)
        // Closing after the answer stores the running version, just as a direct skip does.
        assertEquals(AppRepository.appVersion.toInt(), PreferenceManager.alreadyShowIntroduceVersionCode)
    }
}
