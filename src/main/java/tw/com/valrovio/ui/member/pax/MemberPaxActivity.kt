/*
 * Shows the member's saved pax list and lets the user add, edit or remove entries. The presenter
 * fetches the list and reports back through the View callbacks. A delete, a successful add or
 * edit, a login or a reload from the error view each call getPaxList again, so the screen is
 * rebuilt from fresh data. Add and edit open other activities for a result, and their result codes
 * decide whether to reload or close.
 */
package tw.com.valrovio.ui.member.pax

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberPaxBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.member.Pax
import tw.com.valrovio.repository.MemberPaxRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertActivity
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyActivity

class MemberPaxActivity : BaseActivity(),
    MemberPaxContract.View, MemberPaxAdapter.MemberPaxAdapterListener {

    companion object {
        /**
         * These request codes are passed to launchActivityForResult and matched in
         * onActivityResult to tell which child screen returned.
         */
        const val MEMBER_PAX_REQUEST_CODE_TO_INSERT: Int = 1
        const val MEMBER_PAX_REQUEST_CODE_TO_MODIFY: Int = 2

        fun getIntent(context: Context): Intent {
            return Intent(context, MemberPaxActivity::class.java)
        }
    }

    private lateinit var adapter: MemberPaxAdapter
    private lateinit var viewBinding: ActivityMemberPaxBinding
    private val memberPaxRepository =
        MemberPaxRepository(
            NetworkService.memberPaxApi
        )
    /**
     * The presenter is built with the activity itself, so it gets this activity as its view and
     * its lifecycleScope, which is cancelled when the activity is destroyed.
     */
    private val presenter = MemberPaxPresenter(
        lifecycleScope,
        this,
        memberPaxRepository
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMemberPaxBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.bar.setOnNavigationClickListener {
            finish()
        }
        presenter.getPaxList()
        adapter = MemberPaxAdapter(
            this,
            this
        )
        viewBinding.memberPaxRecyclerView.adapter =
            adapter
        viewBinding.memberPaxRecyclerView.layoutManager =
            LinearLayoutManager(this)
        viewBinding.addMemberPax.setOnClickListener {
            this.launchActivityForResult(
                Intent(
                    this,
                    MemberPaxInsertActivity::class.java
                ), MEMBER_PAX_REQUEST_CODE_TO_INSERT
            )
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticManager.setLogEvent(this, Bundle(), OtherEvent.APP_PAX_VIEW_LIST)
    }

    override fun onBindPaxList(response: List<Pax.PaxListItem>) {
        setPaxListLayout(response)
    }

    /**
     * This is called after a delete succeeds. It logs the removal and reloads the list instead of
     * removing the row locally.
     */
    override fun onBindDeleteResult() {
        FirebaseAnalyticManager.setLogEvent(this, Bundle(), OtherEvent.APP_PAX_REMOVE)
        presenter.getPaxList()
    }

    override fun onReLoad() {
        presenter.getPaxList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 1: the list needs reloading; result 2: close this screen.
        when {
            // A branch runs only when both codes match. Any other pair, such as a cancelled child
            // screen, falls through and does nothing. Only a successful edit also logs an
            // analytics event.
            requestCode == MEMBER_PAX_REQUEST_CODE_TO_MODIFY
                    && resultCode == MemberPaxModifyActivity.MEMBER_PAX_MODIFY_SUCCESS_RESULT_CODE -> {
                FirebaseAnalyticManager.setLogEvent(this, Bundle(), OtherEvent.APP_PAX_UPDATE)
                presenter.getPaxList()
            }
            requestCode == MEMBER_PAX_REQUEST_CODE_TO_INSERT
                    && resultCode == MemberPaxInsertActivity.MEMBER_PAX_INSERT_SUCCESS_RESULT_CODE -> presenter.getPaxList()
            requestCode == MEMBER_PAX_REQUEST_CODE_TO_MODIFY
                    && resultCode == MemberPaxModifyActivity.MEMBER_PAX_MODIFY_LOGIN_FAIL_RESULT_CODE -> finish()
            requestCode == MEMBER_PAX_REQUEST_CODE_TO_INSERT
                    && resultCode == MemberPaxInsertActivity.MEMBER_PAX_INSERT_LOGIN_FAIL_RESULT_CODE -> finish()
        }
    }

    /**
     * Reloads so the list belongs to the member who just logged in.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        presenter.getPaxList()
    }

    override fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    override fun dismissProgressBar() {
        viewBinding.progressBar.invisible()
    }

    override fun onNetWorkError() {
        with(viewBinding.errorView) {
            // Being clickable, the error view takes taps itself instead of passing them to the
            // list beneath it. Its reload button goes through onReLoad, which fetches the list
            // again.
            isClickable = true
            show()
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    this@MemberPaxActivity.onReLoad()
                }
            })
        }
        dismissProgressBar()
    }

    override fun onApiFail(alertMsg: String) {
        // Handled the same way as onNetWorkError except for the API_FAIL mode.
        with(viewBinding.errorView) {
            isClickable = true
            show()
            setErrorMode(ErrorMode.API_FAIL)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    this@MemberPaxActivity.onReLoad()
                }
            })
        }
        dismissProgressBar()
    }

    override fun onPaxDeleteClick(paxListItem: Pax.PaxListItem) {
        // A paxGender equal to this literal picks the first honorific. Any other value, including
        // an empty one, gets the second, which the dialog shows after the name.
        val sex = if (paxListItem.paxGender == "男") "先生" else "小姐"
        val dialog = ColaDialog(this)
        dialog.let {
            it.setTitle(getString(R.string.sure_to_remove))
            it.setSubtitle(getString(R.string.pax_name))
            it.setContent(paxListItem.paxName + " " + sex)
            it.setLeftButtonClickListener { dialog.dismissDialog() }
            it.setRightButtonClickListener {
                // The deletion uses dataNo. The list refreshes later through onBindDeleteResult,
                // not here.
                presenter.deletePaxListItem(paxListItem.dataNo)
                dialog.dismissDialog()
            }
            it.showDialog()
        }
    }

    override fun onPaxModifyClick(paxListItem: Pax.PaxListItem) {
        // The tapped item travels in the intent, and the outcome returns to onActivityResult under
        // MEMBER_PAX_REQUEST_CODE_TO_MODIFY.
        this.launchActivityForResult(
            MemberPaxModifyActivity.getIntent(context(), paxListItem),
            MEMBER_PAX_REQUEST_CODE_TO_MODIFY
        )
    }

    private fun setPaxListLayout(paxList: List<Pax.PaxListItem>) {
        // An empty list only hides the RecyclerView and leaves the adapter's previous rows in
        // place. The adapter is updated only when there are items.
        if (paxList.isEmpty()) {
            viewBinding.memberPaxRecyclerView.gone()
        } else {
            viewBinding.memberPaxRecyclerView.show()
            adapter.bindPaxList(paxList)
        }
    }
}
