package com.lantalix.guardian.authenticator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evnorio.bsa.mcm.R

import org.junit.Test

import java.io.File

/**
 * The start command (build/start.sh): the stand-in server on this machine, the app pointed at it,
 * MainActivity launched; prints the screen it shows with its texts, and saves target/start.png
 * where Robolectric's native graphics runs. -Dphone=<number> starts registered as that user.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        launch(System.getProperty("phone")?.takeIf { it.isNotEmpty() })
        waitUntil { destination != R.id.splashFragment }
        Thread.sleep(500)
        waitUntil { true }
        val root = activity.window.decorView.rootView
        println("Screen: " + activity.resources.getResourceEntryName(destination!!))
        texts(top.requireView()).forEach { println("  $it") }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved target/start.png")
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
