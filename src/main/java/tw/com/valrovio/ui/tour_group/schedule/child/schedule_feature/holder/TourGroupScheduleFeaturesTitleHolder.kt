/*
 * Binds a section title row: it sets a white background with getDp(16) top and getDp(12) bottom
 * margins and hides the top and bottom views. Once the title has been laid out, it aligns a purple
 * accent line with the text, according to whether the title wraps and how large its font is.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.schedule_feature.holder

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.CustomViewTitleBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone

class TourGroupScheduleFeaturesTitleHolder(private val v: CustomViewTitleBinding) : RecyclerView.ViewHolder(v.root) {

    fun setResult(title: String) {
        //region 預設主標題用
        val backgroundLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        backgroundLayoutParams.setMargins(
            0,
            getDp(16),
            0,
            getDp(12)
        )
        //endregion

        val colorId = "#FFFFFF"

        setTitle(title)
        v.backgroundLayout.layoutParams = backgroundLayoutParams
        v.backgroundLayout.setBackgroundColor(Color.parseColor(colorId))
        v.topView.gone()
        v.bottomView.gone()
    }

    private fun setTitle(title: String) {
        //region 初始化
        val titleTextParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Zero width with weight 1 makes the title fill the row space left beside the line, which
        // is getDp(4) wide.
        titleTextParams.weight = 1f

        val linearPurpleLine = LinearLayout.LayoutParams(
            getDp(4),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        //endregion

        v.titleText.text = title

        // lineCount is only valid after layout, so the check runs in a posted block; the new
        // layout params are applied there too, which triggers another layout.
        v.titleText.post {
            //region 判斷字數是否超過一行
            if (v.titleText.lineCount > 1) {
                // For a wrapped title, the line is pinned to the top and nudged down to sit beside
                // the first line of text.
                linearPurpleLine.gravity = Gravity.TOP
                titleTextParams.gravity = Gravity.TOP
                titleTextParams.setMargins(
                    0,
                    getDp(4),
                    0,
                    0
                )
                //region 取得字體大小
                val textSize = v.titleText.paint.textSize
                //endregion
                //region 依字體大小調整紫線上方間距
                val marginTop = when {
                    // Larger text gets a larger offset; for example, a textSize of 60 fails the 90
                    // and 65 checks and passes the 55 check, giving getDp(8).
                    textSize >= 90f -> getDp(14)
                    textSize >= 65f -> getDp(9)
                    textSize >= 55f -> getDp(8)
                    textSize >= 47f -> getDp(5)
                    else -> getDp(4)
                }
                linearPurpleLine.setMargins(
                    0,
                    marginTop,
                    getDp(10),
                    0
                )
                //endregion
            } else {
                // For a single line, the title and the accent line are both centred vertically,
                // with no top margin.
                linearPurpleLine.gravity = Gravity.CENTER
                titleTextParams.gravity = Gravity.CENTER
                linearPurpleLine.setMargins(0, 0, getDp(10), 0)
            }
            //endregion

            v.purpleLine.layoutParams = linearPurpleLine
            v.titleText.layoutParams = titleTextParams
        }
    }
}
