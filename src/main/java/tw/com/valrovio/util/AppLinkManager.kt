/*
 * Turns an incoming link URI into an Intent for the screen it points to, or null when the link is
 * not handled. processAppLink picks a branch by host. The member hosts match whole paths and fall
 * back to the main screen. The common host dispatches on path prefix to three helpers, which match
 * whole paths and return null for anything else.
 */
package tw.com.valrovio.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.member.customer_service.MemberCustomerServiceActivity
import tw.com.valrovio.ui.member.customer_service.verification.MemberCustomerServiceVerifyEmailActivity
import tw.com.valrovio.ui.member.order.MemberOrderActivity
import tw.com.valrovio.ui.tour_group.list.TourGroupListActivity

class AppLinkManager {

    fun processAppLink(context: Context, data: Uri): Intent? {
        // A URI without a host, or a common-host URI without a path, yields null.
        val host = data.host ?: return null
        val path = data.path

        return when (host) {
            // Both member hosts share one table, so a test-host link opens the same screens as the
            // live one.
            HOST_MEMBER, HOST_MEMBER_TEST -> handleNewMemberPath(context, data, path)
            HOST_COMMON -> {
                path?.let {
                    when {
                        // startsWith also accepts longer segments, so a path like /memberXYZ
                        // reaches handleMemberPath and falls back to the main screen.
                        it.startsWith(PATH_MEMBER) -> handleMemberPath(context, it)
                        it.startsWith(PATH_OTHER) -> handleOtherPath(context, data, it)
                        it.startsWith(PATH_COMMERCIAL) -> handleCommercialPath(context, it)
                        else -> null
                    }
                }
            }

            else -> null
        }
    }

    private fun handleNewMemberPath(context: Context, data: Uri, path: String?): Intent {
        // Paths compare whole and case-sensitively; a null or unknown path, the root included,
        // still opens MainActivity on fragment 4 instead of being rejected.
        return when (path) {
            "/order" -> MemberOrderActivity.getIntent(context)
            "/inquiry" -> MemberCustomerServiceActivity.getIntent(context)
            "/inquiry-connect" -> {
                MemberCustomerServiceVerifyEmailActivity.getIntent(
                    context,
                    data.getQueryParameter("id") ?: ""
                )
            }

            else -> MainActivity.getIntentToFragment(context, 4)
        }
    }

    private fun handleMemberPath(context: Context, path: String): Intent {
        return when (path) {
            PATH_MEMBER + "/order" -> MemberOrderActivity.getIntent(context)
            else -> MainActivity.getIntentToFragment(context, 4)
        }
    }

    private fun handleCommercialPath(context: Context, path: String): Intent? {
        return when (path) {
            PATH_COMMERCIAL + "/C10A300_Consult.aspx" -> MemberCustomerServiceActivity.getIntent(
                context
            )

            else -> null
        }
    }

    private fun handleOtherPath(context: Context, data: Uri, path: String): Intent? {
        return when (path) {
            PATH_OTHER + "/C000_HP01A_Main.aspx" -> {
                // Without a TourArea query parameter the let is skipped and the link yields null;
                // otherwise the area goes to the list screen both as an argument and inside its
                // request.
                val tourArea = data.getQueryParameter("TourArea")
                tourArea?.let {
                    TourGroupListActivity.getIntent(
                        context,
                        "",
                        it,
                        TourGroupListRequest("", "", "", it, "", true, false, "")
                    )
                }
            }

            else -> null
        }
    }

    companion object {
        private const val HOST_MEMBER = "member.travel-app.example"
        private const val HOST_MEMBER_TEST = "test-member.travel-app.example"
        private const val HOST_COMMON = "www.travel-app.example"

        private const val PATH_MEMBER = "/member"
        private const val PATH_OTHER = "/C000_Portal"
        private const val PATH_COMMERCIAL = "/C10A_Commercial"
    }
}
