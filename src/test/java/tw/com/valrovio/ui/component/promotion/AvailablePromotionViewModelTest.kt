package tw.com.valrovio.ui.component.promotion

import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.member.AvailablePromotionListRequest
import tw.com.valrovio.repository.MemberPromoRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity
import tw.com.valrovio.util.Validation.CommonValidateWrapper

/**
 * The available-promotion sheet of a product page. MemberWeb/AvailablePromotionList lists the
 * coupons offered for the product's business type; receiving one collects it for the member
 * (member/Promo/Add) and the list then marks it received. Without a login, receiving asks to log in.
 * A ticket page asks by its product's Account_Type and is offered the ticket coupons.
 */
@RunWith(RobolectricTestRunner::class)
class AvailablePromotionViewModelTest {

    private val effects = mutableListOf<AvailablePromotionContract.Effect>()

    @Before
    fun setUp() {
        MainTestSupport.startServer()
    }

    /** The sheet keeps its loading at least 500 ms (a main-looper delay), so the clock moves on while waiting. */

    private fun sheet(): AvailablePromotionViewModel {
        val vm = AvailablePromotionViewModel(MemberPromoRepository(NetworkService.memberPromoApi), CommonValidateWrapper())
        CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { effects += it } }
        vm.handleIntent(AvailablePromotionContract.Intent.Initialize(AvailablePromotionListRequest(promoBizType = "國內旅遊", productNo = "DT001")))
        MainTestSupport.waitWithClock("the offered coupons") { vm.state.value.promotionList.isNotEmpty() && !vm.state.value.isLoading }
        return vm
    }

    @Test
    fun anOfferedCouponIsReceivedAndThenMarked() {
        PreferenceManager.login("M000001", StubServer.issueMemberToken("M000001"), "guid-1")
        val vm = sheet()
        assertEquals(listOf("SPRING300"), vm.state.value.promotionList.map { it.promoCode })
        assertTrue(vm.state.value.promotionList.single().receiveMark)
        vm.handleIntent(AvailablePromotionContract.Intent.OnReceiveClick("SPRING300"))
        MainTestSupport.waitWithClock("the received mark") {
            vm.state.value.promotionList.singleOrNull()?.receiveMark == false && !vm.state.value.isLoading
        }
        assertTrue(effects.any { it is AvailablePromotionContract.Effect.OnReceiveSuccess })
        assertTrue(StubServer.area(MemberRoutes::class.java).memberPromos.any {
            it.get("Member_No").asString == "M000001" && it.get("Promo_Code").asString == "SPRING300"
        })
    }

    @Test
    fun aTicketPageOffersTheTicketCoupons() {
        val activity = Robolectric.buildActivity(
            TicketDetailActivity::class.java,
            TicketDetailActivity.getIntentByTicketDetail(
                ApplicationProvider.getApplicationContext(), 1001, "天望甲板門票", "東京晴空塔", "", false, false, null,
            ),
        ).setup().get()
        val promo = activity.findViewById<View>(R.id.promoLayout)!!
        MainTestSupport.waitFor("the ticket page") { promo.isShown }
        promo.performClick()
        MainTestSupport.waitWithClock("the ticket coupon") {
            // The sheet is a dialog window of its own, laid out as its drawing would.
            ShadowDialog.getShownDialogs().forEach { MainTestSupport.layoutCompose(it.window!!.decorView) }
            MainTestSupport.shownDialogWith("票券折價券 100 元") != null
        }
    }

    @Test
    fun receivingWithoutALoginAsksToLogIn() {
        PreferenceManager.logout()
        val vm = sheet()
        vm.handleIntent(AvailablePromotionContract.Intent.OnReceiveClick("SPRING300"))
        MainTestSupport.waitWithClock("the login request") { effects.any { it is AvailablePromotionContract.Effect.NavigateLogin } }
    }
}
