/*
 * Shows a promo title and body in a bottom sheet that either the toolbar navigation or the bottom
 * button dismisses. The caller sets title and content with setTitle and setContent before the
 * sheet is shown. onSaveInstanceState writes them to the bundle, onCreate reads them back when the
 * fragment is recreated, and onViewCreated copies them into the views.
 */
package tw.com.valrovio.ui.member.promo.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewAvailablePromoDetailBottomSheetBinding

class AvailablePromoDetailBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * If title or content is still uninitialized when onViewCreated reads it, access throws, so
     * either the setters or the saved bundle must supply both.
     */
    private lateinit var title: String
    private lateinit var content: String
    private lateinit var v: CustomViewAvailablePromoDetailBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("title")?.let { title = it }
        savedInstanceState?.getString("content")?.let { content = it }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        v = CustomViewAvailablePromoDetailBottomSheetBinding.inflate(inflater)
        return v.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        v.title.text = title
        v.content.text = content
        v.bar.setOnNavigationClickListener {
            dismiss()
        }
        v.closeBottomBtn.setOnClickListener { dismiss() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because the setters may never have been called before the state is saved.
        if (::title.isInitialized) outState.putString("title", title)
        if (::content.isInitialized) outState.putString("content", content)
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setContent(content: String) {
        this.content = content
    }
}
