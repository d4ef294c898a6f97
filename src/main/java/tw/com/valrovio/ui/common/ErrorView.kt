/*
 * Shows an error panel with a title, a message, an image and a refresh button. setErrorMode fills
 * these from string and mipmap resources according to the mode, and setListener registers the
 * callback that the button triggers. By default the button hides the panel and calls reLoad only
 * when the network check passes. FAIL_AND_BACK replaces that handler with one that always hides
 * the panel and calls reLoad.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewErrorBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.util.Validation.CommonValidate

class ErrorView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface ErrorViewListener {
        fun reLoad()
    }

    /**
     * Stays null until setListener is called. Because of the safe call, a click before then still
     * hides the view but notifies nobody.
     */
    private var listener: ErrorViewListener? = null

    private val errorBinding:  CustomViewErrorBinding =
        CustomViewErrorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        errorBinding.refresh.setOnClickListener {
            // When the check fails, the click does nothing: the panel stays visible and reLoad is
            // not called.
            if (CommonValidate().isNetworkAvailable(context)) {
                // gone() is called before reLoad, so a listener that wants the panel shown again
                // must show it itself.
                this.gone()
                listener?.reLoad()
            }
        }
    }

    fun setBtnTitle(title: String) {
        errorBinding.refresh.text = title
    }

    fun setErrorMsg(errorMsg: String) {
        errorBinding.errorMsg.text = errorMsg
    }

    fun setErrorMode(mode: ErrorMode) {
        when(mode) {
            ErrorMode.NO_INTERNET -> {
                errorBinding.errorTitle.text = context.getText(R.string.networkError_noInternet1)
                errorBinding.errorMsg.text = context.getText(R.string.networkError_noInternet2)
                errorBinding.errorImage.setImageResource(R.mipmap.no_internet)
            }
            ErrorMode.API_FAIL -> {
                errorBinding.errorTitle.text = context.getText(R.string.networkError_noApi1)
                errorBinding.errorMsg.text= context.getText(R.string.networkError_noApi2)
                errorBinding.errorImage.setImageResource(R.mipmap.error)
            }
            ErrorMode.FAIL_AND_BACK -> {
                errorBinding.errorTitle.text = context.getText(R.string.networkError_noApi1)
                errorBinding.errorMsg.text= context.getText(R.string.networkError_noApi2)
                errorBinding.refresh.text = context.getText(R.string.back_to_last_page)
                errorBinding.errorImage.setImageResource(R.mipmap.error)
                // This handler replaces the network-checking one from init. The other branches
                // never reinstall it, so after this mode has been set, later modes keep this
                // handler and the back button text.
                errorBinding.refresh.setOnClickListener{
                    // invisible() is used here, not the gone() of the default handler, so the
                    // panel keeps its space in the layout.
                    this.invisible()
                    listener?.reLoad()
                }
            }

        }

    }

    fun setListener(listener: ErrorViewListener) {
        this.listener = listener
    }
}
