/*
 * Builds the option rows in onViewCreated from the values stored by setMpSelectList, one inflated
 * item per model appended to mpSelectLinear, and forwards a tapped row's fields to the listener. A
 * one-shot global layout listener then forces the surrounding sheet to the expanded state.
 */
package tw.com.valrovio.ui.mp.home

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.valrovio.R
import tw.com.valrovio.databinding.FragmentMpSelectBinding
import tw.com.valrovio.databinding.ItemMpSelectBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show

/**
 * Bottom sheet that lists options with the current choice ticked. setMpSelectList must be called
 * before the view is created, because onViewCreated reads its lateinit fields. A sheet the system
 * recreated has none of them, so it closes itself.
 */
class MpSelectBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Binding assigned in onCreateView and read in onViewCreated, so it is only valid between
     * those calls.
     */
    private lateinit var v: FragmentMpSelectBinding
    private lateinit var bottomSheetSelectModelList: List<MpBottomSheetSelectModel>
    private lateinit var title: String
    private lateinit var selectedId: String
    private lateinit var selectedType: String
    private lateinit var listener: MpSelectBottomSheetFragmentListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_mp_select, container, false)
        v = FragmentMpSelectBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only listener is checked, because setMpSelectList assigns all five fields together, so a
        // set listener means the others are set too.
        if (!::listener.isInitialized) {
            dismiss()
            return
        }
        // 版面完成後將 BottomSheet 完全展開
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so the sheet is expanded once, on the first layout
                // pass, and later relayouts do not force it open again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog by
                // default.
                val dialog = dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        // 填入標題與選項，已選擇的項目顯示勾選
        v.titleTextView.text = title
        // The container is emptied so that it ends up holding exactly one row per model, in list
        // order.
        v.mpSelectLinear.removeAllViews()
        bottomSheetSelectModelList.forEachIndexed { index, model ->
            val itemMpSelect = ItemMpSelectBinding.bind(View.inflate(context, R.layout.item_mp_select, null))
            itemMpSelect.name.text = model.name
            // In a one-item list the only row is also the last, so its divider is hidden too.
            if (index == bottomSheetSelectModelList.lastIndex) {
                // 將最後一個選項分隔線消失
                itemMpSelect.line.invisible()
            }
            // Both code and type must match; a model with the same code but another type stays
            // unticked, and every model that matches both is ticked.
            if (model.code == selectedId && model.type == selectedType) {
                // 當選擇與本身code與type相同時，將勾選顯示，並且文字顏色變化
                itemMpSelect.tick.show()
                itemMpSelect.name.setTypeface(null, Typeface.BOLD)
                itemMpSelect.name.setTextColor(Color.parseColor("#84329b"))
            }
            itemMpSelect.clickLayout.setOnClickListener {
                // The sheet does not dismiss itself here; closing after a pick is left to the
                // listener.
                listener.itemSelect(model.name, model.value, model.code, model.type)
            }
            v.mpSelectLinear.addView(itemMpSelect.root)
        }
    }

    /**
     * Stores references to the arguments; call it before the fragment's view is created.
     */
    fun setMpSelectList(
        bottomSheetSelectModelList: List<MpBottomSheetSelectModel>,
        selectedId: String,
        selectedType: String,
        title: String,
        listener: MpSelectBottomSheetFragmentListener
    ) {
        this.title = title
        this.bottomSheetSelectModelList = bottomSheetSelectModelList
        this.selectedType = selectedType
        this.selectedId = selectedId
        this.listener = listener
    }

    /**
     * Receives the name, value, code and type of the tapped model.
     */
    interface MpSelectBottomSheetFragmentListener {
        fun itemSelect(name: String, value: String, code: String, type: String)
    }
}
