/*
 * Robolectric tests that open LoadingActivity with an action and a value, then judge the outcome
 * by the stub server's stores, the latest toast and the stored login. Promo tests log member
 * M000001 in first, and held() reads that member's codes from the MemberRoutes store. The
 * quick-login test chains three steps: a tap on LoginActivity starts a FIDO_INIT page that
 * registers a pending UUID; the test posts the confirm itself over HTTP; a FIDO_VERIFY page then
 * logs in. Each outcome is awaited with waitFor, which polls until a condition holds.
 */
package tw.com.valrovio.ui.common.loading

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.AuthRoutes
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.InMemoryStorage
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.login.LoginActivity

/**
 * Claim a promo by link and quick login by link: the links open LoadingActivity with
 * ADD_PROMO_CODE / ADD_PROMO_CODE_LIST and FIDO_INIT (AppPageProfile.ADD_PROMO, MEMBER_FIDO_LOGIN,
 * which the login page's quick-login entry also opens);
 * claimed codes land in the member's coupons (MemberRoutes).
 */
@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {

    @Before
    fun setUp() {
        // Runs before every test, so each test starts with the stub server up.
        MainTestSupport.startServer()
    }

    /** The page a link opens (AppPageProfile builds these intents for ADD_PROMO and MEMBER_FIDO_LOGIN). */
    private fun open(action: LoadingAction, value: String): LoadingActivity = Robolectric.buildActivity(
        LoadingActivity::class.java,
        LoadingActivity.getIntent(ApplicationProvider.getApplicationContext(), action, value)
    ).setup().get()

    /**
     * Opens the page for a single promo code.
     */
    private fun promoLink(code: String) = open(LoadingAction.ADD_PROMO_CODE, code)

    /**
     * Keeps only M000001's rows and returns their codes in store order. The store already holds
     * TICKET100 and WINTER500 for this member, so newly claimed codes follow those two.
     */
    private fun held() = StubServer.area(MemberRoutes::class.java).memberPromos
        .filter { it["Member_No"].asString == "M000001" }.map { it["Promo_Code"].asString }

    @Test
    fun aPromoLinkGivesTheMemberTheCoupon() {
        // Stores a member number, a token the stub server issued for it, and a guid, so the claim
        // is made as that member.
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        val activity = promoLink("SPRING500")
        // The page finishes after the claim, so finishing is the signal that the claim is done.
        MainTestSupport.waitFor("the claim") { activity.isFinishing }
        assertEquals("領取成功", ShadowToast.getTextOfLatestToast())
        assertTrue("SPRING500" in held())
    }

    @Test
    fun aListLinkGivesTheMemberEveryCoupon() {
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        // The value joins two codes with "_". Both codes end up held, in that order, after the two
        // codes held before.
        val activity = open(LoadingAction.ADD_PROMO_CODE_LIST, "SPRING300_TOUR1000")
        MainTestSupport.waitFor("the claim") { activity.isFinishing }
        assertEquals("領取成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("TICKET100", "WINTER500", "SPRING300", "TOUR1000"), held())
    }

    @Test
    fun aPromoAlreadyClaimedShowsTheServersReason() {
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        // TICKET100 is already held, so the server refuses it, and its reason is the toast text
        // awaited next.
        val activity = promoLink("TICKET100")
        MainTestSupport.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "已領取過此優惠" }
        // The page closes after a refusal as well as after a success.
        MainTestSupport.waitFor("the page to close") { activity.isFinishing }
    }

    @Test
    fun aQuickLoginLinkOpensTheConfirmPageAndTheConfirmedLinkLogsIn() {
        // The member is logged out, so the login page's quick-login entry is the way in.
        PreferenceManager.logout()
        val member = StubServer.area(MemberRoutes::class.java)
        // No browser here offers a custom-tab service: the bind is refused, so the page says so
        // and closes instead of waiting for a tab that never opens.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // The login page's quick-login entry opens this page with FIDO_INIT.
        val login = Robolectric.buildActivity(
            LoginActivity::class.java,
            LoginActivity.getIntentByLogin(ApplicationProvider.getApplicationContext())
        ).setup().get()
        // A layout pass lets tapText find the rendered label.
        MainTestSupport.layOut(login)
        MainTestSupport.tapText(login.window.decorView, login.getString(R.string.fido_login))
        // nextStartedActivity is the intent the tap started. Building LoadingActivity from it runs
        // the FIDO_INIT path.
        val start = Robolectric.buildActivity(LoadingActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // A non-empty fidoPending shows the server has registered the pending quick login.
        MainTestSupport.waitFor("the confirm page's link") { member.fidoPending.isNotEmpty() }
        MainTestSupport.waitFor("the page to close") { start.isFinishing }
        // Because the custom-tab bind is refused, the page shows error_occurred5 as its closing
        // message.
        assertEquals(start.getString(R.string.error_occurred5), ShadowToast.getTextOfLatestToast())
        // single() also fails the test unless exactly one UUID is pending.
        val uuid = member.fidoPending.single()

        // The member confirms on the page the tab shows: what that page posts.
        val page = java.net.URL("https://" + AuthRoutes.HOST + "/auth/FIDOconfirm").openConnection() as java.net.HttpURLConnection
        page.requestMethod = "POST"
        page.doOutput = true
        page.setRequestProperty("Content-Type", "application/json")
        page.setRequestProperty("Authorization", "Bearer " + StubServer.issueApiToken("confirm-page"))
        page.outputStream.use { it.write("{\"FIDO_UUID\":\"$uuid\",\"Member_Idno\":\"A123456789\",\"Password\":\"test1234\"}".toByteArray()) }
        // A 200 response shows the server accepted the confirmation for this UUID.
        assertEquals(200, page.responseCode)

        // Logging out again ensures that any login seen below comes from FIDO_VERIFY.
        PreferenceManager.logout()
        val verify = Robolectric.buildActivity(
            LoadingActivity::class.java,
            LoadingActivity.getIntent(ApplicationProvider.getApplicationContext(), LoadingAction.FIDO_VERIFY, uuid)
        ).setup().get()
        MainTestSupport.waitFor("the login") { verify.isFinishing }
        assertEquals("M000001", InMemoryStorage.memberNo)
        assertTrue(InMemoryStorage.memberToken.isNotEmpty())
        // A successful verify also saves the confirmed UUID in preferences.
        assertEquals(uuid, PreferenceManager.getFidoUUID())
    }

    @Test
    fun anUnconfirmedQuickLoginDoesNotLogIn() {
        // This UUID was never confirmed on the server, so verification must be refused.
        val verify = Robolectric.buildActivity(
            LoadingActivity::class.java,
            LoadingActivity.getIntent(ApplicationProvider.getApplicationContext(), LoadingAction.FIDO_VERIFY, "never-confirmed")
        ).setup().get()
        MainTestSupport.waitFor("the refusal") { verify.isFinishing }
        assertEquals("尚未完成快速登入驗證", ShadowToast.getTextOfLatestToast())
        // An empty member token shows that no login was stored.
        assertEquals("", InMemoryStorage.memberToken)
    }
}
