/*
 * Shows a vertical list of radio-style rows for a redeem mode, one row per SelectType. Every
 * constructor inflates the layout and fills selectTypeList with SPLIT then FIRST, but rows are
 * only built when initData is called. Tapping a row turns every row's radio image off, turns that
 * row's image on and reports its type to the listener. setListener must be called before a tap for
 * the choice to be delivered.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewColaCoinsSelectBinding
import tw.com.valrovio.databinding.CustomViewColaCoinsSelectItemBinding
import tw.com.valrovio.extension.gone

class ColaCoinsSelectCustomView : LinearLayout {
    /**
     * Assigned in every constructor, so it needs no initializer.
     */
    private var v: CustomViewColaCoinsSelectBinding

    constructor(context: Context) : super(context) {
        v = CustomViewColaCoinsSelectBinding.bind(
            View.inflate(
                getContext(),
                R.layout.custom_view_cola_coins_select,
                this
            )
        )
        initSelectType()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        v = CustomViewColaCoinsSelectBinding.bind(
            View.inflate(
                getContext(),
                R.layout.custom_view_cola_coins_select,
                this
            )
        )
        initSelectType()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        v = CustomViewColaCoinsSelectBinding.bind(
            View.inflate(
                getContext(),
                R.layout.custom_view_cola_coins_select,
                this
            )
        )
        initSelectType()
    }

    private var listener: ColaCoinsSelectListener? = null
    /**
     * With no primary constructor, these initializers run before each secondary constructor's
     * body, so the list exists when initSelectType fills it.
     */
    private val selectTypeList = mutableListOf<SelectType>()
    private val selectViews = mutableListOf<CustomViewColaCoinsSelectItemBinding>()

    /**
     * Rebuilds the rows from selectTypeList each time it is called.
     */
    fun initData() {
        initRootLayout()
        addSelectItem(selectTypeList)
    }

    fun setListener(listener: ColaCoinsSelectListener) {
        this.listener = listener
    }

    fun resetSelectMode() {
        // Only resets images; the listener is not notified.
        selectViews.forEach { it.selectImage.setImageResource(R.mipmap.order_radio_off) }
    }

    interface ColaCoinsSelectListener {
        fun onColaCoinsSelectItemClick(selectType: SelectType)
    }

    private fun initRootLayout() {
        v.rootLayout.also {
            it.orientation = VERTICAL
            it.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initSelectType() {
        selectTypeList.clear()
        selectTypeList.add(SelectType.SPLIT)
        selectTypeList.add(SelectType.FIRST)
    }

    private fun addSelectItem(selectTypeList: List<SelectType>) {
        // Removes earlier rows before inflating new ones.
        v.rootLayout.removeAllViews()
        selectTypeList.forEach { selectType ->
            CustomViewColaCoinsSelectItemBinding.inflate(LayoutInflater.from(context), this, false)
                .let {
                    when (selectType) {
                        SelectType.SPLIT -> {
                            it.selectTitle.text = context.getString(R.string.cola_coins_redeem_mode_divide)
                            it.remark.also { textView ->
                                textView.text = context.getString(R.string.cola_coins_redeem_mode_remark)
                                textView.visibility = VISIBLE
                            }
                            // The separator is hidden only on the SPLIT row; FIRST keeps whatever
                            // its layout defines.
                            it.separateLine.gone()
                        }
                        SelectType.FIRST -> {
                            it.selectTitle.text = context.getString(R.string.cola_coins_redeem_mode_all_for_one2)
                            it.remark.also { textView ->
                                textView.text = ""
                                // The remark is emptied and gone on FIRST, so the row shows only
                                // its title.
                                textView.visibility = GONE
                            }
                        }
                        else -> throw Exception("selectType error")
                    }
                    // Each click handler captures its own row binding and type.
                    it.selectLayout.setOnClickListener { _ ->
                        resetSelectMode()
                        it.selectImage.setImageResource(R.mipmap.order_radio_on)
                        // Runs after the images update; with no listener, a tap only changes the
                        // images.
                        listener?.onColaCoinsSelectItemClick(selectType)
                    }
                    selectViews.add(it)
                    v.rootLayout.addView(it.root)
                }
        }
    }
}
