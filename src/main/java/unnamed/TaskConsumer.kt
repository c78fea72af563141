package unnamed

import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.channels.Channel

// Classes: TaskConsumer
class TaskConsumer(val target: Any?, val kind: Int) : Consumer<Any?> {
    override fun accept(o: Any?) {

        // Each cast throws if target or o has another type. Kind 0 also throws on a null o, while
        // kinds 1 and 2 accept null.
        if (kind == 0) {
            val info = (o as WindowLayoutInfo)
            (target as Channel<WindowLayoutInfo>).trySend(info)
            // trySend does not suspend, and its result is ignored, so a value the channel cannot
            // take is dropped.
            return
        } else if (kind == 1) {
            val callback = (target as com.applovin.impl.sdk.ad.a_2?)
            val loadInfo = o as com.applovin.impl.f5?
            com.applovin.impl.sdk.ad.a_2.r1(callback, loadInfo)
            return
        }
        // Any kind other than 0 and 1 treats target as a String.
        val adUrl = (target as String?)
        val data = o as com.applovin.impl.f5?
        com.applovin.impl.sdk.ad.b.M(adUrl, data)
        return

        // Таким образом, метод принимает объект `o`, приводит его к динамическому типу в зависимости от значения `kind`, и затем выполняет специфичную для этого типа операцию.
    }

}
