/*
 * Displays an introduction screen built from one HsrIntroduceResponse. onCreate sets up the
 * binding and presenter, then requests data for the source string taken from the launch intent.
 * The activity implements the View callbacks for progress, data and failures.
 * onBindHsrIntroduceData fills three sections: the product summary with its purchase button, an
 * expandable question-and-answer list, and the terms text. Both error callbacks show the error
 * view, whose reload re-requests with the intent's source, and button clicks come back through
 * onAddOnButtonClick.
 */
package tw.com.valrovio.ui.hsr.introduce

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hsr.HsrIntroduce
import tw.com.valrovio.api.response.hsr.HsrIntroduceResponse
import tw.com.valrovio.api.response.hsr.LinkData
import tw.com.valrovio.api.response.hsr.QuestionAndAnswer
import tw.com.valrovio.api.response.hsr.Terms
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHsrIntroduceBinding
import tw.com.valrovio.databinding.ItemExpandListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.hsr.search.HsrSearchActivity
import tw.com.valrovio.util.Navigator

/**
 * Serves both as the contract view and as the label button's listener, so purchase-button clicks
 * arrive at onAddOnButtonClick.
 */
class HsrIntroduceActivity : BaseActivity(), HsrIntroduceContract.View,
    LabelAfterTextButton.HsrIntroduceLabelBtnListener {

    private lateinit var binding: ActivityHsrIntroduceBinding
    private lateinit var presenter: HsrIntroducePresenter
    /**
     * Read once in onCreate and passed to the search screen when the button carries no link data.
     */
    private lateinit var source: String

    companion object {
        private const val SOURCE = "source_hsrInitInfoActivity"

        /**
         * The extra put here is what onCreate and onReLoad read back under the same key.
         */
        fun getIntent(context: Context, source: String): Intent {
            return Intent(context, HsrIntroduceActivity::class.java).apply {
                putExtra(SOURCE, source)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHsrIntroduceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter must exist before the request on the last line of onCreate, and it is
        // given this activity's lifecycleScope.
        presenter = HsrIntroducePresenter(lifecycleScope, this)
        binding.toolbar.setOnNavigationClickListener { finish() }
        source = intent.getStringExtra(SOURCE).toString()
        presenter.getHsrIntroduceData(source)
    }

    /**
     * Binds the product section first, then questions and answers, then terms, all from the same
     * hsrIntroduce object.
     */
    override fun onBindHsrIntroduceData(response: HsrIntroduceResponse) {
        setMainOrder(response.hsrIntroduce)
        setQuestionAndAnswerLayout(response.hsrIntroduce.questionAndAnswer)
        setTermsText(response.hsrIntroduce.terms)
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun dismissProgressBar() {
        binding.progressBar.invisible()
    }

    override fun onApiFail(alertMsg: String) {
        binding.errorView.show()
        // An empty click listener makes the error view clickable, so taps on it are consumed
        // instead of reaching the views underneath.
        binding.errorView.setOnClickListener {}
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    /**
     * Reads the source from the intent again rather than from the field, then repeats the initial
     * request.
     */
    override fun onReLoad() {
        val source = intent.getStringExtra(SOURCE)
        presenter.getHsrIntroduceData(source!!)
    }

    override fun onNetWorkError() {
        binding.errorView.show()
        binding.errorView.setOnClickListener {}
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        dismissProgressBar()
    }

    override fun onAddOnButtonClick(linkData: LinkData?) {
        // A null linkData opens the search screen with this screen's source; otherwise Navigator
        // builds the target from linkType, with a null linkValue passed as an empty string.
        if (linkData == null) {
            startActivity(HsrSearchActivity.getIntent(this, source))
        } else {
            linkData.run {
                startActivity(Navigator.getIntent(this@HsrIntroduceActivity, linkType, linkValue.orEmpty()))
            }
        }
    }

    private fun setMainOrder(hsrIntroduce: HsrIntroduce) {
        Glide.with(this).load(hsrIntroduce.productInfo.linkIcon).into(binding.hotelIcon)
        with(binding) {
            // The summary shows only when both title and content are non-empty; if either is
            // empty, the whole layout is removed from layout.
            if (hsrIntroduce.productInfo.productContent.isNotEmpty() && hsrIntroduce.productInfo.productTitle.isNotEmpty()) {
                orderHotelLayout.show()
                orderHotelName.text = hsrIntroduce.productInfo.productTitle
                departureDate.text = hsrIntroduce.productInfo.productContent
            } else {
                orderHotelLayout.gone()
            }
            labelBtn.apply {
                setBtnTitle(getString(R.string.go_to_buy_hsr))
                setListener(this@HsrIntroduceActivity)
                setOrderBtn(hsrIntroduce)
            }
        }
    }

    private fun setTermsText(terms: Terms) {
        with(binding){
            when {
                // Both title and content must be non-null and non-empty; otherwise both views are
                // hidden together.
                terms.termsTitle.isNotNullAndNotEmpty() && terms.termsContent.isNotNullAndNotEmpty() -> {
                    termsTitle.show()
                    termsTitle.text = terms.termsTitle
                    termsContent.show()
                    // Strips that exact inline color attribute from the HTML before rendering, so
                    // any other spelling of it stays in the text.
                    termsContent.setHtml(terms.termsContent.replace(" color='#6e6e6e'", ""))
                }
                else -> {
                    termsTitle.gone()
                    termsContent.gone()
                }
            }
        }
    }

    private fun setQuestionAndAnswerLayout(questionAndAnswer: QuestionAndAnswer?) {
        // With no question-and-answer data at all, the section keeps whatever state the layout
        // defines.
        questionAndAnswer ?: return
        with(binding) {
            if (questionAndAnswer.questionAndAnswerTitle.isNotNullAndNotEmpty()) {
                questionAndAnswerTitle.text = questionAndAnswer.questionAndAnswerTitle
                questionAndAnswerTitleLayout.show()
            } else {
                questionAndAnswerTitleLayout.gone()
            }

            // Clears earlier items so a second bind, for example after a reload, does not append
            // duplicates.
            questionAndAnswerContentLayout.removeAllViews()
            if (questionAndAnswer.questionAndAnswerDetailList.isNotNullAndNotEmpty()) {
                questionAndAnswer.questionAndAnswerDetailList!!.forEach { questionAndAnswerDetail ->
                    val itemBinding = ItemExpandListBinding.bind(
                        View.inflate(this@HsrIntroduceActivity, R.layout.item_expand_list, null)
                    )
                    itemBinding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                    itemBinding.questionTitle.text = questionAndAnswerDetail.question
                    itemBinding.answerContent.text = questionAndAnswerDetail.answer
                    itemBinding.expandOrNot.setImageResource(R.drawable.vc_expand_more)
                    // Each item keeps its own expanded flag, captured by its click listener, and
                    // starts collapsed with the answer hidden.
                    var expand = false
                    itemBinding.clickLayout.setOnClickListener {
                        if (expand) {
                            itemBinding.expandOrNot.animate().rotation(0F)
                            itemBinding.answerContent.gone()
                        } else {
                            itemBinding.expandOrNot.animate().rotation(180F)
                            itemBinding.answerContent.show()
                        }
                        // Enables change animations on the outer layout as well, so siblings move
                        // smoothly when this item's height changes.
                        linearLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                        expand = !expand
                    }
                    binding.questionAndAnswerContentLayout.addView(itemBinding.root)
                }
            } else {
                // Hides only the item container; the title layout was already handled above.
                questionAndAnswerContentLayout.gone()
            }
        }
    }

}
