/*
 * Makes a Material bottom sheet open at full height and stay there: dragging is off, the collapsed
 * state is skipped, and before each show the sheet container is stretched to its parent's height
 * and set expanded.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FullScreenBottomSheetDialog : BottomSheetDialog {

    constructor(context: Context, theme: Int = 0) : super(context, theme) {
        behavior.isDraggable = false
        behavior.skipCollapsed = true
    }

    override fun show() {
        findViewById<FrameLayout>(R.id.design_bottom_sheet)?.layoutParams?.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        super.show()
    }
}
