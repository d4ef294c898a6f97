/*
 * Stores and reads a member's downloaded files (e-ticket JSON, e-ticket attachments, tour
 * documents, hotel lists) in app-private storage. Every file name includes
 * InMemoryStorage.memberNo, so that value must be set before any save or read, and each save
 * method must build exactly the name its matching reader expects. Readers turn the stored files
 * into FileProvider content Uris or ACTION_VIEW intents so other apps can open them. Most lookups
 * report failures to Crashlytics and return null; the save methods and getTempETicket let
 * exceptions propagate to the caller.
 */
package tw.com.valrovio.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log

import androidx.core.content.FileProvider

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import java.nio.charset.Charset

import okhttp3.ResponseBody

import org.json.JSONObject

import tw.com.valrovio.api.response.ETicketResponse
import tw.com.valrovio.model.member.ETicket
import tw.com.valrovio.model.member.FileDownloadInformation
import tw.com.valrovio.model.member.FileItem
import tw.com.valrovio.storage.InMemoryStorage

object FileManager {
    /**
     * Reads the file written by saveETicketJson for the current memberNo.
     */
    fun getETicket(context: Context): ETicket? {
        try {
            val jStr = context.openFileInput("valrovio.member.${InMemoryStorage.memberNo}.eTicket.json").use { inputStream ->
                val fc: FileChannel = inputStream.channel
                // Maps the whole file read-only and decodes it with the platform default charset.
                val bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())
                Charset.defaultCharset().decode(bb).toString()
            }
            // The JSONObject round trip fails on malformed content before Gson runs. Any failure,
            // including a missing file, is logged to Crashlytics and returns null.
            val jsonObject = JSONObject(jStr)
            val eTicketResponse = Gson().fromJson<ETicketResponse>(jsonObject.toString(), ETicketResponse::class.java)
            return eTicketResponse.eTicket
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().run {
                log("FileManager getETicket $e")
                recordException(e)
            }
            return null
        }
    }

    /**
     * Reads a file produced by saveTempETicketJson. It has no catch, so I/O and parse errors reach
     * the caller.
     */
    fun getTempETicket(file: File): ETicket? {
        val jStr = FileInputStream(file).use { inputStream ->
            val fc: FileChannel = inputStream.channel
            val bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())
            Charset.defaultCharset().decode(bb).toString()
        }
        val jsonObject = JSONObject(jStr)
        val eTicketResponse = Gson().fromJson<ETicketResponse>(jsonObject.toString(), ETicketResponse::class.java)
        return eTicketResponse.eTicket
    }

    /**
     * Builds the same name that saveETicketFile writes and getETicketPath returns.
     * FileProvider.getUriForFile throws if the file is outside the provider's configured paths,
     * and that case falls into the catch and returns null.
     */
    fun getETicketFileUri(context: Context, fileItem: FileItem, orderNo: String): Uri? {
        try {
            val file = File(
                    context.filesDir,
                    "/valrovio.member." + InMemoryStorage.memberNo + ".eTicket." + orderNo + "." + fileItem.name
            )
            return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().run {
                log("FileManager getETicketFileUri $e")
                recordException(e)
            }
        }
        return null
    }

    fun getHotelListFileIntent(context: Context, tourCode: String, deputyFileName: String): Intent? {
        try {
            // tourCode and memberNo are joined with no separator, matching the name that
            // saveHotelList writes.
            val file = File(context.filesDir, "valrovio.$tourCode${InMemoryStorage.memberNo}.$deputyFileName")
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Lets the app that handles the intent read the content Uri without broader storage
            // access.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The MIME type is looked up from deputyFileName as given, so a value that is not one
            // of getFileOpenType's keys falls back to text/html.
            intent.setDataAndType(uri, getFileOpenType(deputyFileName))
            return intent
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().run {
                log("FileManager getHotelListFileIntent $e")
                recordException(e)
            }
        }
        return null
    }

    fun getETicketFileIntent(context: Context, fileItem: FileItem, orderNo: String): Intent? {
        try {
            val file = File(
                    context.filesDir,
                    "/valrovio.member." + InMemoryStorage.memberNo + ".eTicket." + orderNo + "." + fileItem.name
            )
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Unlike the hotel list, the MIME type here comes from fileItem.type and not from the
            // file name.
            intent.setDataAndType(uri, getFileOpenType(fileItem.type))
            return intent
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().run {
                log("FileManager getETicketFileIntent $e")
                recordException(e)
            }
        }
        return null
    }

    fun getTourFileUri(context: Context, tourCode: String, orderNo: String): Uri? {
        try {
            val file = File(
                    context.filesDir,
                    "/valrovio.member." + InMemoryStorage.memberNo + ".word." + tourCode + "." + orderNo
            )
            return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().run {
                log("FileManager getETicketFileUri $e")
                recordException(e)
            }
        }
        return null
    }

    /**
     * Returns the bare file name, matching what saveETicketFile writes into filesDir.
     */
    fun getETicketPath(fileName: String, orderNo: String): String {
        return "valrovio.member.${InMemoryStorage.memberNo}.eTicket.${orderNo}.$fileName"
    }

    /**
     * MODE_PRIVATE replaces any existing file of the same name. file.bytes() loads the whole
     * response body into memory before writing.
     */
    fun saveHotelList(context: Context, file: ResponseBody, tourCode: String, deputyFileName: String) {
        context.openFileOutput(
                "valrovio.$tourCode${InMemoryStorage.memberNo}.$deputyFileName",
                Context.MODE_PRIVATE
        ).use { fileOutput ->
            fileOutput.write(file.bytes())
        }
    }

    fun saveETicketFile(context: Context, file: ResponseBody, fileDownloadInformation: FileDownloadInformation) {
        context.openFileOutput(
                "valrovio.member.${InMemoryStorage.memberNo}.eTicket.${fileDownloadInformation.orderNo}.${fileDownloadInformation.fileItem.name}",
                Context.MODE_PRIVATE
        ).use { fileOutput ->
            fileOutput.write(file.bytes())
        }
    }

    fun saveTourFile(context: Context, file: ResponseBody, tourCode: String, orderNo: String) {
        context.openFileOutput(
                "valrovio.member.${InMemoryStorage.memberNo}.word.$tourCode.$orderNo",
                Context.MODE_PRIVATE
        ).use { fileOutput ->
            fileOutput.write(file.bytes())
        }
    }

    fun saveETicketJson(context: Context, eTicketJson: ResponseBody) {
        context.openFileOutput("valrovio.member.${InMemoryStorage.memberNo}.eTicket.json", Context.MODE_PRIVATE).use { fileOutput ->
            fileOutput.write(eTicketJson.bytes())
        }
    }

    fun saveTempETicketJson(context: Context, eTicketJson: ResponseBody): File {
        // createTempFile adds a unique part to the name inside cacheDir, so repeated calls never
        // overwrite each other. Nothing here deletes the file.
        val file = File.createTempFile("tempETicket.json", null, context.cacheDir)

        FileOutputStream(file).use { fileOutput ->
            fileOutput.write(eTicketJson.bytes())
        }

        return file
    }

    fun saveFileOutside(file: ResponseBody, fileName: String) {
        // Writes to the Download folder on shared external storage instead of app-private storage,
        // and replaces any file with the same name.
        val filePath = getDownloadDirPath()
        val outFile = File(filePath, fileName)
        FileOutputStream(outFile).use { fileOutput ->
            fileOutput.write(file.bytes())
        }
    }

    /**
     * Only logs the names of the files in private storage, one per line; it changes nothing.
     */
    fun showFileList(context: Context) {
        var tmpString = ""
        context.fileList().forEach {
            tmpString += "$it \n"
        }
        Log.d("FileManager", "showFileList:: $tmpString")
    }

    private fun getDownloadDirPath(): String {
        val extStorageDirectory = Environment.getExternalStorageDirectory().absolutePath
        return "$extStorageDirectory/Download"
    }

    private fun getFileOpenType(fileType: String): String {
        when (fileType) {
            "pdf" -> return "application/pdf"
            "doc", "docx","word" -> return "application/msword"
            "ppt", "pptx" -> return "application/vnd.ms-powerpoint"
            "xls","xlsx","excel" -> return "application/vnd.ms-excel"
            "html" -> return "text/html"
            "txt","text" -> return "text/plain"
            "jpg", "jpeg", "png" -> return "image/*"
            "mp3", "audio" -> return "audio/*"
            "mp4", "video" -> return "video/*"
            else -> return "text/html"
        }
    }
}
