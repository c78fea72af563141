/*
 * Inflates every generated view binding under a themed app context and collects each failure as
 * "Class: cause", so one run reports every broken layout. The list comes from the binding source
 * directory, minus the paths named in build/left-out.txt, and readLines throws if that file is
 * absent.
 */
package com.sollano.shortdrama.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.sollano.shortdrama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every binding inflates its layout through its own inflate: a screen can't open for want of a
 * view, an id or a resource. Bindings of files on build/left-out.txt are the only ones skipped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    @Test
    fun everyBuiltBindingInflatesItsLayout() {
        // Layout theme attributes resolve only against AppTheme, so the bare application context
        // would not do.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val notBuilt = File("build/left-out.txt").readLines().toSet()
        val bindings = File("src/main/java/com/sollano/shortdrama/databinding").list()!!
            .filter { it.endsWith("Binding.java") }
            .filter { "src/main/java/com/sollano/shortdrama/databinding/$it" !in notBuilt }
        assertTrue(bindings.isNotEmpty())
        val failures = bindings.mapNotNull { file ->
            val cls = Class.forName("com.sollano.shortdrama.databinding." + file.removeSuffix(".java"))
            try {
                // The three-argument inflate is tried first; merge-root bindings have only
                // inflate(inflater, parent), which is the fallback.
                val binding = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, FrameLayout(context), false)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                assertTrue(cls.getMethod("getRoot").invoke(binding) != null)
                null
            } catch (e: Throwable) {
                "${cls.simpleName}: ${(e.cause ?: e)}"
            }
        }
        // Comparing against an empty list puts every failure into the assertion message.
        assertEquals(emptyList<String>(), failures)
    }
}
