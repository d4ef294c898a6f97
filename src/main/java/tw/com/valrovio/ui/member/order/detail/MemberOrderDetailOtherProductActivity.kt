/*
 * Full-screen page that lists the content entries of one order item under a given title.
 * getIntentByOtherProducts packs the title and a Parceler-wrapped content list into the intent.
 * onCreate unwraps them, sets the title on the bar and passes the list to the embedded custom view
 * for rendering.
 */
package tw.com.valrovio.ui.member.order.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import org.parceler.Parcels

import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberOrderDetailOtherProductBinding
import tw.com.valrovio.model.member.Content

class MemberOrderDetailOtherProductActivity : BaseActivity() {
    companion object {
        const val TITLE = "title_MemberOrderDetailOtherProductActivity"
        const val CONTENT_LIST = "contentList_MemberOrderDetailOtherProductActivity"
        fun getIntentByOtherProducts(
            context: Context,
            contentList: List<Content>,
            title: String
        ): Intent {
            // The extras are collected in a separate Bundle and then copied into the intent with
            // putExtras.
            return Intent(context, MemberOrderDetailOtherProductActivity::class.java).apply {
                Bundle().apply {
                    putString(TITLE, title)
                    // Parcels.wrap turns the List into a Parcelable so it can travel in the
                    // Bundle, and unwrap in onCreate reverses this.
                    putParcelable(CONTENT_LIST, Parcels.wrap(contentList))
                }.also { bundle -> putExtras(bundle) }
            }
        }
    }

    private lateinit var binding: ActivityMemberOrderDetailOtherProductBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberOrderDetailOtherProductBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // A missing list becomes empty, and the page then shows a single empty content block.
        val intentContentList = Parcels.unwrap<List<Content>>(intent.getParcelableExtra(CONTENT_LIST)) ?: emptyList()
        val intentTitle = intent.getStringExtra(TITLE) ?: ""
        binding.apply {
            bar.setTitle(intentTitle) // 設置 Title
            bar.setOnNavigationClickListener { finish() }
            detailLayout.apply {
                // The view is cleared first because setContentList appends a new block instead of
                // replacing the old ones.
                removeOtherProductsAllViews()
                setContentList(intentContentList)
            }
        }
    }
}
