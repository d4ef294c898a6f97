/*
 * Kotlin extension functions for Android views and text fields, plus two collection helpers. Click
 * and touch helpers wrap the platform listeners to throttle repeated taps or to send an analytics
 * event through FirebaseAnalyticManager before running the caller's code. EditText and TextView
 * helpers reformat input or text in place: date slashes, bulleted hanging indents, HTML, and
 * tinted compound drawables. expandTouchArea keeps a padded hit rectangle for a child registered
 * in a TouchDelegateGroup on its parent. It refreshes that rectangle on every global layout and
 * removes it when the view is detached.
 */
package tw.com.valrovio.extension

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.text.style.LeadingMarginSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat

import com.google.android.material.textfield.TextInputLayout

import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.util.TouchDelegateGroup

/**
 * 增加 OnClickListener 設置點擊限制時間為1秒
 * @param runnable 點擊後執行的動作
 * */
fun View.setOnCantQuicklyClickListener(runnable: () -> Unit){
    // Clickability is turned off before runnable runs, so taps during the callback and the
    // following second are ignored; postDelayed on the view turns it back on.
    setOnClickListener {
        this.isClickable = false
        runnable()
        postDelayed({
            this.isClickable = true
        }, 1000L)
    }
}

/**
 * 增加 OnClickListener 設置點擊限制時間為 delayTime 毫秒
 * @param runnable 點擊後執行的動作
 * */
fun View.setDelayClickListener(delayTime: Long, runnable: () -> Unit){
    // Works like setOnCantQuicklyClickListener, but the lock lasts delayTime milliseconds. With 0
    // the view becomes clickable again on the next message-loop turn.
    setOnClickListener {
        this.isClickable = false
        runnable()
        postDelayed({
            this.isClickable = true
        }, delayTime)
    }
}

/**
 * 增加 OnClickListener 並記錄 Firebase Analytic 事件
 * CheckBox 只在勾選時記錄，CheckedTextView 只在未勾選時記錄
 * @param event 觸發點擊事件後需要 Log 的 OtherEvent 事件
 * @param runnable View裡面已帶入view 可直接使用
 * */
fun View.setOnClickListener(event: OtherEvent, runnable: (View) -> Unit){
    setOnClickListener {
        // isChecked is read after the platform has toggled a CheckBox, so a tap that checks it
        // logs and a tap that unchecks it does not. CheckedTextView does not toggle itself, so
        // !isChecked logs while it is still unchecked.
        val isLog = when (this) {
            is CheckBox -> isChecked
            is CheckedTextView -> !isChecked
            else -> true
        }
        if(isLog) {
            FirebaseAnalyticManager.setLogEvent(context, Bundle(), event)
        }
        runnable(this)
    }
}

/**
 * 設置 Touch Listener 記錄 Firebase Analytic 事件
 * @param event OtherEvent 值
 * @param isFinished 是否消費此觸控事件
 * */
fun View.setTouchLogEventListener(event: OtherEvent, isFinished: Boolean = false){
    // Only ACTION_UP is logged, so one gesture gives one event. If isFinished is true, the touch
    // is consumed and the view's own click handling never runs.
    setOnTouchListener { _, event_ ->
        val action = event_.action
        if(action == MotionEvent.ACTION_UP){
            FirebaseAnalyticManager.setLogEvent(context, Bundle(), event)
        }
        isFinished
    }
}

/**
 * 設置 Touch Listener 記錄 Firebase Analytic 事件
 * @param event OtherEvent 值
 * @param isFinished 是否消費此觸控事件
 * @param runnable 帶入 View 與 MotionEvent
 * */
fun View.setOnTouchListener(event: OtherEvent, isFinished: Boolean = false, runnable : (View, MotionEvent) -> Unit){
    // The event is logged before runnable runs, and runnable receives every MotionEvent, not just
    // ACTION_UP.
    setOnTouchListener { _ , event_ ->
        val action = event_.action
        if(action == MotionEvent.ACTION_UP){
            FirebaseAnalyticManager.setLogEvent(context, Bundle(), event)
        }
        runnable(this, event_)
        isFinished
    }
}

