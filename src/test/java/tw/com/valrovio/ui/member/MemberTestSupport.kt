package tw.com.valrovio.ui.member

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.HotelRoutes
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelPriceDetailKey
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.request.hotel.Room
import tw.com.valrovio.repository.hotel.HotelDetailRepository
import tw.com.valrovio.repository.hotel.HotelPriceDetailRepository
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.MainTabPosition
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.hotel.order.HotelOrderActivity
import tw.com.valrovio.ui.hotel.order.HotelOrderRoomerInfoCustomView
import tw.com.valrovio.ui.mainTabs
import tw.com.valrovio.ui.member.common.MemberTextFieldGroupView
import tw.com.valrovio.ui.member.reset.password.MemberResetPasswordActivity
import tw.com.valrovio.ui.member.reset.verify_birthday.success.MemberResetVerifyBirthdaySuccessActivity

/** What the member tests share: an order booked by the logged-in member, the main screen's Member tab, the password reset. */
object MemberTestSupport {

    /**
     * Books hotel 1001's first room for two nights in the hotel booking form, as the price page
     * opens it (priced with [coins] of the member's coins), filled and sent; the new order's number.
     */
    fun bookHotelRoom(coins: Int = 0): String {
        val room = Room(adultsNumber = 2, childAgeList = emptyList(), childNumber = 0, roomNumber = 1)
        val form = runBlocking {
            val prices = HotelDetailRepository(NetworkService.hotelDetailApi)
                .getHotelDetailPrice(HotelDetailPriceRequest("2027/01/10", "2027/01/12", 1001, room))
            val keys = prices.normalPriceList.first().keyList.map { HotelPriceDetailKey(it.key, it.value) }
            HotelPriceDetailRepository(NetworkService.hotelPriceDetailApi).getHotelPriceDetailInit(HotelPriceDetailRequest(keys, "", coins))
        }
        val activity = Robolectric.buildActivity(
            HotelOrderActivity::class.java,
            HotelOrderActivity.getIntent(ApplicationProvider.getApplicationContext(), form, "", coins, "立即確認"),
        ).setup().get()
        activity.findViewById<HotelOrderRoomerInfoCustomView>(R.id.roomerInfoCustomView)!!.roomDataUIList.forEach { r ->
            r.smokingTypeSpinner.setSelection(1)
            if (!r.isBedTypeListEmpty) r.bedTypeSpinner.setSelection(1)
            r.leaderFirstName.setText("XIAOMING")
            r.leaderLastName.setText("WANG")
            r.leaderGender.setSelection(1)
            if (r.isTwHotel) {
                r.roomLeaderChineseName.setText("王小明")
                r.phoneNumber.setText("0912345678")
            }
            r.dynamicFieldBindingList.forEach { it.binding.editText.setText("A123456789") }
        }
        activity.findViewById<View>(R.id.editBuyerDataBtn)!!.performClick()
        activity.findViewById<EditText>(R.id.buyerEmailEditText)!!.setText("ming@mail.example")
        activity.findViewById<EditText>(R.id.buyerPhoneNumberEditText)!!.setText("0912345678")
        activity.findViewById<CheckBox>(R.id.orderCheckBox)!!.isChecked = true
        MainTestSupport.layOut(activity)
        MainTestSupport.tap(activity.findViewById(R.id.sendOrder)!!)
        MainTestSupport.waitFor("the booked order") { shadowOf(activity).nextStartedActivity != null }
        return StubServer.area(HotelRoutes::class.java).orders.keys.last()
    }

    /** The next activity of [type] started from [from], set up (others started before it are passed over). */
    fun <T : Activity> startedNext(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        MainTestSupport.waitFor("${type.simpleName} to open") {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The input of the member form field under [root] whose shown title is [title], as a user finds a field by its label. */
    fun fieldTitled(root: View, title: String): EditText {
        fun find(v: View): MemberTextFieldGroupView? = when (v) {
            is MemberTextFieldGroupView -> v.takeIf { it.isShown && it.findViewById<TextView>(R.id.title)!!.let { t -> t.isShown && t.text.toString() == title } }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(root)?.findViewById(R.id.editText) ?: throw AssertionError("no field titled '$title' shown")
    }

    /** The main screen started as a user starts the app, on its Member tab once that page is up. */
    fun openMemberTab(): Pair<MainActivity, MemberFragment> {
        val main = MainTestSupport.launchToMain().get()
        MainTestSupport.waitFor("the start to finish") { main.isInitialized }
        MainTestSupport.clickComposeText(main, main.getString(mainTabs[MainTabPosition.MEMBER].titleRes))
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MemberFragment>().first()
        MainTestSupport.waitFor("the member page") {
            fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && fragment.view != null
        }
        return main to fragment
    }

    /**
     * On the temporary-password page: once the password is sent its button opens the reset page,
     * where the temporary password sets [password]; waits for the answer's dialog. The reset page
     * reads as a user fills it: the sent words, 臨時密碼, 新密碼 and its rule, 確認新密碼, the remark, 重設密碼.
     */
    fun resetPassword(sent: MemberResetVerifyBirthdaySuccessActivity, password: String) {
        val settingButton = sent.findViewById<Button>(R.id.settingButton)!!
        // The button takes taps once the send-code answer is bound, not when the stand-in has sent it.
        MainTestSupport.waitFor("the temporary password to be sent") { settingButton.hasOnClickListeners() }
        settingButton.performClick()
        val reset = startedNext(sent, MemberResetPasswordActivity::class.java)
        val order = listOf("臨時密碼已發送", "臨時密碼", "新密碼", "密碼須為 6 至 12 碼英文字母與數字組合", "確認新密碼", "臨時密碼 10 分鐘內有效", "重設密碼")
        val shown = MainTestSupport.viewTexts(reset.window.decorView).filter { it in order }
        check(shown == order) { "the reset page reads $shown" }
        fieldTitled(reset.window.decorView, "臨時密碼").setText(MemberRoutes.TEMP_PASSWORD)
        fieldTitled(reset.window.decorView, "新密碼").setText(password)
        fieldTitled(reset.window.decorView, "確認新密碼").setText(password)
        val resetButton = reset.findViewById<Button>(R.id.resetButton)!!
        check(resetButton.isEnabled) { "the reset button stays disabled" }
        resetButton.performClick()
        MainTestSupport.waitFor("the answer") { ShadowDialog.getLatestDialog()?.isShowing == true }
    }
}
