/*
 * Lets a tour partner sign in with a name, order number and code. The confirm button validates the
 * three fields, builds a TourPartnerRequest and hands it to the presenter. The presenter calls the
 * repository in a coroutine and reports back through the View callbacks. A successful result opens
 * the screen that Navigator picks. Failures show an inline error or a toast, and editing a field
 * hides the inline error again.
 */
package tw.com.valrovio.ui.member.login.tourPartner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.TourPartnerRequest
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourPartnerBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.member.TourPartnerLoginResult
import tw.com.valrovio.repository.TourPartnerRepository
import tw.com.valrovio.util.Navigator
import tw.com.valrovio.util.setupHideKeyboardListener

class TourPartnerActivity : BaseActivity(), TourPartnerContract.View {
    companion object {
        fun getIntent(context: Context): Intent =
            Intent(context, TourPartnerActivity::class.java)
    }

    /**
     * Created along with the activity and passed into the presenter, which sees it only as an
     * ITourPartnerRepository.
     */
    private val tourPartnerRepository = TourPartnerRepository(NetworkService.tourPartnerApi)

    /**
     * Created on the first confirm click that passes validation. Its coroutines run in this
     * activity's lifecycleScope, so they are cancelled when the activity is destroyed.
     */
    private val presenter by lazy {
        TourPartnerPresenter(
            lifecycleScope,
            this,
            tourPartnerRepository
        )
    }

    private lateinit var v: ActivityTourPartnerBinding

    /**
     * Reassigned on each valid confirm click, so it holds the last request sent.
     */
    lateinit var request: TourPartnerRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v = ActivityTourPartnerBinding.inflate(layoutInflater)
        setContentView(v.root)

        v.bar.setOnNavigationClickListener { finish() }
        v.confirm.setOnClickListener {
            // Nothing is sent if any field fails checkAllData; the failing fields show their
            // errors instead.
            if (checkAllData()) {
                val partner = v.partner.text.toString()
                val code = v.code.text.toString()
                val orderNo = v.orderNo.text.toString()
                request = TourPartnerRequest(
                    partner,
                    code,
                    orderNo
                )
                presenter.getTourPartnerToken(request)
            }
        }
        setInputTextChangedListener(v.partner,v.partnerTitle)
        setInputTextChangedListener(v.orderNo,v.orderNoTitle)
        setInputTextChangedListener(v.code,v.codeTitle)
        setupHideKeyboardListener(v.root, this)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on creation, with an empty parameter Bundle.
        FirebaseAnalyticManager.setLogEvent(context(), Bundle(), OtherEvent.APP_SIGN_IN_PASSENGER)
    }

    override fun onBindTourPartnerToken(response: TourPartnerLoginResult) {
        // The link type, order number and pax token from the result decide which intent Navigator
        // builds and what it carries.
        startActivity(Navigator.getIntent(this, response.linkType, response.orderNo,response.paxToken))
    }

    override fun onNetWorkError() {
        v.tourPartnerLayout.requestFocus()
        v.errorText.show()
        // Unlike showError, this leaves the typed fields as they are.
        v.errorText.text = getString(R.string.network_link_fail_1) + "，" + getString(R.string.network_link_fail_2)

    }

    override fun onApiDeny(alertMsg: String) {
        // An empty alert message falls back to a generic toast asking the user to check the
        // fields; onApiFail does the same.
        if (alertMsg.isNotEmpty()) showError(alertMsg)
        else Toast.makeText(this, getString(R.string.please_check_the_field_correct), Toast.LENGTH_LONG).show()
    }

    override fun onApiFail(alertMsg: String) {
        if (alertMsg.isNotEmpty()) showError(alertMsg)
        else Toast.makeText(this, getString(R.string.please_check_the_field_correct), Toast.LENGTH_LONG).show()
    }

    private fun showError(alertMsg:String){
        v.tourPartnerLayout.requestFocus()
        // The fields are cleared before errorText is shown because each setText fires the watcher
        // that hides errorText; reversing the order could hide the message just set.
        v.orderNo.setText("")
        v.code.setText("")
        v.errorText.show()
        v.errorText.text = alertMsg
    }

    private fun setInputTextChangedListener(editText: EditText, textLayout: TextInputLayout) {
        editText.addTextChangedListener(object : TextWatcher {
            // An edit clears only this field's own error and hides the errorText they all share;
            // errors on the other fields stay.
            override fun afterTextChanged(s: Editable) {
                textLayout.isErrorEnabled = false
                v.errorText.gone()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Every check runs without an early return, so all faulty fields are marked in one pass.
     */
    private fun checkAllData(): Boolean {

        if (v.partner.text.isEmpty()) {
            v.partnerTitle.error = getString(R.string.please_enter_pax_name)
        }
        if (v.orderNo.text.isEmpty()) {
            v.orderNoTitle.error = getString(R.string.please_enter_order_no)
        }
        if (v.code.text.isEmpty()) {
            v.codeTitle.error = getString(R.string.please_enter_pax_code)
        }

        val partnerCheck = v.partner.text.isNotEmpty()
        val orderNoCheck = v.orderNo.text.isNotEmpty()
        val codeCheck = v.code.text.isNotEmpty()
        var orderCheck = true

        // An empty order number also fails here, so this message replaces the one set above. Any
        // text that is not an Int fails: "12345" passes, while "A123" and "9999999999" (beyond Int
        // range) fail.
        if (v.orderNo.text.toString().toIntOrNull() == null) {
            v.orderNoTitle.error = getString(R.string.please_enter_correct_order_no)
            orderCheck = false
        } else {
            orderCheck = true
        }

        return partnerCheck && orderNoCheck && codeCheck && orderCheck
    }
}
