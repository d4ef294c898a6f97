/*
 * Wraps an email entry field that suggests full addresses and reports whether the typed text is a
 * valid email. Each edit drives two paths. The adapter's filter turns the text into one suggestion
 * per fixed domain and opens the drop-down. The text watcher checks the format, tells the
 * registered listener and clears any error. Callers read the text through email and show errors
 * with setError. They should call setListener before the user types, because reports made while no
 * listener is set are dropped.
 */
package tw.com.valrovio.ui.member.customer_service.verification

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewMemberCustomerServiceVerifyEmailBinding
import tw.com.valrovio.util.Validation.CommonValidate

class MemberCustomerServiceVerifyEmailView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Receives the format check result after every text change, with true when the current text
     * passes the shared email check.
     */
    interface MemberCustomerServiceVerifyEmailListener {

        fun onEmailFormatVerified(isValidEmailFormat: Boolean)

    }

    private val binding = CustomViewMemberCustomerServiceVerifyEmailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Data list handed to the adapter; publishResults replaces its contents in place so the
     * drop-down reflects the latest suggestions.
     */
    private val suggestions: MutableList<String> = mutableListOf()

    private var listener: MemberCustomerServiceVerifyEmailListener? = null

    fun setListener(l: MemberCustomerServiceVerifyEmailListener) {
        this.listener = l
    }

    val email: String
        get() = binding.emailEditText.text.toString()

    /**
     * Shows the message on the root view; the next edit clears it again through the text watcher.
     */
    fun setError(errorText: String) {
        binding.root.setError(errorText)
    }

    init {
        binding.emailEditText.setAdapter(object : ArrayAdapter<String>(
            context,
            android.R.layout.simple_list_item_1,
            suggestions) {

            override fun getFilter(): Filter {
                return object : Filter() {

                    override fun performFiltering(constraint: CharSequence?): FilterResults {
                        val filterResults = FilterResults()
                        if (constraint.isNullOrEmpty()) {
                            filterResults.values = listOf<String>()
                            filterResults.count = 0
                        } else {
                            val query = constraint.toString().takeWhile { it != '@' }
                            val filteredSuggestions = DOMAIN_PARTS.map { "$query@$it" }
                            filterResults.values = filteredSuggestions
                            filterResults.count = filteredSuggestions.size
                        }
                        return filterResults
                    }

                    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                        suggestions.clear()
                        (results?.values as? List<*>)?.filterIsInstance<String>()?.let {
                            suggestions.addAll(it)
                            // Empty results clear the list but neither refresh the adapter nor
                            // open the drop-down.
                            if (it.isNotEmpty()) {
                                notifyDataSetChanged()
                                binding.emailEditText.showDropDown()
                            }
                        }
                    }

                }
            }

        })
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val email = email
                listener?.onEmailFormatVerified(isEmailFormat(email))
                binding.root.setError(null)
            }

        })
    }

    /**
     * Delegates to a new CommonValidate instance on each call.
     */
    private fun isEmailFormat(emailAddress: String): Boolean {
        val checkEmailFormat = CommonValidate().checkEmail(emailAddress)
        return checkEmailFormat
    }

    companion object {

        private val DOMAIN_PARTS = listOf("gmail.com", "yahoo.com.tw", "hotmail.com")

    }

}
