/*
 * Quantity picker view that inflates a plus/minus layout and keeps a raw count in number, which it
 * displays divided by unitNumber. initButton stores the mode, limit and step, then setButton and
 * updateButton choose each button's drawable and click handler. Every later change to number runs
 * updateButton again. Add and reduce clicks step number by unitNumber and then call
 * onNumberChange, so setListener must be called before the first click. In LIMIT mode a locked add
 * button calls onNumberMaxLimit instead of changing the count.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewNumberSelectRoundSquareBinding
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show

/**
 * 數量選擇器
 * 有圓角正方形樣式的加號減號
 */
class NumberSelectRoundSquare : LinearLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    interface NumberSelectRoundSquareListener {
        fun onNumberChange()
        fun onNumberMaxLimit() {}
    }
    private lateinit var v: CustomViewNumberSelectRoundSquareBinding
    private lateinit var listener: NumberSelectRoundSquareListener
    /**
     * Compared against the raw number, not the displayed quotient, so it is in the same units as
     * number.
     */
    private var maxNumber: Int = 0
    private var mode: SelectMode = SelectMode.LIMIT
    var unitNumber: Int = 1
        private set
    /**
     * Holds the raw count, while the text shows count / unitNumber with integer division: number 6
     * with unitNumber 2 shows 3. unitNumber must be non-zero because the setter divides by it.
     */
    var number :Int = 0
        set(count) {
            field = count
            v.number.text = ((count / unitNumber).toString())
            updateButton()
        }
    /**
     * These hold drawable resource IDs for the gray locked and purple unlocked backgrounds. init
     * sets them and changeImageView can replace them.
     */
    private var lockAddView: Int? = null
    private var unLockAddView: Int? = null
    private var lockReduceView: Int? = null
    private var unLockReduceView: Int? = null

    private fun init(context: Context) {
        val view = inflate(context, R.layout.custom_view_number_select_round_square, this)
        v = CustomViewNumberSelectRoundSquareBinding.bind(view)
        lockAddView = R.drawable.vc_add_round_square_gray
        unLockAddView = R.drawable.vc_add_round_square_purple
        lockReduceView = R.drawable.vc_reduce_round_square_gray
        unLockReduceView = R.drawable.vc_reduce_round_square_purple
    }

    /**
     * Only stores the IDs, which take effect on the next lock or unlock call, so call this before
     * initButton to change the first render.
     */
    fun changeImageView(lockAddView: Int, unLockAddView: Int, lockReduceView: Int, unLockReduceView: Int) {
        this.lockAddView = lockAddView
        this.unLockAddView = unLockAddView
        this.lockReduceView = lockReduceView
        this.unLockReduceView = unLockReduceView
    }
    fun initButton(mode: SelectMode, maxNumber: Int, unitNumber: Int) {
        this.mode = mode
        this.maxNumber = maxNumber
        this.unitNumber = unitNumber
        setButton()
        updateButton()
    }
    fun unLockAddButton() {
        v.add.setBackgroundResource(unLockAddView!!)
        v.add.isClickable = true
        v.add.setOnClickListener {
            number += unitNumber
            v.number.text = (number / unitNumber).toString()
            updateButton()
            listener.onNumberChange()
        }
    }

    /**
     * Replaces the add handler so that a press calls onNumberMaxLimit and leaves number unchanged.
     */
    fun lockAddButton() {
        v.add.setBackgroundResource(lockAddView!!)
        v.add.setOnCantQuicklyClickListener {
            listener.onNumberMaxLimit()
        }
    }

    fun showUnitName(unitName: String) {
        v.unitName.show()
        v.unitName.text = unitName
    }
    fun setListener(listener: NumberSelectRoundSquareListener) {
        this.listener = listener
    }
    private fun setButton() {
        when (mode) {
            SelectMode.LIMIT -> {
                if (maxNumber > 0) {
                    unLockAddButton()
                } else {
                    lockAddButton()
                }
                unLockReduceButton()
            }
            SelectMode.UNLIMITED -> {
                unLockAddButton()
                unLockReduceButton()
            }
        }
    }

    private fun unLockReduceButton() {
        v.reduce.setBackgroundResource(unLockReduceView!!)
        v.reduce.setOnClickListener {
            number -= unitNumber
            v.number.text = (number / unitNumber).toString()
            updateButton()
            listener.onNumberChange()
        }
    }

    /**
     * In LIMIT mode the checks run in order and later ones override earlier ones. With unitNumber
     * 2 and maxNumber 6, number 4 unlocks both buttons. One more add makes number 6, which locks
     * add and keeps reduce unlocked. Number 0 locks reduce.
     */
    private fun updateButton() {
        when (mode) {
            SelectMode.LIMIT -> {
                if (maxNumber == 0) {
                    lockAddButton()
                }
                if (number == maxNumber && number != 0 && maxNumber != 0) {
                    lockAddButton()
                    unLockReduceButton()
                }
                if (number > 0) {
                    unLockReduceButton()
                }
                if (number < maxNumber) {
                    unLockAddButton()
                }
                if (number == 0) {
                    lockReduceButton()
                }
            }
            // UNLIMITED mode never locks add; only reduce locks, at zero.
            SelectMode.UNLIMITED -> {
                if (number == 0) {
                    lockReduceButton()
                }
                if (number > 0) {
                    unLockReduceButton()
                }
            }
        }
    }

    /**
     * The empty handler leaves the button clickable but makes a press do nothing.
     */
    private fun lockReduceButton() {
        v.reduce.setBackgroundResource(lockReduceView!!)
        v.reduce.setOnClickListener {  }
    }
}
