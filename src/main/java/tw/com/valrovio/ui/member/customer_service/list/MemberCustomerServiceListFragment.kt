/*
 * Hosts the consult list and an empty-state hint, and passes row taps outward as onConsultClicked.
 * A parent supplies the data through setQuestionList, which may run before the view exists. The
 * parent also calls setListener, and taps reach it only after that call.
 */
package tw.com.valrovio.ui.member.customer_service.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tw.com.valrovio.api.response.member.MemberCustomerServiceListConsult
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentMemberCustomerServiceListBinding
import tw.com.valrovio.extension.setIsShow

class MemberCustomerServiceListFragment : BaseFragment(), MemberCustomerServiceListAdapter.MemberCustomerServiceListAdapterListener {

    /**
     * The adapter is created with the fragment, not with the view, so setQuestionList can submit
     * data before onCreateView has run.
     */
    private val adapter = MemberCustomerServiceListAdapter(this)

    private var listener: MemberCustomerServiceListFragmentListener? = null

    private lateinit var fragmentBinding: FragmentMemberCustomerServiceListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = FragmentMemberCustomerServiceListBinding.inflate(layoutInflater)
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding.recyclerView.adapter = adapter
        // Covers lists submitted before the view existed: the hint follows whatever the adapter
        // already holds once the RecyclerView is attached.
        fragmentBinding.emptyViewHint.setIsShow(adapter.currentList.isEmpty())
    }

    override fun onItemClicked(consultNo: Int) {
        // Taps are dropped silently until setListener has been called.
        listener?.onConsultClicked(consultNo)
    }

    fun setListener(listener: MemberCustomerServiceListFragmentListener) {
        this.listener = listener
    }

    fun setQuestionList(questionList: List<MemberCustomerServiceListConsult>) {
        adapter.submitList(questionList)
        // The binding is lateinit, so it must be skipped before onCreateView. onViewCreated later
        // applies the hint from the adapter's list.
        if (::fragmentBinding.isInitialized) {
            fragmentBinding.emptyViewHint.setIsShow(questionList.isEmpty())
        }
    }

    interface MemberCustomerServiceListFragmentListener {

        fun onConsultClicked(consultNo: Int)
    }
}
