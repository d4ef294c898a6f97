/*
 * Extensions on AlertDialog.Builder that build and show dialogs with inflated title and message
 * layouts. noNetWork and apiFail pass string resources to showDialog in NORMAL mode, and
 * showDialog picks the buttons and cancel handling from DialogMode. Each path creates a new
 * builder from the receiver's context, so none of the receiver's own settings are used. Both
 * update modes open url in WebViewActivity, so url must be non-null in those modes. A force-update
 * cancel and any action in maintenance mode call showDialog again with the same arguments.
 */
package tw.com.valrovio.extension

import android.app.AlertDialog
import android.view.LayoutInflater
import tw.com.valrovio.R
import tw.com.valrovio.databinding.DialogMsgBinding
import tw.com.valrovio.databinding.DialogTitleBinding
import tw.com.valrovio.ui.common.WebViewActivity

fun AlertDialog.Builder.noNetWork() {
    // Only the context is taken from the receiver; the dialog has a single confirm button and no
    // URL.
    AlertDialog.Builder(context).showDialog(
        context.getString(R.string.networkError_noInternet1),
        context.getString(R.string.networkError_noInternet2),
        DialogMode.NORMAL,
        context.getString(R.string.confirm),
        null,
        null
    )
}

fun AlertDialog.Builder.apiFail() {
    AlertDialog.Builder(context).showDialog(
        context.getString(R.string.networkError_noApi1),
        context.getString(R.string.networkError_noApi2),
        DialogMode.NORMAL,
        context.getString(R.string.confirm),
        null,
        null
    )
}

fun AlertDialog.Builder.showDialog(
    title: String,
    msg: String,
    mode: DialogMode,
    okBtn: String,
    noBtn: String?,
    url: String?
) {
    // New title and message views are inflated on every call, so a re-shown dialog never reuses
    // views that are still attached to the old one.
    val dialogTitleBinding = DialogTitleBinding.inflate(LayoutInflater.from(context))
    dialogTitleBinding.updateDialogTitle.text = title
    val dialogMsgBinding = DialogMsgBinding.inflate(LayoutInflater.from(context))
    dialogMsgBinding.updateDialogMsg.text = msg
    when (mode) {
        DialogMode.NORMAL -> {
            AlertDialog.Builder(context).setCustomTitle(dialogTitleBinding.root)
                .setView(dialogMsgBinding.root)
                .setPositiveButton(okBtn) { _, _ -> }
                .show()
        }

        DialogMode.FORCE_UPDATE -> {
            AlertDialog.Builder(context).setCustomTitle(dialogTitleBinding.root)
                .setView(dialogMsgBinding.root)
                .setPositiveButton(okBtn) { _, _ ->
                    context.startActivity(WebViewActivity.getIntent(context!!, url!!, ""))
                }
                .setOnCancelListener {
                    // Cancelling by back press or outside tap rebuilds the same dialog, so it can
                    // only be left by tapping update.
                    AlertDialog.Builder(context).showDialog(title, msg, mode, okBtn, noBtn, url)
                }.show()
        }

        DialogMode.SUGGESTION_UPDATE -> {
            AlertDialog.Builder(context).setCustomTitle(dialogTitleBinding.root)
                .setView(dialogMsgBinding.root)
                .setPositiveButton(okBtn) { _, _ ->
                    context.startActivity(WebViewActivity.getIntent(context!!, url!!, ""))
                }
                .setNegativeButton(noBtn) { _, _ -> }
                .show()
        }

        // Both confirm and cancel show the dialog again, so it offers no way out.
        DialogMode.SYSTEM_MAINTAIN -> {
            AlertDialog.Builder(context).setCustomTitle(dialogTitleBinding.root)
                .setView(dialogMsgBinding.root)
                .setPositiveButton(okBtn) { _, _ ->
                    AlertDialog.Builder(context).showDialog(title, msg, mode, okBtn, noBtn, url)
                }
                .setOnCancelListener {
                    AlertDialog.Builder(context).showDialog(title, msg, mode, okBtn, noBtn, url)
                }.show()
        }
    }
}
