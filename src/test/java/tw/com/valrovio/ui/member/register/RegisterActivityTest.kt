package tw.com.valrovio.ui.member.register

import android.content.Intent
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.server.MemberRoutes
import stubs.server.StubServer
import tw.com.valrovio.R
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.member.action_success.MemberActionSuccessActivity
import tw.com.valrovio.ui.member.member_service_policy.MemberServicePolicyActivity
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyActivity

/**
 * Register a member. The service policy's "agree" asks member/Register/Init and goes on to
 * phone verification; the register form (opened with the verified number and its Confirm_Key)
 * loads the zones and sends Member/Register, which stores the member and opens the success page.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    private val phone = "0911222333"

    @Before
    fun setUp() {
        MainTestSupport.startServer()
        PreferenceManager.logout()
    }

    private var policy: ActivityController<MemberServicePolicyActivity>? = null

    /**
     * The policy page is closed so its endless spinner stops asking for frames, and the paused
     * Choreographer, a static of Robolectric's shadow, is resumed: later tests need their frames.
     */
    @After
    fun resumeFrames() {
        policy?.pause()?.stop()?.destroy()
        ShadowChoreographer.setPaused(false)
    }

    /** Runs what is due on the main thread, one frame at a time. */
    private fun idle() = ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

    @Test
    fun agreeingToThePolicyGoesOnToPhoneVerification() {
        // The terms page's loading spinner turns until the WebView reports the page finished,
        // which Robolectric's WebView never does; it asks for a frame on every frame, so with
        // frames run as soon as they are asked for, setup would never return. Frames then come
        // with the clock (see idle()).
        ShadowChoreographer.setPaused(true)
        policy = Robolectric.buildActivity(
            MemberServicePolicyActivity::class.java,
            MemberServicePolicyActivity.getIntent(ApplicationProvider.getApplicationContext(), "身分證字號")
        ).setup()
        val activity = policy!!.get()
        val agree = activity.getString(R.string.member_service_policy_agree)
        MainTestSupport.waitFor("the policy page") { idle(); MainTestSupport.composeTexts(activity).contains(agree) }
        MainTestSupport.clickComposeText(activity, agree)
        var next: Intent? = null
        MainTestSupport.waitFor("phone verification to open") {
            idle()
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        assertEquals(MemberPhoneVerifyActivity::class.java.name, next!!.component?.className)
    }

    private fun openForm(): RegisterActivity {
        val key = "CK-test-verified"
        StubServer.area(MemberRoutes::class.java).sentCodes[key] = phone
        val activity = Robolectric.buildActivity(
            RegisterActivity::class.java,
            RegisterActivity.getIntentFromMemberPhoneVerify(ApplicationProvider.getApplicationContext(), phone, key)
        ).setup().get()
        val zoneSpinner = activity.findViewById<RegisterZoneCustomView>(R.id.registerZoneCustomView)!!
            .findViewById<Spinner>(R.id.zoneSpinner)!!
        MainTestSupport.waitFor("the zones") { (zoneSpinner.adapter?.count ?: 0) > 1 }
        return activity
    }

    private fun RegisterActivity.fill(idNo: String, passwordConfirm: String = "abc12345") {
        findViewById<EditText>(R.id.account)!!.setText(idNo)
        findViewById<EditText>(R.id.name)!!.setText("陳新會")
        findViewById<EditText>(R.id.password)!!.setText("abc12345")
        findViewById<EditText>(R.id.passwordConfirm)!!.setText(passwordConfirm)
        findViewById<EditText>(R.id.email)!!.setText("new@mail.example")
        findViewById<EditText>(R.id.birthday)!!.setText("1995/02/10")
        findViewById<RadioButton>(R.id.man)!!.isChecked = true
        findViewById<RegisterZoneCustomView>(R.id.registerZoneCustomView)!!.setZoneSpinnerSelection(1)
        MainTestSupport.waitFor("the zone pick") { true }
        findViewById<android.view.View>(R.id.registerButton)!!.performClick()
    }

    @Test
    fun theFormRegistersTheMemberAndOpensTheSuccessPage() {
        val activity = openForm()
        activity.fill("C123456780")
        var next: Intent? = null
        MainTestSupport.waitFor("the success page") {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        assertEquals(MemberActionSuccessActivity::class.java.name, next!!.component?.className)
        val stored = StubServer.area(MemberRoutes::class.java).byIdno("C123456780")
        assertNotNull(stored)
        assertEquals(phone, stored!!.get("Mobile_No").asString)
        assertEquals("A", stored.get("Zone_Code").asString)
    }

    @Test
    fun aTakenIdIsRefusedUnderTheAccountField() {
        val activity = openForm()
        activity.fill("A123456789")
        val accountError = activity.findViewById<TextInputLayout>(R.id.accountError)!!
        MainTestSupport.waitFor("the refusal") { accountError.error != null }
        assertEquals("此身分證字號已是會員", accountError.error.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** A confirmation that differs from the password is refused under its field; no member is made. */
    @Test
    fun aMistypedPasswordConfirmationIsRefused() {
        val activity = openForm()
        activity.fill("D123456781", passwordConfirm = "abc12354")
        val confirmError = activity.findViewById<TextInputLayout>(R.id.passwordConfirmError)!!
        MainTestSupport.waitFor("the refusal") { confirmError.error != null }
        assertEquals("兩次輸入的密碼不一致", confirmError.error.toString())
        assertNull(StubServer.area(MemberRoutes::class.java).byIdno("D123456781"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
