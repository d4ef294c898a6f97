/*
 * Fragment that shows one block of notice text and reports a height for it; setContent and height
 * both need the view to have been created first.
 */
package tw.com.valrovio.ui.hotel.detail.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import tw.com.valrovio.R
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentHotelDetailNoticeBinding
import tw.com.valrovio.extension.getDp

class HotelDetailNoticeFragment : BaseFragment() {

    private lateinit var v: FragmentHotelDetailNoticeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_hotel_detail_notice, container, false)
        v = FragmentHotelDetailNoticeBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this fragment instance across configuration changes.
        retainInstance = true
    }

    /**
     * The text view's measured height plus getDp of 32; until the text has been laid out this is 0
     * plus that margin.
     */
    val height: Int
        get() = v.content.height + 32.getDp()

    fun setContent(contentText: String) {
        v.content.text = contentText
    }
}
