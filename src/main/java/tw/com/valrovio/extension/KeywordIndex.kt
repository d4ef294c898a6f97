/*
 * Offsets of one keyword match, with the end exclusive; (-1, -1) means no match.
 */
package tw.com.valrovio.extension

data class KeywordIndex(val startIndex: Int, val endIndex: Int)
