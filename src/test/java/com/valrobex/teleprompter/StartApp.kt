package com.valrobex.teleprompter

import android.graphics.Bitmap
import android.graphics.Canvas
import com.valrobex.teleprompter.ui.page.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the backend stand-in, then MainActivity under Robolectric; prints the
 * texts of the first screen and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        val activity = launch(MainActivity::class.java)
        idle()
        val screen = activity.window.decorView
        println("First screen: " + texts(screen).filter { it.isNotBlank() })
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
