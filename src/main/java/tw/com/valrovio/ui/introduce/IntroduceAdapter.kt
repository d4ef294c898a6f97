/*
 * Feeds Introduce pages to a RecyclerView through IntroduceHolder rows. onBindIntroduceList must
 * run before getItemCount, which reads the lateinit list. Only the last page shows the start
 * button, and its click goes from the holder to this adapter and then to IntroduceAdapterListener.
 */
package tw.com.valrovio.ui.introduce

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemIntroduceBinding

class IntroduceAdapter(private val listener: IntroduceAdapterListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), IntroduceHolder.IntroduceHolderListener {

    private lateinit var introduceList: List<Introduce>
    /**
     * Index of the final page; a list of 3 gives 2.
     */
    private var lastPosition = 0

    interface IntroduceAdapterListener {
        fun startBtnClick()
    }

    override fun startBtnClick() {
        listener.startBtnClick()
    }

    override fun getItemCount(): Int {
        return introduceList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IntroduceHolder(ItemIntroduceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                .setResource(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is IntroduceHolder) throw Exception("holder not match:$holder")

        if (position == lastPosition) holder.setResult(introduceList[position], true)
        else holder.setResult(introduceList[position], false)

        // Pages with this image switch to center-crop scaling.
        if (introduceList[position].imageResource == R.mipmap.intro_slider_mp) {
            holder.setImageViewCenterCrop()
        }
    }

    fun onBindIntroduceList(introduceList: List<Introduce>) {
        this.introduceList = introduceList

        // An empty list gives -1, so no position shows the start button.
        this.lastPosition = introduceList.size - 1
        this.notifyDataSetChanged()
    }
}