/**
 *      Show.
 * */
fun View.show(){
    visibility = View.VISIBLE
}

/**
 *      Gone.
 * */
fun View.gone() {
    visibility = View.GONE
}

/**
 *      setIsShow.
 * */
fun View.setIsShow(isShow: Boolean){
    visibility = if(isShow) View.VISIBLE else View.GONE
}

/**
 *      EditText all cap utils.
 * */
fun EditText.toUpperCase(){
    // Replaces any existing filters (for example a length limit) with AllCaps alone.
    filters = arrayOf(InputFilter.AllCaps())
}

/**
 *      Invisible
 * */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 *      切換 EditText transformationMethod 時保留游標位置
 * */
fun EditText.setTransformationMethodSafely(method: TransformationMethod?) {
    // Setting a transformation method resets the selection, so the old cursor range is captured
    // first and restored afterwards.
    if(transformationMethod != method){
        val startSelection: Int = selectionStart
        val endSelection: Int = selectionEnd

        transformationMethod = method

        // coerceIn clamps the saved positions to 0..text.length, so setSelection gets no
        // out-of-range index.
        setSelection(startSelection.coerceIn(0..text.length), endSelection.coerceIn(0..text.length))
    }
}

/**
 *      EditText Clear
 * */
fun EditText.clear(){
    setText("")
}

/**
 *      EditText Enable Date input formater
 *      example 2020/07/26 ,2020/07 , 2020 in input
 * */
