/*
 * Runs each member-editing request in the given coroutine scope, hands the repository result to
 * the view, and sends any exception to the inherited handleException. The calls are independent
 * and share no state beyond the view and repository passed to the constructor.
 */
package tw.com.valrovio.ui.member.modify

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.MemberModifyDataRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IMemberRepository

class MemberModifyDataPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberModifyDataContract.View,
    private val repository: IMemberRepository
) : BasePresenter(), MemberModifyDataContract.Presenter {

    override fun getZone() {
        lifecycleScope.launch {
            try {
                val zoneList = repository.getZoneList()
                view.onBindZone(zoneList)
            } catch (e: Exception) {
                // Catching Exception here keeps a failed zone load from escaping the coroutine;
                // the error reaches the view through the base presenter.
                handleException(view, e)
            }
        }
    }

    override fun modifyMemberData(request: MemberModifyDataRequest) {
        lifecycleScope.launch {
            try {
                val memberModifyDataRes = repository.modifyMemberData(request)

                // A non-empty alertMsg means the change was rejected, so only then is errorList
                // passed on; otherwise success is reported with no data.
                if (memberModifyDataRes.alertMsg != "") {
                    view.modifyFail(memberModifyDataRes.errorList)
                } else {
                    view.onBindModifyResult()
                }
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getMemberData() {
        lifecycleScope.launch {
            try {
                val memberData = repository.getMemberData()
                view.onBindMemberData(memberData)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
