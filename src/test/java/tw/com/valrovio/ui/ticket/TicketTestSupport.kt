package tw.com.valrovio.ui.ticket

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import stubs.server.StubServer
import tw.com.valrovio.storage.preference.PreferenceManager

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

    /** Views of type [T] under [v], in view order. */
    inline fun <reified T : View> find(v: View): List<T> = find(v, T::class.java)

    fun <T : View> find(v: View, type: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (type.isInstance(v)) out += type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type, out)
        return out
    }
}
