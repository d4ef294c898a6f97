/*
 * Default star count and star size in dp for ScoreStarRow.
 */
package tw.com.valrovio.ui.home.video

object ScoreStarRowDefault {
    const val STAR_DEFAULT_COUNT = 5

    const val STAR_DEFAULT_SIZE = 16
}
