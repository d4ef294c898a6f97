/*
 * Pairs one downloadable file with the order number it belongs to.
 */
package tw.com.valrovio.model.member

data class FileDownloadInformation(
    val fileItem: FileItem,
    val orderNo: String
)
