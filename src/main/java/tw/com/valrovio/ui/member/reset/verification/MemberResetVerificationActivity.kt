/*
 * Builds the search form from the server's initial data: one radio button per search type and, for
 * the checked type, one text field per input it lists. The fields list ties each field to its
 * Input_Value key, so the request and the server's field errors both go by key. Loading, success
 * and failure come back from the presenter through the View methods; success hands over to the
 * next page and closes this one.
 */
package tw.com.valrovio.ui.member.reset.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.member.MemberDataInput
import tw.com.valrovio.api.request.member.MemberDataRequest
import tw.com.valrovio.api.response.member.MemberDataResponse
import tw.com.valrovio.api.response.member.MemberResetInitResponse
import tw.com.valrovio.api.response.member.MemberResetInitSearchType
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberResetVerificationBinding
import tw.com.valrovio.repository.member.MemberResetRepository
import tw.com.valrovio.ui.member.common.MemberTextFieldGroupView
import tw.com.valrovio.ui.member.reset.verify_birthday.success.MemberResetVerifyBirthdaySuccessActivity

/**
 * Forgotten password, step 1. The search types come from the server; picking one shows its input
 * fields, and "next" sends the filled values. A found account continues to the temporary-password
 * page with its mobile number and account key.
 */
class MemberResetVerificationActivity : BaseActivity(), MemberResetVerificationContract.View {

    private lateinit var binding: ActivityMemberResetVerificationBinding

    private val repository = MemberResetRepository(NetworkService.memberResetApi)
    private val presenter = MemberResetVerificationPresenter(lifecycleScope, this, repository)

    /**
     * Replaced on each bind; the radio button tags are indexes into this list.
     */
    private var searchTypes: List<MemberResetInitSearchType> = emptyList()

    /**
     * Null until a radio button is checked; sendData sends nothing while it is null.
     */
    private var selectedSearchType: MemberResetInitSearchType? = null

    /** Input_Value key of each shown field with the field itself, in display order. */
    private val fields = mutableListOf<Pair<String, MemberTextFieldGroupView>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberResetVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bar.setOnNavigationClickListener { finish() }
        binding.verificationFailedMsg.visibility = View.GONE
        binding.nextStep.setOnClickListener { sendData() }
        presenter.getInitialData()
    }

    override fun onReLoad() {
        presenter.getInitialData()
    }

    override fun onBindInitialData(response: MemberResetInitResponse) {
        searchTypes = response.searchType
        binding.note.text = response.remark
        val radioGroup = binding.searchType.radioGroup
        // The old buttons are removed so that a reload doesn't add a second set.
        radioGroup.removeAllViews()
        searchTypes.forEachIndexed { index, searchType ->
            val radioButton = RadioButton(this).apply {
                // A generated id lets the RadioGroup track which button is checked; the tag
                // carries the index that the listener reads back.
                id = View.generateViewId()
                text = searchType.title
                tag = index
            }
            radioGroup.addView(radioButton)
        }
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val index = group.findViewById<RadioButton>(checkedId)?.tag as? Int ?: return@setOnCheckedChangeListener
            selectSearchType(searchTypes[index])
        }
        // The first search type is chosen at start, so its fields show at once.
        (radioGroup.getChildAt(0) as? RadioButton)?.isChecked = true
    }

    /**
     * Switching type rebuilds every field, so typed values are lost and the old failure message is
     * hidden.
     */
    private fun selectSearchType(searchType: MemberResetInitSearchType) {
        selectedSearchType = searchType
        binding.verificationFailedMsg.visibility = View.GONE
        binding.fieldLayout.removeAllViews()
        fields.clear()
        searchType.inputData.forEach { input ->
            val field = MemberTextFieldGroupView(this).apply {
                setTitle(input.title)
                setHint(input.hint)
            }
            binding.fieldLayout.addView(field)
            fields.add(input.key to field)
        }
    }

    private fun sendData() {
        val searchType = selectedSearchType ?: return
        binding.verificationFailedMsg.visibility = View.GONE
        // Old errors are cleared first, so only the fields the server names again show one.
        fields.forEach { (_, field) -> field.setErrorText(null) }
        // Values go in display order, each under its input key.
        val request = MemberDataRequest(
            searchType.key,
            fields.map { (key, field) -> MemberDataInput(key, field.getText()) }
        )
        presenter.checkData(request)
    }

    override fun onVerificationSuccess(accountKey: String, memberMobile: String) {
        // The next page takes the mobile number before the account key. This page finishes, so
        // back doesn't return to the search.
        startActivity(MemberResetVerifyBirthdaySuccessActivity.getIntent(this, memberMobile, accountKey))
        finish()
    }

    /**
     * An error whose field name matches no shown key is dropped; if two fields share a key, only
     * the first one gets the error.
     */
    override fun onVerificationFail(response: MemberDataResponse) {
        // Field errors go under their fields; the remark, if any, shows below the form.
        response.errorList.orEmpty().forEach { error ->
            fields.firstOrNull { it.first == error.fieldName }?.second?.setErrorText(error.errorMsg)
        }
        val remark = response.remark
        // A null or empty remark leaves the message hidden, as sendData left it.
        if (!remark.isNullOrEmpty()) {
            binding.verificationFailedMsg.text = remark
            binding.verificationFailedMsg.visibility = View.VISIBLE
        }
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, MemberResetVerificationActivity::class.java)
        }
    }
}