fun EditText.enableDateInputFormater(){
    this.addTextChangedListener(object : TextWatcher{
        override fun afterTextChanged(p0: Editable?) {

        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        private fun addSlash(text: CharSequence, oldCursorIndex: Int){
            // Appends "/" to the whole text, not at the cursor. setText triggers onTextChanged
            // again, but that call returns early because the last character is now '/'.
            val str = text.toString() + "/"
            setText(str)
            // If the cursor was at the end it moves past the new slash; otherwise it stays where
            // it was.
            if(oldCursorIndex == text.length){
                setSelection(str.length)
            }else{
                setSelection(oldCursorIndex)
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if(s.isNullOrEmpty())return
            //刪除字元時不補 "/"
            if(before > 0 && count >= 0)return
            if(s.last() == '/')return
            // Example: typing "2020" (length 4, no slash) gives "2020/"; typing up to "2020/07"
            // (length 7, exactly one slash) gives "2020/07/". No other length adds a slash.
            when(s.length){
                4 -> {
                    //2020 add "/" to input
                    if(! s.contains('/')){
                        addSlash(s, selectionStart)
                    }
                }
                7 -> {
                    //2020/07 add "/" to input
                    var count = 0
                    for(i in s.indices){
                        if(s[i]=='/')count ++
                    }
                    if(count == 1){
                        addSlash(s, selectionStart)
                    }
                }
                else -> return
            }
        }
    })
}

/**
 *      EditText Request Not Intercept Touch Event.
 * */
fun EditText.requestInterceptTouchEvent(){
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The parent is only blocked from intercepting when the field can scroll, so a
                // scrolling container still scrolls over a short field.
                if (canScrollVertically(1) || canScrollVertically(-1)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false lets the EditText handle the touch itself (focus, cursor, scroll).
        false
    }
}

/**
 *      TextView set Indentation Text
 * */
fun TextView.setIndentionTextWithDot(textList: List<String>){
    val dateLabelText = StringBuilder()
    for((index, text)in textList.withIndex()){
        // Example: ["a", "b"] becomes " • a\n • b". Each newline starts a new paragraph.
        dateLabelText.append(" \u2022 $text")
        if(index != textList.lastIndex){
            dateLabelText.append("\n")
        }
    }
    val span = SpannableString(dateLabelText.toString())
    // LeadingMarginSpan indents only the wrapped lines of each paragraph by 11.dp; the bullet line
    // keeps a margin of 0, which gives a hanging indent.
    span.setSpan(LeadingMarginSpan.Standard(0, 11.dp), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = span
}

/**
 *      TextView set Indentation Text
 * */
fun TextView.setIndentionTextWithDot(text: String){
    // Same hanging indent for a single item, with 10.dp on the wrapped lines.
    val span = SpannableString(" \u2022 $text")
    span.setSpan(LeadingMarginSpan.Standard(0, 10.dp), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = span
}

/**
 *      依排版後的每一行，非 "•" 開頭的行補上縮排
 * */
@Suppress("SpellCheckingInspection")
fun TextView.setIndentionText(source: String){
    text = source
    // str is read once, before any layout, and line offsets from the layout are used to index into
    // it.
    val str = text.toString()
    var value = ""
    // Line breaks are only known after layout. If there is none yet, the work waits for the next
    // layout pass.
    if(!isLaidOut || isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so the relayout caused by text = value does
                // not reformat the text again.
                v?.removeOnLayoutChangeListener(this)
                for (i in 0 until layout.lineCount) {
                    val lineStart = layout.getLineStart(i)
                    val lineEnd = layout.getLineEnd(i)
                    // Empty lines are skipped, so substring never reads past the end of the line.
                    if (lineStart == lineEnd) continue
                    val dot = str.substring(lineStart, lineStart + 1)
                    // Example: "• abc def" wrapping as "• abc " and "def" becomes "• abc \n
                    // def\n". Wrapped lines get two spaces, and each visual line becomes its own
                    // paragraph.
                    if(dot != "•"){
                        value += "  "
                    }
                    val result = str.substring(lineStart, lineEnd)
                    value += result
                    if (! result.contains("\n")) {
                        value += "\n"
                    }
                }
                text = value
            }
        })
    }else{
        for (i in 0 until layout.lineCount) {
            val lineStart = layout.getLineStart(i)
            val lineEnd = layout.getLineEnd(i)
            if (lineStart == lineEnd) continue
            val dot = str.substring(lineStart, lineStart + 1)
            if(dot != "•"){
                value += "  "
            }
            val result = str.substring(lineStart, lineEnd)
            value += result
            if (! result.contains("\n")) {
                value += "\n"
            }
        }
        text = value
    }
}

/**
 * Clear text
 * */
fun TextView.clear(){
    text = ""
}

/**
 * Set text or INVISIBLE
 * */
fun TextView.setTextOrInvisible(text: String?) {
    // Inside run, this is the Boolean result; setText(text) uses the parameter, not the current
    // text.
    text.isNullOrEmpty().run {
        if(this){
            visibility = View.INVISIBLE
        } else{
            visibility = View.VISIBLE
            setText(text)
        }
    }
}

/**
 * Set text or GONE
 * */
fun TextView.setTextOrGone(text: String?) {
    text.isNullOrEmpty().run {
        if(this){
            // GONE frees the space, while setTextOrInvisible keeps it; the old text is left in
            // place when hidden.
            visibility = View.GONE
        } else{
            visibility = View.VISIBLE
            setText(text)
        }
    }
}

/**
 *      將html格式的字串轉為HTML可以顯示的文字格式
 * */
fun TextView.setHtml(text: String) = setText(
    HtmlCompat.fromHtml(
        text,
        HtmlCompat.FROM_HTML_MODE_COMPACT
    ), TextView.BufferType.SPANNABLE
)

/**
 * check null and empty for Collection
 * */
fun <T> Collection<T>?.isNotNullAndNotEmpty() = !(this == null || isEmpty())

/**
 * check null and empty for Collection and remove last
 * */
fun <T> MutableList<T>?.removeLast(){
    // Does nothing on null or empty, where removeAt(size - 1) would otherwise get -1.
    if(!(this == null || size == 0)){
        removeAt(size - 1)
    }
}

/**
 * 取的 Tag 可直接使用 <T> 當作型別使用 type 發現無法直接 get
 * 舉例： var test = view.getTagOfType<T>()
 * */
inline fun <reified T> View.getTagOfType(): T? = tag as? T

/**
 * 點擊空間擴大
 */
@Suppress("DEPRECATION", "SameParameterValue")
fun View.expandTouchArea(padding: Int) = expandTouchArea(
    padding,
    padding,
    padding,
    padding
)

/**
 * 自定義上下左右各自擴大的點擊範圍
 */
fun View.expandTouchArea(top: Int, bottom: Int, left: Int, right: Int) {
    // Posted so that parent and hit rectangle are read after the view has been attached and laid
    // out.
    post {
        val parent = parent as? ViewGroup ?: return@post
        // All expanded children of one parent share the single TouchDelegateGroup set on that
        // parent.
        val touchDelegateGroup = parent.getTouchDelegateGroup()
        if (isShown) {
            val touchRect = Rect()
            getHitRect(touchRect)
            touchRect.addPadding(top, bottom, left, right)
            touchDelegateGroup.addOrUpdateDelegate(touchRect, this)
        }

        // Runs on every global layout, so the padded rectangle follows moves and size changes, and
        // is dropped while the view is not shown.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            if (isShown) {
                val touchRect = Rect()
                getHitRect(touchRect)
                touchRect.addPadding(top, bottom, left, right)
                touchDelegateGroup.addOrUpdateDelegate(touchRect, this)
            } else {
                touchDelegateGroup.removeDelegate(this)
            }
        }

        viewTreeObserver.addOnGlobalLayoutListener(listener)

        addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }
                // On detach the delegate, the layout listener and this listener itself are all
                // removed.
                override fun onViewDetachedFromWindow(v: View) {
                    touchDelegateGroup.removeDelegate(this@expandTouchArea)
                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    removeOnAttachStateChangeListener(this)
                }
            }
        )
    }
}

