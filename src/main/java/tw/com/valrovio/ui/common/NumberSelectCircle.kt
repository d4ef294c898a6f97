/*
 * A counter view with plus and minus click areas that inflates its own layout and reports every
 * change through a listener. setListener must run before any press, because each click handler
 * calls the listener directly. setMaxNumber wires both buttons, and setMark sets the tag passed
 * back with each new count. The plus side is either live or locked, and a locked press only shows
 * a limit toast.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewSelectNumberCircleBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show

class NumberSelectCircle : LinearLayout {
    private var itemMark = 0
    private var maxCount = 0
    private var number = 0
    /**
     * Being lateinit, any plus or minus press before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: NumberSelectCircleListener
    private lateinit var v: CustomViewSelectNumberCircleBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // Passing this as the root attaches the inflated layout to this view, so bind finds the
        // child views inside it.
        v = CustomViewSelectNumberCircleBinding.bind(
            View.inflate(context, R.layout.custom_view_select_number_circle, this)
        )
    }

    fun setTitle(title: String) {
        v.title.text = title
    }

    fun setTitleNote(titleNote: String) {
        v.titleNote.text = titleNote
    }

    fun setTitleNoteIsShow(isShow:Boolean) {
        v.titleNote.setIsShow(isShow)
    }

    fun setSeparationLineIsShow(isShow:Boolean) {
        if (isShow) {
            v.separationLine.show()
        } else {
            v.separationLine.invisible()
        }
    }

    /**
     * The mark is passed back in setNumberList, so one listener can tell several circles apart.
     */
    fun setMark(mark: Int) {
        itemMark = mark
    }

    fun setListener(listener: NumberSelectCircleListener) {
        this.listener = listener
    }

    fun getNumber(): Int {
        return number
    }

    /**
     * Only sets the value and text; the listener is not notified.
     */
    fun setNumber(ticketValue: Int) {
        number = ticketValue
        v.number.text = ticketValue.toString()
    }

    /**
     * Replaces the plus click handler, so the count cannot grow until unLockPlusButton or
     * setMaxNumber installs an incrementing handler again.
     */
    fun lockPlusButton() {
        v.add.setBackgroundResource(R.drawable.vc_thsr_search_plus_disabled)
        v.addClickLayout.setOnClickListener {
            Toast.makeText(
                context,
                context.getString(R.string.exceeded_selection_limit_1) + "\n" + context.getString(R.string.exceeded_selection_limit_2),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun unLockPlusButton() {
        v.add.setBackgroundResource(R.drawable.vc_thsr_search_plus)

        v.addClickLayout.setOnClickListener {
            // No upper bound is checked here; the count rises until the plus button is locked.
            number++
            v.number.text = number.toString()
            listener.onNumberChange()
            listener.setNumberList(itemMark, number)
        }
    }

    /**
     * Acts on the passed instance, not on this one, and changes only its minus button background.
     */
    fun setTheItemUnLock(it: NumberSelectCircle, unLockBackground: Int) {
        it.v.reduce.setBackgroundResource(unLockBackground)
    }

    fun setTheItemLock(it: NumberSelectCircle, lockBackground: Int) {
        it.v.reduce.setBackgroundResource(lockBackground)
    }

    fun setMaxNumber(paxCount: Int) {
        maxCount = paxCount
        // Zero or less locks plus; any positive value just installs the increment handler, so
        // after setMaxNumber(3) the count can still pass 3.
        if (maxCount > 0) {
            v.addClickLayout.setOnClickListener {
                number++
                v.number.text = number.toString()
                listener.onNumberChange()
                listener.setNumberList(itemMark, number)
            }
        } else {
            lockPlusButton()
        }

        v.reduceClickLayout.setOnClickListener {
            // From 1, one press gives 0; further presses do nothing and send no callback.
            if (number > 0) {
                number--
                v.number.text = number.toString()
                listener.onNumberChange()
                listener.setNumberList(itemMark, number)
            }
        }
    }

    /**
     * Each change calls onNumberChange first, then setNumberList with the new count.
     */
    interface NumberSelectCircleListener {
        fun onNumberChange()
        fun setNumberList(itemMark: Int, number: Int)
    }
}
