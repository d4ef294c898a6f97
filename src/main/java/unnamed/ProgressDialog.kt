/*
 * Extension helpers that show a ProgressDialog as a spinner with a message, then dismiss it.
 */
package unnamed

import android.app.ProgressDialog

fun ProgressDialog.showLoading(msg: String) {
    this.setProgressStyle(ProgressDialog.STYLE_SPINNER)
    this.setMessage(msg)
    // The user can't close it with back, so callers must call dismissLoading.
    this.setCancelable(false)
    this.show()
}

fun ProgressDialog.dismissLoading() {
    this.dismiss()
}
