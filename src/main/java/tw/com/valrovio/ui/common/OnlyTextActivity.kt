/*
 * Shows one block of text under a title bar set to back mode. Callers build the launch intent with
 * getIntent, which stores both strings under the same extra keys that onCreate reads back.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityOnlyTextBinding

class OnlyTextActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityOnlyTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityOnlyTextBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // A missing extra becomes an empty string, so neither the text view nor the bar title is
        // ever given null.
        val text = intent.getStringExtra("TEXT") ?: ""
        val title = intent.getStringExtra("TITLE") ?: ""
        viewBinding.run {
            bar.setTitle(title)
            bar.setMode(Mode.BACK)
            bar.onBackClick(this@OnlyTextActivity)
            showText.text = text
        }
    }

    companion object {
        fun getIntent(context: Context, text: String, title: String): Intent {
            return Intent(context, OnlyTextActivity::class.java).apply {
                putExtra("TEXT", text)
                putExtra("TITLE", title)
            }
        }
    }
}
