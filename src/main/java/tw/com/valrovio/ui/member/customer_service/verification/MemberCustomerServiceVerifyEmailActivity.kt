/*
 * Screen where a user enters an email to verify access to a consult. The consult id arrives as an
 * intent extra. An embedded email view reports whether the format is valid, and that enables the
 * button. A click stores the email and sends a request to the presenter, which answers through the
 * contract callbacks. On success the preview message screen opens with the returned detail, and a
 * verification failure shows on the email field. API or network errors show an error view whose
 * reload repeats the check with the stored consult id and email. Touching anything other than an
 * input hides the keyboard.
 */
package tw.com.valrovio.ui.member.customer_service.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.api.request.member.MemberCustomerServiceVerifyEmailRequest
import tw.com.valrovio.api.response.member.ConsultLogDetail
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberCustomerServiceVerifyEmailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.member.customer_service.preview.MemberCustomerServicePreviewMessageActivity

class MemberCustomerServiceVerifyEmailActivity : BaseActivity(), MemberCustomerServiceVerifyEmailContract.View {

    companion object {

        /**
         * Key for the consult id extra. getIntent writes it and onCreate reads it.
         */
        private const val CONSULT_ID = "MemberCustomerServiceVerifyEmailActivity_consultId"

        fun getIntent(context: Context, consultId: String): Intent {
            val intent = Intent(context, MemberCustomerServiceVerifyEmailActivity::class.java)
            intent.putExtra(CONSULT_ID, consultId)
            return intent
        }
    }

    private lateinit var presenter: MemberCustomerServiceVerifyEmailPresenter

    private lateinit var viewBinding: ActivityMemberCustomerServiceVerifyEmailBinding

    /**
     * Null when the extra is missing, in which case verifyEmail does nothing.
     */
    private var consultId: String? = null

    /**
     * Set only when the button is clicked. A reload before any click does nothing because this is
     * still null.
     */
    private var email: String? = null

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMemberCustomerServiceVerifyEmailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        consultId = intent.getStringExtra(CONSULT_ID)
        // Given lifecycleScope, so the presenter's request coroutine is cancelled when this
        // activity is destroyed.
        presenter = MemberCustomerServiceVerifyEmailPresenter(
            lifecycleScope = lifecycleScope,
            view = this
        )
        setViews()
    }

    /**
     * A retry reuses the last stored email, not what the field holds now.
     */
    override fun onReLoad() = verifyEmail()

    /**
     * Shows the error view in API-fail mode and makes it clickable. Its reload calls onReLoad,
     * which runs verification again.
     */
    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.apply {
            visibility = View.VISIBLE
            isClickable = true
            setErrorMode(ErrorMode.API_FAIL)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() = onReLoad()
            })
        }
    }

    override fun onNetWorkError() {
        viewBinding.errorView.apply {
            visibility = View.VISIBLE
            isClickable = true
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() = onReLoad()
            })
        }
    }
    //endregion

    //region Verification results
    override fun onVerifyEmailSuccess(consultLogDetail: ConsultLogDetail) {
        // Opens the preview screen on top. This screen stays in the back stack.
        startActivity(
            MemberCustomerServicePreviewMessageActivity.getIntent(context(), consultLogDetail)
        )
    }

    /**
     * Shows the server's message on the email field. The button's state is left as it is.
     */
    override fun onVerifyEmailFailure(errorMessage: String) {
        viewBinding.verifyEmailCustomView.setError(errorMessage)
    }

    override fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    override fun hideProgressBar() {
        viewBinding.progressBar.gone()
    }
    //endregion

    //region Views
    private fun setViews() {
        viewBinding.bar.setOnNavigationClickListener { finish() }
        viewBinding.verifyEmailCustomView.setListener(
            l = object : MemberCustomerServiceVerifyEmailView.MemberCustomerServiceVerifyEmailListener {
                // Enables or disables the button from the format check. The click listener is set
                // again on each report and reads the field's email at click time.
                override fun onEmailFormatVerified(isValidEmailFormat: Boolean) {
                    viewBinding.verifyEmailButton.apply {
                        isEnabled = isValidEmailFormat
                        setOnCantQuicklyClickListener {
                            email = viewBinding.verifyEmailCustomView.email
                            verifyEmail()
                        }
                    }
                }
            })
        // Runs after the views are set up and walks the whole tree from the root.
        setHideKeyboardOnTouch(
            context = context(),
            view = viewBinding.root
        )
    }
    //endregion

    //region Verify email
    private fun verifyEmail() {
        // If either value is missing, this returns silently without showing the progress bar.
        val consultId = this.consultId ?: return
        val email = this.email ?: return
        presenter.verifyEmail(
            request = getVerificationRequest(
                consultId = consultId,
                email = email
            )
        )
    }

    private fun getVerificationRequest(
        consultId: String,
        email: String
    ): MemberCustomerServiceVerifyEmailRequest {
        return MemberCustomerServiceVerifyEmailRequest(
            consultId = consultId,
            email = email
        )
    }
    //endregion

    //region Keyboards
    private fun setHideKeyboardOnTouch(context: Context, view: View) {
        // Inputs are skipped so that tapping one still focuses it. Every other view moves focus to
        // the root, hides the keyboard and returns false, so the touch still reaches the view's
        // own handling.
        if (view !is EditText) {
            view.setOnTouchListener { v, _ ->
                viewBinding.root.requestFocus()
                hideKeyboard(v)
                false
            }
        }

        // Recursion reaches every descendant present when this is called. Views added later get no
        // listener.
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                val innerView = view.getChildAt(index)
                setHideKeyboardOnTouch(context, innerView)
            }
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    //endregion
}
