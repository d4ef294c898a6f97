package tw.com.valrovio

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import tw.com.valrovio.ui.MainTestSupport
import tw.com.valrovio.ui.home.HomeFragment

/**
 * The README's start command: `mvn -B -o verify -Dtest=StartExample` (use `-o` only once the
 * dependencies are in the local repository).
 *
 * Starts the stand-in backend, launches the app at LaunchActivity, follows it to MainActivity,
 * prints the visible text of the home tab and saves a picture of the screen to
 * target/start-example.png. The picture is drawn by Robolectric's native graphics, at the size
 * of a common phone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartExample {

    @Test
    fun start() {
        MainTestSupport.startServer()
        val main = MainTestSupport.launchToMain().get()
        MainTestSupport.waitFor("the start to finish") { main.isInitialized }

        val home = main.supportFragmentManager.fragments.firstOrNull { it is HomeFragment }
        val homeTexts = home?.view?.let { MainTestSupport.viewTexts(it) }.orEmpty()
        println("---- home tab ----")
        homeTexts.forEach { println(it) }
        println("---- bottom bar ----")
        println(MainTestSupport.composeTexts(main).joinToString(" | "))

        MainTestSupport.layOut(main)
        val decor = main.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/start-example.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}
