/*
 * Shows the traced products in a RecyclerView, or an empty view when there are none, and passes
 * favorite and item taps from the adapter on to the hosting context. A list can be handed in
 * before the view exists, through setInitial or updateTraceListData. onViewCreated then renders
 * whatever list is held, and a list restored from saved state takes precedence over it.
 * onSaveInstanceState stores the current list under TRACE_LIST so it survives recreation. The host
 * must implement ProductTraceFragmentListener, or onAttach throws.
 */
package tw.com.valrovio.ui.member.trace

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import tw.com.valrovio.api.response.trace.ProductTraceDetail
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentProductTraceBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class ProductTraceFragment : BaseFragment(), ProductTraceAdapter.ProductTraceAdapterListener {

    private lateinit var binding: FragmentProductTraceBinding

    private lateinit var listener: ProductTraceFragmentListener
    private lateinit var adapter: ProductTraceAdapter

    private var traceList: List<ProductTraceDetail> = emptyList()

    interface ProductTraceFragmentListener {
        fun itemFavoriteClick(traceNo: Int)
        fun itemClick(linkType: String, linkParams: String, productPrice: String, productName: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casting here makes a host without the interface fail at attach time, not on the first
        // tap.
        listener = context as? ProductTraceFragmentListener
            ?: throw RuntimeException("$context must implement ProductTraceFragmentListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductTraceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A restored list overwrites one given through setInitial, so after recreation the saved
        // list is the one shown.
        savedInstanceState?.getParcelableArrayList<ProductTraceDetail>(TRACE_LIST)?.let {
            traceList = it.toList()
        }

        if (traceList.isEmpty()) {
            binding.emptyView.show()
        } else {
            binding.emptyView.gone()

            // The adapter is created only for a non-empty list, which is why updateTraceListData
            // checks whether it is initialized.
            adapter = ProductTraceAdapter(context(), this@ProductTraceFragment)
            // The first binding always passes isEdit as false, so edit mode is not carried across
            // recreation.
            adapter.bindTraceList(traceList, false)

            binding.recyclerView.adapter = adapter
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        outState.putParcelableArrayList(TRACE_LIST, ArrayList(traceList))
    }

    override fun itemFavoriteClick(traceNo: Int) {
        listener.itemFavoriteClick(traceNo)
    }

    override fun itemClick(linkType: String, linkParams: String, productPrice: String, productName: String) {
        listener.itemClick(linkType, linkParams, productPrice, productName)
    }

    /**
     * This only stores the list without touching any view, so it is meant for use before
     * onViewCreated renders it.
     */
    fun setInitial(traceList: List<ProductTraceDetail>) {
        this.traceList = traceList
    }

    fun updateTraceListData(traceList: List<ProductTraceDetail>, isEdit: Boolean) {
        this.traceList = traceList

        // The view may not have been created yet; the list is then shown in onViewCreated
        if (::binding.isInitialized) {
            if (traceList.isEmpty()) {
                binding.emptyView.show()
                binding.recyclerView.adapter = null
            } else {
                binding.emptyView.gone()
                if (!::adapter.isInitialized) adapter = ProductTraceAdapter(context(), this@ProductTraceFragment)
                // The reference check avoids re-setting the same adapter, which would make the
                // RecyclerView rebind every row.
                if (binding.recyclerView.adapter !== adapter) binding.recyclerView.adapter = adapter
                adapter.bindTraceList(traceList, isEdit)
            }
        }
    }

    companion object {
        const val TRACE_LIST = "ProductTraceFragment_traceList"
    }
}
