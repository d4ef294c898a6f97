/*
 * Builds a full-screen, non-cancellable alert dialog from a QR code response and fills one of
 * three panels according to its return code. The constructor inflates the layout, fills the chosen
 * panel and wires the close button, so show() only displays an already prepared dialog. Each text
 * is looked up by data type in the response's setting list, with an empty string when no entry
 * matches. Tapping a link starts an intent from Navigator and then dismisses the dialog.
 */
package tw.com.valrovio.ui.common

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import tw.com.valrovio.R
import tw.com.valrovio.api.response.qrcode.QrCodeData
import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse
import tw.com.valrovio.api.response.qrcode.SettingList
import tw.com.valrovio.databinding.DialogCouponBinding
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.util.Navigator

class CouponDialog(private val context: Context, qrCodeResponse: QrCodeDataResponse) {
    companion object {
        /**
         * Keys compared with each setting entry's dataType to pick the text for one field.
         */
        private const val DATA_TYPE_PROMO_REMARK = "Promo_Remark"
        private const val DATA_TYPE_PROMO_TITLE = "Promo_Title"
        private const val DATA_TYPE_PROMO_LINK = "Promo_Link"
        private const val DATA_TYPE_PROMO_AMOUNT = "Promo_Amount"
    }

    /**
     * Both are assigned in initDialog during init; initView and initCloseButton use them, so
     * initDialog must run first.
     */
    private lateinit var binding: DialogCouponBinding
    private lateinit var dialog: AlertDialog

    init {
        initDialog(context)
        initView(qrCodeResponse.qrCodeData)
        initCloseButton()
    }

    fun show() {
        dialog.show()
    }

    private fun initDialog(context: Context) {
        binding = DialogCouponBinding.bind(View.inflate(context, R.layout.dialog_coupon, null))
        dialog = AlertDialog.Builder(context).setView(binding.root).create().apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.setBackgroundDrawableResource(R.color.transparent)
            // Blocks back-key cancelling, so only the close button or a link tap dismisses the
            // dialog.
            setCancelable(false)
        }
    }

    private fun initView(data: QrCodeData) {
        // "0" fills the coupon panel with amount, title and link, and "-3" fills the received
        // panel. "-1", "-2" and "-6" fill the notice panel, which has no link. Any other code
        // shows no panel here and only toasts the code.
        when (data.returnCode) {
            "0" -> binding.coupon.apply {
                this.show()
                // A missing entry or null dataRemark gives an empty string; for example, no
                // Promo_Amount entry leaves the amount blank.
                binding.couponAmount.text = getDataItem(data, DATA_TYPE_PROMO_AMOUNT)?.dataRemark.orEmpty()
                binding.couponTitle.text = getDataItem(data, DATA_TYPE_PROMO_TITLE)?.dataRemark.orEmpty()
                binding.couponLink.text = getDataItem(data, DATA_TYPE_PROMO_LINK)?.dataRemark.orEmpty()
                binding.couponLink.setOnClickListener {
                    // Looked up on each tap; with no Promo_Link entry, an empty link type is
                    // passed to Navigator.
                    val linkType = getDataItem(data, DATA_TYPE_PROMO_LINK)?.linkType.orEmpty()
                    val intent = Navigator.getIntent(this@CouponDialog.context, linkType, "")
                    this@CouponDialog.context.startActivity(intent)
                    // Closes the dialog after the link target is started.
                    dialog.dismiss()
                }
            }
            "-3" -> binding.received.apply {
                this.show()
                binding.receivedRemark.text = getDataItem(data, DATA_TYPE_PROMO_REMARK)?.dataRemark.orEmpty()
                binding.receivedTitle.text = getDataItem(data, DATA_TYPE_PROMO_TITLE)?.dataRemark.orEmpty()
                binding.receivedLink.text = getDataItem(data, DATA_TYPE_PROMO_LINK)?.dataRemark.orEmpty()
                // Same link handling as the coupon panel, reading the Promo_Link entry.
                binding.receivedLink.setOnClickListener {
                    val linkType = getDataItem(data, DATA_TYPE_PROMO_LINK)?.linkType.orEmpty()
                    val intent = Navigator.getIntent(this@CouponDialog.context, linkType, "")
                    this@CouponDialog.context.startActivity(intent)
                    dialog.dismiss()
                }
            }
            "-1", "-2", "-6" -> binding.notice.apply {
                this.show()
                binding.noticeRemark.text = getDataItem(data, DATA_TYPE_PROMO_REMARK)?.dataRemark.orEmpty()
                binding.noticeTitle.text = getDataItem(data, DATA_TYPE_PROMO_TITLE)?.dataRemark.orEmpty()
            }
            else -> Toast.makeText(context, context.getString(R.string.qr_code_no_return_code, data.returnCode), Toast.LENGTH_SHORT).show()
        }
    }

    private fun initCloseButton() {
        binding.close.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Returns the first entry whose dataType equals the key, so later duplicates are ignored.
     * Returns null if the list is null or nothing matches; for example, entries [Promo_Title,
     * Promo_Link] with key Promo_Remark give null.
     */
    private fun getDataItem(data: QrCodeData, dataType: String): SettingList? {
        val settingList = data.settingList?.filter { it.dataType == dataType }
        return if (settingList.isNotNullAndNotEmpty())
            settingList?.get(0)
        else
            null
    }
}
