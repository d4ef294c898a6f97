/*
 * A state field that is either IDLE or LOADING is read by render and updateSubmit, which lock the
 * input and show progress while a question is in flight. submit checks the text and the state,
 * switches to LOADING, then hands the text to hostListener if one is set, or else to the presenter
 * together with the order number from the arguments. The presenter's replies come back through the
 * three View callbacks, and each of them returns the sheet to IDLE. On the host path the host has
 * to call setState to leave LOADING. The binding exists only from onCreateView to onDestroyView,
 * so every UI method returns early when it is null.
 */
package tw.com.valrovio.ui.member.order.detail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.valrovio.R
import tw.com.valrovio.api.request.member.MemberOrderDetailCustomerServiceRequest
import tw.com.valrovio.databinding.CustomViewMemberOrderDetailCustomerServiceBottomSheetBinding
import tw.com.valrovio.ui.common.NavigationMode

/**
 * The "ask about this order" sheet of the order detail pages (member, hotel, rail, flight, tour).
 * Opened with [newInstance] it sends the question itself (Consult/OrderConsultInsert) and hands
 * the answer's message to [Listener] before closing. A host that sends the question itself (see
 * MemberOrderDetailCustomerServiceBottomSheetActivity) sets a
 * [MemberOrderDetailCustomerServiceBottomSheetFragmentListener] instead and drives [setState].
 */
class MemberOrderDetailCustomerServiceBottomSheetFragment : BottomSheetDialogFragment(),
    MemberOrderDetailCustomerServiceBottomSheetContract.View {

    interface Listener {
        fun onQuestionResultSuccess(message: String)
    }

    interface MemberOrderDetailCustomerServiceBottomSheetFragmentListener {
        fun onContactCustomerServiceSubmitClick(questionText: String)

        fun onCloseBottomSheetClick()

        fun onBottomSheetDismiss()
    }

    private var binding: CustomViewMemberOrderDetailCustomerServiceBottomSheetBinding? = null

    private var listener: Listener? = null

    private var hostListener: MemberOrderDetailCustomerServiceBottomSheetFragmentListener? = null

    /**
     * Kept outside the binding so setState works before the view exists; render in onViewCreated
     * applies it once the views are there.
     */
    private var state = MemberOrderDetailCustomerServiceBottomSheetState.IDLE

    /**
     * Lazy, so the presenter is built on the first submit that needs it and never on the host
     * path.
     */
    private val presenter by lazy { MemberOrderDetailCustomerServiceBottomSheetPresenter(lifecycleScope, this) }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setListener(listener: MemberOrderDetailCustomerServiceBottomSheetFragmentListener) {
        this.hostListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = CustomViewMemberOrderDetailCustomerServiceBottomSheetBinding.inflate(inflater, container, false)
        binding = v
        return v.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val v = binding ?: return
        v.bar.setNavigationMode(NavigationMode.CLOSE)
        v.bar.setTitle(getString(R.string.ask_new_question))
        v.bar.setOnNavigationClickListener {
            // When a host listener is set, the host decides how to close; its call returns Unit,
            // so dismiss runs only when there is no host listener.
            hostListener?.onCloseBottomSheetClick() ?: dismiss()
        }
        v.message.doAfterTextChanged { updateSubmit() }
        v.submit.setOnClickListener { submit() }
        render()
    }

    override fun onDestroyView() {
        // Drops the view references so the fragment holds none after its view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismiss, including the one after a successful answer.
        hostListener?.onBottomSheetDismiss()
    }

    fun setState(state: MemberOrderDetailCustomerServiceBottomSheetState) {
        this.state = state
        render()
    }

    private fun submit() {
        // The text is trimmed, so input of only spaces counts as empty; the LOADING check also
        // ignores repeated taps while a request is running.
        val text = binding?.message?.text?.toString()?.trim().orEmpty()
        // An empty question is never sent: the button stays off until something is typed.
        if (text.isEmpty() || state == MemberOrderDetailCustomerServiceBottomSheetState.LOADING) return
        // Switching to LOADING first disables the button and the text field before the request
        // starts.
        setState(MemberOrderDetailCustomerServiceBottomSheetState.LOADING)
        val host = hostListener
        if (host != null) {
            host.onContactCustomerServiceSubmitClick(text)
        } else {
            presenter.submitCustomerServiceQuestion(
                MemberOrderDetailCustomerServiceRequest(requireArguments().getString(ORDER_NO).orEmpty(), text)
            )
        }
    }

    private fun render() {
        val v = binding ?: return
        val loading = state == MemberOrderDetailCustomerServiceBottomSheetState.LOADING
        v.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        v.message.isEnabled = !loading
        updateSubmit()
    }

    private fun updateSubmit() {
        val v = binding ?: return
        // The button is on only while IDLE and the text is not blank; this runs on every text
        // change and every render.
        v.submit.isEnabled = state == MemberOrderDetailCustomerServiceBottomSheetState.IDLE &&
            v.message.text.toString().isNotBlank()
    }

    override fun onBindCustomerServiceQuestionResult(message: String) {
        // Returns to IDLE before notifying the listener, then closes the sheet.
        setState(MemberOrderDetailCustomerServiceBottomSheetState.IDLE)
        listener?.onQuestionResultSuccess(message)
        dismiss()
    }

    override fun onNetWorkError() {
        context?.let { Toast.makeText(it, R.string.network_error_no_link_2, Toast.LENGTH_SHORT).show() }
        setState(MemberOrderDetailCustomerServiceBottomSheetState.IDLE)
    }

    override fun onApiFail(alertMsg: String) {
        context?.let {
            // An empty server message falls back to a generic error string.
            Toast.makeText(it, alertMsg.ifEmpty { it.getString(R.string.error_occurred5) }, Toast.LENGTH_SHORT).show()
        }
        setState(MemberOrderDetailCustomerServiceBottomSheetState.IDLE)
    }

    companion object {
        /**
         * Prefixed with the class name so the key can't clash with other argument keys.
         */
        private const val ORDER_NO = "MemberOrderDetailCustomerServiceBottomSheetFragment_orderNo"

        fun newInstance(orderNo: String): MemberOrderDetailCustomerServiceBottomSheetFragment =
            MemberOrderDetailCustomerServiceBottomSheetFragment().apply {
                arguments = Bundle().apply { putString(ORDER_NO, orderNo) }
            }
    }
}
