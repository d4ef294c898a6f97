package tw.com.valrovio.ui.ticket

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.MainTestSupport

/** What the ticket tests share: a logged-in member of the stand-in's seed and the shown texts. */
object TicketTestSupport {
    /** Member T0001 of the stand-in's ticket seed (one cart line, buyer data). */
    const val MEMBER = "T0001"

    fun login(memberNo: String = MEMBER) {
        PreferenceManager.login(memberNo, StubServer.issueMemberToken(memberNo), "guid-$memberNo")
    }

    /** Texts of the shown TextViews of the activity's window, in view order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /**
     * Robolectric's switch for spinners that tell their listener as a device does: when the window
     * lays out and only if the selection changed. Its default calls the listener on every
     * setSelection, so a listener that sets its spinner back to the first item (the member-traveller
     * pickers) calls itself without end. Set it before such a screen first lays out.
     */
    const val REAL_SPINNERS = "robolectric.useRealSpinnerSelection"

    /** Picks [position] of [spinner] on [activity]; the listener hears of it as the window lays out (see [REAL_SPINNERS]). */
    fun pick(activity: Activity, spinner: Spinner, position: Int) {
        spinner.setSelection(position)
        MainTestSupport.layOut(activity)
        ShadowLooper.idleMainLooper()
    }

    /** Views of type [T] under [v], in view order. */
    inline fun <reified T : View> find(v: View): List<T> = find(v, T::class.java)

    fun <T : View> find(v: View, type: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (type.isInstance(v)) out += type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type, out)
        return out
    }

    /** The screen [from] started for its result, built and laid out, worked by [use], its result handed back. */
    fun <T : Activity> result(from: Activity, screen: Class<T>, use: (T) -> Unit) {
        val request = shadowOf(from).nextStartedActivityForResult
        assertEquals(screen.name, request.intent.component?.className)
        val child = Robolectric.buildActivity(screen, request.intent).setup().get()
        MainTestSupport.layOut(child)
        use(child)
        MainTestSupport.waitFor("${screen.simpleName} to finish") { child.isFinishing }
        shadowOf(from).receiveResult(request.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }
}
