/*
 * Loads an order's sharing state and shows one of two layouts: the start button while sharing is
 * off, or the deadline, link actions, mail rows and stop button while it is on. Starting or
 * stopping goes through setTogetherPassenger, and its success reloads the state. The last loaded
 * detail supplies the link and the mail deadline. Mail rows live in mailItems alongside their
 * views in mailLayout, and each mail result is matched back to its row by address.
 */
package tw.com.valrovio.ui.member.together_passengers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberTourPartnerRequestNew
import tw.com.valrovio.api.request.TogetherPassengersMailRequest
import tw.com.valrovio.api.response.AllowPaxDetail
import tw.com.valrovio.api.response.TogetherPassengersMailError
import tw.com.valrovio.api.response.TogetherPassengersMailSuccessMessage
import tw.com.valrovio.api.response.TogetherPassengersResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTogetherPassengerBinding
import tw.com.valrovio.databinding.ItemTogetherPassengerMailItemBinding
import tw.com.valrovio.repository.TogetherPassengersRepository

/**
 * Share an order with fellow passengers (link type "10"). While sharing is off the member starts
 * it; while it is on the page shows until when, lets the member copy or share the order's link,
 * mail it to fellow passengers (each address gets its own result) or stop sharing.
 */
class TogetherPassengersActivity : BaseActivity(), TogetherPassengersContract.View {

    private lateinit var binding: ActivityTogetherPassengerBinding

    private val repository = TogetherPassengersRepository(NetworkService.togetherPassengerApi)
    private val presenter = TogetherPassengersPresenter(lifecycleScope, this, repository)

    /**
     * Read from the intent on each use; the extra is a String, so a missing or non-numeric value
     * becomes 0.
     */
    private val orderNo: Int get() = intent.getStringExtra(ORDER_NO)?.toIntOrNull() ?: 0

    /**
     * Null until the first bind, or when the answer has none; sending mail, copying and sharing
     * then do nothing.
     */
    private var detail: AllowPaxDetail? = null

    /**
     * Kept in the same order and count as the views in mailLayout; every add or remove changes
     * both.
     */
    private val mailItems = mutableListOf<ItemTogetherPassengerMailItemBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTogetherPassengerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bar.setOnNavigationClickListener { finish() }
        binding.progressBar.visibility = View.GONE
        binding.button.setOnClickListener {
            // The flag true starts sharing; the delete button below sends false to stop it.
            presenter.setTogetherPassenger(MemberTourPartnerRequestNew(orderNo, true, null))
        }
        binding.delete.setOnClickListener {
            presenter.setTogetherPassenger(MemberTourPartnerRequestNew(orderNo, false, null))
        }
        binding.addMailButton.setOnClickListener { addMailItem() }
        binding.sendMail.setOnClickListener { sendMail() }
        binding.copyUrl.setOnClickListener { copyUrl() }
        binding.shareBtn.setOnClickListener { shareUrl() }
        presenter.getTogetherPassengerData(orderNo)
    }

    override fun onReLoad() {
        presenter.getTogetherPassengerData(orderNo)
    }

    override fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onBindTogetherPassengerData(response: TogetherPassengersResponse) {
        isInitialized = true
        binding.remark.text = response.remark.orEmpty()
        binding.remark2.text = response.remark2.orEmpty()
        detail = response.detail
        if (response.isAllowPartner) {
            binding.sharingLayout.visibility = View.VISIBLE
            binding.setShareTimeLayout.visibility = View.GONE
            // The deadline shown here is endTimeForUi; the mail request sends endTimeForMailApi
            // instead.
            binding.endDate.text = response.detail?.endTimeForUi.orEmpty()
            // One empty row is added only when there is none, so a reload keeps the rows already
            // typed.
            if (mailItems.isEmpty()) addMailItem()
        } else {
            binding.sharingLayout.visibility = View.GONE
            binding.setShareTimeLayout.visibility = View.VISIBLE
        }
    }

    override fun setTogetherPassengerSuccess() {
        // The sharing state and its deadline changed on the server: show them again.
        mailItems.clear()
        binding.mailLayout.removeAllViews()
        presenter.getTogetherPassengerData(orderNo)
    }

    private fun addMailItem() {
        val item = ItemTogetherPassengerMailItemBinding.inflate(layoutInflater, binding.mailLayout, false)
        item.errorText.visibility = View.GONE
        item.sentText.visibility = View.GONE
        item.icon.setOnClickListener {
            // The first row stays so there is always one address to fill.
            if (mailItems.size > 1) {
                mailItems.remove(item)
                binding.mailLayout.removeView(item.root)
            } else {
                // When it is the only row left, it is emptied instead of removed.
                item.mailEditText.setText("")
            }
        }
        mailItems.add(item)
        binding.mailLayout.addView(item.root)
    }

    private fun sendMail() {
        val detail = detail ?: return
        val emails = mailItems.map { it.mailEditText.text.toString().trim() }.filter { it.isNotEmpty() }
        if (emails.isEmpty()) return
        // Marks of the last send are hidden before the new request.
        mailItems.forEach {
            it.errorText.visibility = View.GONE
            it.sentText.visibility = View.GONE
        }
        presenter.sendTogetherPassengerMail(
            TogetherPassengersMailRequest(orderNo, emails, detail.endTimeForMailApi, detail.myOrderUrl)
        )
    }

    /**
     * An address with an error shows it under the address; every other filled address is marked
     * as sent.
     */
    override fun onBindSendMailResult(
        successMessage: TogetherPassengersMailSuccessMessage?,
        errorData: List<TogetherPassengersMailError>
    ) {
        mailItems.forEach { item ->
            val mail = item.mailEditText.text.toString().trim()
            // Empty rows get neither mark.
            if (mail.isEmpty()) return@forEach
            val error = errorData.firstOrNull { it.mail.equals(mail, ignoreCase = true) }
            if (error != null) {
                item.errorText.text = error.errorText
                item.errorText.visibility = View.VISIBLE
            } else {
                item.sentText.visibility = View.VISIBLE
            }
        }
    }

    private fun copyUrl() {
        // Both link actions use the order's link from the last loaded detail.
        val url = detail?.myOrderUrl ?: return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.copy_link), url))
        Toast.makeText(this, getString(R.string.copy_link_to_share1), Toast.LENGTH_SHORT).show()
    }

    private fun shareUrl() {
        val url = detail?.myOrderUrl ?: return
        // A plain-text send intent through the system chooser lets the member pick any app to
        // share with.
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(send, getString(R.string.shares)))
    }

    companion object {
        private const val ORDER_NO = "TogetherPassengersActivity_orderNo"

        /**
         * The order number goes in as a String and is parsed by the orderNo getter.
         */
        fun getIntent(context: Context, orderNo: String): Intent =
            Intent(context, TogetherPassengersActivity::class.java).putExtra(ORDER_NO, orderNo)
    }
}