private fun View.getTouchDelegateGroup(): TouchDelegateGroup {
    // Creates the group once per parent. The cast assumes the parent has no other kind of
    // TouchDelegate set.
    if (touchDelegate == null) {
        touchDelegate = TouchDelegateGroup(context)
    }
    return touchDelegate as TouchDelegateGroup
}

/**
 * Grows the rectangle outward on each side. Example: hit rect (left 10, top 20, right 50, bottom
 * 60) with padding 5 becomes (5, 15, 55, 65).
 */
private fun Rect.addPadding(topPadding: Int, bottomPadding: Int, leftPadding: Int, rightPadding: Int){
    top -= topPadding
    bottom += bottomPadding
    left -= leftPadding
    right += rightPadding
}

/**
 * 提供 Drawable End Start Top Bottom Icon 染色
 */
fun TextView.setCompoundDrawableTint(@ColorRes colorResId: Int) {
    val color = ContextCompat.getColor(context, colorResId)
    // The array is ordered start, top, end, bottom; null slots stay null.
    val drawable =
        compoundDrawablesRelative

    drawable.forEachIndexed { index, drawableCompat ->
        if (drawableCompat != null) {
            // mutate() gives the wrapped drawable its own state, so the tint does not reach other
            // users of the same drawable resource.
            val wrappedDrawable = DrawableCompat.wrap(drawableCompat).mutate()
            DrawableCompat.setTint(wrappedDrawable, color)
            drawable[index] = wrappedDrawable
        }
    }

    // The non-intrinsic setter keeps the drawables' current bounds.
    setCompoundDrawablesRelative(
        drawable[0],
        drawable[1],
        drawable[2],
        drawable[3]
    )
}

/**
 * 提供 showError
 */
fun TextInputLayout.showError(message: String){
    // Error display is enabled before the message is set.
    isErrorEnabled = true
    error = message
}

/**
 * 提供 clearError
 */
fun TextInputLayout.clearError(){
    // The message is cleared before error display is turned off.
    error = null
    isErrorEnabled = false
}
