package tw.com.valrovio.ui.member.transfer

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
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
import org.robolectric.shadows.ShadowDialog
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.MemberTestSupport
import tw.com.valrovio.ui.member.reset.verify_birthday.MemberResetVerifyBirthdayActivity
import tw.com.valrovio.ui.member.reset.verify_birthday.success.MemberResetVerifyBirthdaySuccessActivity
import tw.com.valrovio.ui.member.transfer.input.InputVerifyCodeActivity
import tw.com.valrovio.ui.member.transfer.success.MemberPhoneVerifySuccessActivity
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyActivity
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyMode

/**
 * Verify a phone, as the login asks a member whose number isn't verified: the member changes
 * the number on file in the 手機 field and "use this number" sends a code (Member/Mobile), the code
 * screen's 輸入驗證碼 field checks it (member/Mobile/Check) and the success page follows; the server
 * keeps the verified number. A wrong code shows the server's message. A number that another member
 * holds asks for that member's name and birthday instead, and the right ones lead to resetting that
 * account's password.
 */
@RunWith(RobolectricTestRunner::class)
class MemberPhoneVerifyFlowTest {

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.login("M000002", StubServer.issueMemberToken("M000002"), "guid-2")
    }

    private fun verifyScreen(number: String): MemberPhoneVerifyActivity = Robolectric.buildActivity(
        MemberPhoneVerifyActivity::class.java,
        MemberPhoneVerifyActivity.getIntent(
            ApplicationProvider.getApplicationContext(), MemberPhoneVerifyMode.LOGIN,
            number, isForceMemberPhoneVerify = true, isFromLogin = true
        )
    ).setup().get()

    private fun codeScreen(): InputVerifyCodeActivity {
        val verify = verifyScreen("0987654321") // M000002's
        MainTestSupport.layOut(verify)
        // The member's own number is shown; the 手機 field comes only with changing it.
        assertFalse(MainTestSupport.viewTexts(verify.window.decorView).contains("手機"))
        MainTestSupport.tapText(verify.window.decorView, "不是您的手機號碼？變更手機號碼")
        MemberTestSupport.fieldTitled(verify.window.decorView, "手機").setText("0922333444")
        verify.findViewById<View>(R.id.sendPhoneNumber)!!.performClick()
        MainTestSupport.waitFor("the code screen") { shadowOf(verify).peekNextStartedActivity() != null }
        val next = shadowOf(verify).nextStartedActivity
        assertEquals(InputVerifyCodeActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(InputVerifyCodeActivity::class.java, next).setup().get()
    }

    @Test
    fun theSentCodeVerifiesTheNumber() {
        val input = codeScreen()
        MemberTestSupport.fieldTitled(input.window.decorView, "輸入驗證碼").setText(MemberRoutes.VERIFY_CODE)
        input.findViewById<View>(R.id.confirm)!!.performClick()
        MainTestSupport.waitFor("the success page") { shadowOf(input).peekNextStartedActivity() != null }
        assertEquals(MemberPhoneVerifySuccessActivity::class.java.name, shadowOf(input).nextStartedActivity.component?.className)
        assertEquals("0922333444", StubServer.area(MemberRoutes::class.java).members["M000002"]!!.get("Mobile_No").asString)
    }

    @Test
    fun aWrongCodeShowsTheServersMessage() {
        val input = codeScreen()
        MemberTestSupport.fieldTitled(input.window.decorView, "輸入驗證碼").setText("000000")
        input.findViewById<View>(R.id.confirm)!!.performClick()
        MainTestSupport.waitFor("the error") { input.findViewById<View>(R.id.errorTextView)!!.visibility == View.VISIBLE }
        assertTrue(shadowOf(input).peekNextStartedActivity() == null)
    }

    /** Picks [date] (y, zero-based month, day) in the 生日 field's date picker and sends it with the name. */
    private fun MemberResetVerifyBirthdayActivity.checkBirthday(y: Int, m: Int, d: Int) {
        MainTestSupport.tap(MemberTestSupport.fieldTitled(window.decorView, "生日"))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(y, m, d)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        MainTestSupport.tapText(window.decorView, getString(R.string.verify_birthday))
    }

    @Test
    fun aNumberAnotherMemberHoldsAsksItsBirthdayThenResetsThatAccount() {
        val verify = verifyScreen("0912345678") // M000001's
        MainTestSupport.layOut(verify)
        MainTestSupport.tap(verify.findViewById(R.id.sendPhoneNumber)!!)
        val birthday = MemberTestSupport.startedNext(verify, MemberResetVerifyBirthdayActivity::class.java)
        // The request's title and words, then the name and birthday fields, then the button that sends them.
        val order = listOf("此手機號碼已是會員", "請輸入此號碼會員的姓名與生日，驗證後將寄送臨時密碼至此號碼", "中文姓名", "生日", "驗證生日")
        assertEquals(order, MainTestSupport.viewTexts(birthday.window.decorView).filter { it in order })
        MainTestSupport.layOut(birthday)
        assertEquals("YYYY/MM/DD", MemberTestSupport.fieldTitled(birthday.window.decorView, "生日").hint.toString())
        MemberTestSupport.fieldTitled(birthday.window.decorView, "中文姓名").setText("王小明")
        birthday.checkBirthday(1990, 4, 21)
        MainTestSupport.waitFor("the refusal") { MainTestSupport.viewTexts(birthday.window.decorView).contains("生日與會員資料不符") }
        assertTrue(shadowOf(birthday).peekNextStartedActivity() == null)

        birthday.checkBirthday(1990, 4, 20)
        val sent = MemberTestSupport.startedNext(birthday, MemberResetVerifyBirthdaySuccessActivity::class.java)
        MemberTestSupport.resetPassword(sent, "reset2468")
        assertEquals("reset2468", StubServer.area(MemberRoutes::class.java).members["M000001"]!!.get("Password").asString)
    }
}
