/*
 * Shows the member's e-paper subscriptions. On create, the screen shows a progress bar and asks
 * the presenter for data, and the presenter answers through the View callbacks. onBindEPaperData
 * rebuilds the list with one inflated item per e-paper, and each item holds a Compose Switch whose
 * changes reach presenter.updateEPaper through subscribe. Turning a switch on is sent at once,
 * while turning it off waits for a confirmation dialog. Failures show a toast and the error view,
 * whose reload shows progress and requests the data again.
 */
package tw.com.valrovio.ui.member.epaper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberEPaperUpdateRequest
import tw.com.valrovio.api.response.MemberEPaperResponse
import tw.com.valrovio.api.response.MemberEPaperUpdateResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberEpaperBinding
import tw.com.valrovio.databinding.ItemMemberEpaperBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.MemberEPaperRepository
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.WebViewActivity

class MemberEPaperActivity : BaseActivity(), MemberEPaperContract.View {

    private lateinit var binding: ActivityMemberEpaperBinding
    private val memberEPaperRepository =
        MemberEPaperRepository(NetworkService.memberEPaperApi)
    /**
     * The presenter receives this activity's lifecycleScope, which is cancelled when the activity
     * is destroyed.
     */
    private val presenter = MemberEPaperPresenter(lifecycleScope, this, memberEPaperRepository)

    companion object {
        // The intent carries no extras because the screen loads all of its data itself.
        fun getIntent(context: Context): Intent {
            return Intent(context, MemberEPaperActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberEpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bar.setOnNavigationClickListener { finish() }
        getEPaperData()
    }

    /**
     * Called for the first load and again after each reload, so the list is built from scratch
     * every time.
     */
    override fun onBindEPaperData(response: MemberEPaperResponse) {
        val listSize = response.ePaperList.size
        val eachMark = response.ePaperRemark
        // Without this, each reload would append a second copy of every item.
        binding.linearLayout.removeAllViews()
        response.ePaperList.forEachIndexed { index, it ->
            val eachBinding = ItemMemberEpaperBinding.inflate(layoutInflater)
            eachBinding.type.text = getString(R.string.cola_tour_add_type, it.ePaperType)
            eachBinding.introduction.text = it.ePaperIntroduce
            // Items with no latest e-paper hide their card, so there is nothing to tap. Otherwise
            // a tap opens the paper's URL in WebViewActivity, titled with its type.
            it.latestEPaper?.let { recentEPaper ->
                eachBinding.date.text =
                    getString(R.string.recent_e_paper_add_date, recentEPaper.ePaperDate)
                eachBinding.description.text = recentEPaper.ePaperDescription
                eachBinding.cardView.setOnClickListener { _ ->
                    startActivity(
                        WebViewActivity.getIntent(
                            context = context(),
                            url = recentEPaper.ePaperUrl,
                            title = it.ePaperType
                        )
                    )
                }
                eachBinding.cardView.show()
            } ?: eachBinding.cardView.gone()

            setupSubscriptionSwitch(
                eachBinding.subscriptionSwitch,
                it.ePaperMark,
                it.ePaperType
            )

            // Only the final row drops its divider. For example, with three items only index 2
            // hides it.
            if (index == listSize - 1) eachBinding.divider.invisible()

            // This is set on every pass with the same value. With an empty list the loop never
            // runs, so the remark keeps whatever text it had before.
            binding.remark.text = eachMark
            binding.linearLayout.addView(eachBinding.root)
        }
        binding.scrollView.show()
        binding.progressBar.gone()
    }

    /**
     * The toast gives the specific reason, then the shared error view offers a reload. The empty
     * string passed to onApiFail is not shown.
     */
    override fun onGetEPaperDataFail() {
        showToast(getString(R.string.get_e_paper_fail))
        onApiFail("")
    }

    override fun onSubscribeSuccess(
        response: MemberEPaperUpdateResponse,
        ePaperType: String,
        ePaperSubMark: Boolean
    ) {
        // The message follows the flag that was sent in the request, not anything read from the
        // response.
        if (ePaperSubMark) {
            showToast(getString(R.string.subscribed_cola_tour_add_type, ePaperType))
        } else {
            showToast(getString(R.string.unsubscribed_cola_tour_add_type, ePaperType))
        }
        binding.scrollView.show()
        binding.progressBar.gone()
    }

    override fun onSubscribeFail() {
        showToast(getString(R.string.unsubscribed_fail))
        onApiFail("")
    }

    // base
    override fun onNetWorkError() {
        // Uses the no-internet error mode. Its reload goes through onReLoad, the same path as API
        // failures.
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        binding.progressBar.gone()
        binding.errorView.show()
    }

    override fun onApiFail(alertMsg: String) {
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        binding.progressBar.gone()
        binding.errorView.show()
    }

    /**
     * Hides the list and shows progress while the request runs. The result comes back through
     * onBindEPaperData or onGetEPaperDataFail.
     */
    override fun onReLoad() {
        binding.scrollView.invisible()
        binding.progressBar.show()
        presenter.getEPaperData()
    }

    private fun setupSubscriptionSwitch(
        composeView: ComposeView,
        initialValue: Boolean,
        ePaperType: String
    ) {
        // Each item's composition is disposed when the lifecycle of its view tree is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Starts from the server's mark. remember keeps the value across recompositions, and
            // it is updated locally before the request is sent.
            val checkedState = remember { mutableStateOf(initialValue) }
            Switch(
                checked = checkedState.value,
                onCheckedChange = {
                    when {
                        it -> {
                            checkedState.value = it
                            subscribe(ePaperType, it)
                        }

                        else -> {
                            // Unsubscribing asks for confirmation first
                            showUnsubscribeConfirmDialog {
                                // Runs only when the dialog's right button is pressed. Cancelling
                                // leaves checkedState true, so the switch stays on and no request
                                // is sent.
                                checkedState.value = it
                                subscribe(ePaperType, it)
                            }
                        }
                    }
                },
                modifier = Modifier.padding(8.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ColaColor.White500,
                    checkedTrackColor = ColaColor.Purple400,
                    uncheckedThumbColor = ColaColor.White500,
                    uncheckedTrackColor = ColaColor.Gray500,
                    uncheckedBorderColor = ColaColor.Gray500
                )
            )
        }
    }

    private fun getEPaperData() {
        binding.progressBar.show()
        presenter.getEPaperData()
    }

    /**
     * isChecked is the switch's new value, so true subscribes and false unsubscribes.
     */
    private fun subscribe(ePaperType: String, isChecked: Boolean) {
        val update = MemberEPaperUpdateRequest(
            ePaperType = ePaperType,
            ePaperSubMark = isChecked
        )
        presenter.updateEPaper(update)
    }

    /**
     * The left button only dismisses the dialog. The right button dismisses it first and then runs
     * onConfirm.
     */
    private fun showUnsubscribeConfirmDialog(onConfirm: () -> Unit) {
        ColaDialog(this).apply {
            setContent(getString(R.string.make_sure_to_unsubscribed_e_paper))
            setLeftButtonClickListener { dismissDialog() }
            setRightButtonClickListener {
                dismissDialog()
                onConfirm()
            }
            showDialog()
        }
    }
}
