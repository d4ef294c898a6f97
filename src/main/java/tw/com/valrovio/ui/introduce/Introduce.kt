/*
 * Groups an Int image resource with a title and subtitle, all mutable, with data-class equality
 * and copy.
 */
package tw.com.valrovio.ui.introduce

data class Introduce(
    var imageResource: Int,
    var title: String,
    var subTitle: String
)
