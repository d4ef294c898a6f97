package tw.com.valrovio.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import stubs.server.StubServer
import tw.com.valrovio.ui.common.calendar.CalendarAdapter

/**
 * What the start tests share: the real start (LaunchActivity's delay, then MainActivity), waiting
 * for the app's network work (OkHttp and Dispatchers.IO threads, results posted to the main
 * looper), and reading what the Compose main screen and the dialogs show.
 */
object MainTestSupport {

    /**
     * Starts the stand-in (once per JVM; this sandbox's copy answers) with its seed and defaults,
     * and hands Compose the work the end of the last test cut off (every screen test's @Before).
     */
    fun startServer() {
        StubServer.start()
        StubServer.reset()
        redeliverComposeWork()
    }

    /**
     * Compose runs effects and recompositions on AndroidUiDispatcher.Main, one per sandbox, which
     * posts one message and one frame callback for the work queued and none again until they have
     * run. Robolectric empties the main looper and the Choreographer between the tests of a class,
     * so work queued as a test ends (a reply, a state write from another thread) loses them and no
     * LaunchedEffect of the next test ever runs. Called before each test: posts the frame again.
     */
    private fun redeliverComposeWork() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        synchronized(field("lock")!!) {
            if (field("scheduledTrampolineDispatch") == true || field("scheduledFrameDispatch") == true) {
                dispatcher.choreographer.postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
            }
        }
    }

    /**
     * Launches LaunchActivity as the launcher does, lets its 500 ms pass and starts the activity it
     * asked for, which must be MainActivity.
     */
    fun launchToMain(): ActivityController<MainActivity> {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val next = shadowOf(launch.get()).nextStartedActivity
            ?: throw AssertionError("LaunchActivity started nothing")
        check(next.component?.className == MainActivity::class.java.name) {
            "LaunchActivity started ${next.component} instead of MainActivity"
        }
        check(launch.get().isFinishing) { "LaunchActivity did not finish" }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /**
     * The system keeps the activity's state and builds it anew, as after a turn (recreate would
     * wait on a frame that the paused Choreographer holds back).
     */
    fun <T : Activity> rebuild(controller: ActivityController<T>): T {
        val saved = Bundle()
        controller.pause().stop().saveInstanceState(saved).destroy()
        return Robolectric.buildActivity(controller.get().javaClass, controller.intent).setup(saved).get()
    }

    /** MainActivity's view model (the same instance the activity uses: same store, same factory). */
    fun viewModel(activity: MainActivity): MainViewModel =
        ViewModelProvider(activity)[MainViewModel::class.java]

    /** Runs the main looper until [done] holds, for at most [timeoutMs]. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Like [waitFor], but the looper's clock moves on [stepMs] each round, for screens that wait on delays. */
    fun waitWithClock(what: String, stepMs: Long = 100, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Text of every Compose node in the activity's window (unmerged tree, in order). */
    fun composeTexts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        forEachComposeRoot(activity.window.decorView) { collectTexts(it.semanticsOwner.unmergedRootSemanticsNode, out) }
        return out
    }

    /** Clicks the Compose node that has an OnClick action and shows [text] in its subtree. */
    fun clickComposeText(activity: Activity, text: String) {
        var clicked = false
        forEachComposeRoot(activity.window.decorView) { root ->
            if (!clicked) clicked = clickIn(root.semanticsOwner.unmergedRootSemanticsNode, text)
        }
        if (!clicked) throw AssertionError("no clickable '$text' on screen")
        ShadowLooper.idleMainLooper()
    }

    /** Texts of the TextViews under [view], for classic views (fragments, dialogs). */
    fun viewTexts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun visit(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is RootForTest) collectTexts(v.semanticsOwner.unmergedRootSemanticsNode, out)
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        visit(view)
        return out
    }

    fun dialogTexts(dialog: Dialog): List<String> = dialog.window?.decorView?.let { viewTexts(it) } ?: emptyList()

    /** The showing dialog that has [text] among its texts (others, such as an ad, may lie over it). */
    fun shownDialogWith(text: String): Dialog? =
        ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && dialogTexts(it).contains(text) }

    /** Robolectric draws no frames: measures and lays out each composition under [view] at its size, as its drawing would. */
    fun layoutCompose(view: View) = forEachComposeRoot(view) { root ->
        val v = root as View
        v.forceLayout()
        v.measure(
            View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY)
        )
        v.layout(v.left, v.top, v.right, v.bottom)
    }

    fun forEachComposeRoot(view: View, action: (RootForTest) -> Unit) {
        if (view is RootForTest) action(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) forEachComposeRoot(view.getChildAt(i), action)
    }

    private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collectTexts(it, out) }
    }

    private fun subtreeHasText(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.children.any { subtreeHasText(it, text) }

    private fun clickIn(node: SemanticsNode, text: String): Boolean {
        // Deepest clickable first, so a tab is clicked rather than a container around the bar.
        for (child in node.children) if (clickIn(child, text)) return true
        val onClick = node.config.getOrNull(SemanticsActions.OnClick) ?: return false
        if (!subtreeHasText(node, text)) return false
        onClick.action?.invoke()
        return true
    }

    /**
     * A finger on the shown text [text] under [root] (classic views), scrolled into sight as a user
     * would: the touch goes where the text lies, to the topmost view there that takes clicks, as a
     * window dispatches it, so a row's or button's click layout is reached only if the text lies
     * inside or over it.
     */
    fun tapText(root: View, text: String) {
        ShadowLooper.idleMainLooper() // the frame that lays out what was just shown
        val v: View = shownText(root, text) ?: throw AssertionError("no '$text' shown")
        check(v.width > 0 && v.height > 0) { "'$text' is shown with no size: nothing a finger can land on" }
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val target = touchTarget(v.rootView, at[0] + v.width / 2, at[1] + v.height / 2)
            ?: throw AssertionError("nothing takes a tap on '$text'")
        check(target.isEnabled) { "'$text' is in a disabled control: a tap does nothing" }
        target.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The view that a touch at window point ([x], [y]) reaches: the topmost child there first, then its parents. */
    private fun touchTarget(v: View, x: Int, y: Int): View? {
        if (v.visibility != View.VISIBLE) return null
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        if (v is ViewGroup) {
            val children = (0 until v.childCount).map { v.getChildAt(it) }.withIndex()
                .sortedWith(compareByDescending<IndexedValue<View>> { it.value.z }.thenByDescending { it.index })
            for (child in children) touchTarget(child.value, x, y)?.let { return it }
        }
        return v.takeIf { it.isClickable }
    }

    /** A finger on [view] (an icon or a row): it must be shown with a size on the laid-out screen, or no user could tap it. */
    fun tap(view: View) {
        ShadowLooper.idleMainLooper()
        check(view.isShown && view.width > 0 && view.height > 0) { "$view is not shown with a size: nothing a finger can land on" }
        check(view.isEnabled) { "$view is disabled: a tap does nothing" }
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Measures and lays out [activity]'s window at the screen's size, as a frame does, with the
     * Compose pass that the frame runs as it draws (it lays out the views Compose hosts, such as a tab's).
     */
    fun layOut(activity: Activity) = layOut(activity.window.decorView)

    /** The same for a dialog's window, such as a bottom sheet: Robolectric draws it no frame either. */
    fun layOut(dialog: Dialog) = layOut(dialog.window!!.decorView)

    private fun layOut(decor: View) {
        val metrics = decor.resources.displayMetrics
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        layoutCompose(decor)
    }

    /** The cell of [date] (yyyy/MM/dd) in a calendar's [days] list, scrolled into sight on its laid-out window. */
    fun calendarCell(days: RecyclerView, date: String): View {
        val position = (days.adapter as CalendarAdapter).getPositionWithDate(SimpleDateFormat("yyyy/MM/dd").parse(date)!!)
        days.scrollToPosition(position)
        layOut(days.rootView)
        return days.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * A finger on the laid-out screen dragging [dy] pixels (down if positive) in small slow steps
     * and lifting where it stopped, so a list scrolls by that much (or a pull at its top refreshes)
     * with no fling after it.
     */
    fun drag(activity: Activity, dy: Float) {
        layOut(activity)
        val root = activity.window.decorView
        val x = root.width / 2f
        val from = if (dy > 0) root.height / 4f else root.height * 3 / 4f
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int, y: Float) {
            val event = MotionEvent.obtain(downTime, downTime + step * 16L, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            ShadowLooper.idleMainLooper()
        }
        touch(MotionEvent.ACTION_DOWN, 0, from)
        for (step in 1..15) touch(MotionEvent.ACTION_MOVE, step, from + dy * step / 15)
        // Lifted well after the last move: the finger had stopped, so nothing flings on.
        touch(MotionEvent.ACTION_UP, 25, from + dy)
    }

    private fun shownText(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) shownText(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
