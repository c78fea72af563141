/*
 * Calls ViewCompatCalls.invalidateView on API 29 and up, marked so the call is not inlined into
 * callers.
 */
package unnamed

import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

object Api29ViewHelper {
    @DoNotInline
    @RequiresApi(29)
    fun invalidateView(view: View) {
        ViewCompatCalls.invalidateView(view)
    }
}
