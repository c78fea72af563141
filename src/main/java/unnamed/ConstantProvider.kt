/*
 * Returns a value chosen by an integer index: key strings, digit strings, serializers, a logger,
 * mutexes, maps, LiveData holders or Unit. Nothing is cached, so each invoke for a constructing
 * index returns a new instance, such as a new Mutex or a new MutableLiveData. A caller that needs
 * one shared object must keep the first result.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.sollano.shortdrama.firebase.FirebaseMessageUtil
import com.sollano.shortdrama.ui.ranking.adapter.CateFilmAdapter
import com.sollano.shortdrama.ui.ranking.adapter.FilmsAdapter
import com.sollano.shortdrama.utils.Constants

import io.ktor.client.plugins.a as doubleReceiveKey
import io.ktor.http.Cookie
import io.ktor.http.CookieEncoding
import io.ktor.http.a as fileContentTypeLazy
import io.ktor.http.groupByPairs
import io.ktor.http.mimes
import io.ktor.util.caseInsensitiveMap
import io.ktor.util.logging.KtorSimpleLogger

import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.coroutines.sync.Mutex
import kotlinx.io.files.`FileSystemJvmKt$mover$2$1`
import kotlinx.io.files.a as fileSystemLazy
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

class ConstantProvider(val index: Int) : () -> Any? {
    /**
     * Most branches call let on a receiver only to run the block, and the block ignores that
     * receiver and builds its own value.
     */
    override fun invoke(): Any? = when (index) {
        0 -> Constants.let { "_key_index" }
        1 -> Constants.let { "_key_boolean" }
        2 -> Constants.let { "_key_sub_tab" }
        3 -> Constants.let { "_key_remain_ad_spin" }
        4 -> Constants.let { "_key_total_ad_spin" }
        5 -> Constants.let { "_key_click_push_when_app_killed" }
        // Indices 6 to 10 return the digit string for the index minus 6, so index 8 gives "2".
        6 -> Constants.let { "0" }
        7 -> Constants.let { "1" }
        8 -> Constants.let { "2" }
        9 -> Constants.let { "3" }
        10 -> Constants.let { "4" }
        // Builds an enum serializer named after CookieEncoding that covers all of its constants.
        11 -> Cookie.Companion.let { createSimpleEnumSerializer(
            "io.ktor.http.CookieEncoding",
            CookieEncoding.values()
        ) }
        // Serializer for a map of String keys to nullable String values.
        12 -> Cookie.Companion.let { LinkedHashMapSerializer(StringSerializer, StringSerializer.nullable) }
        13 -> Unit
        14 -> DebugProbesImpl.k.runWeakRefQueueCleaningLoopUntilInterrupted()
        15 -> mutableMapOf<Any?, Any?>()
        16 -> doubleReceiveKey.let { KtorSimpleLogger("io.ktor.client.plugins.SaveBody") }
        17 -> Mutex()
        18 -> Mutex()
        // Loads the grouped mimes pairs into a map whose key lookups ignore case.
        19 -> fileContentTypeLazy.let { caseInsensitiveMap<Any>().also { it.putAll(groupByPairs(mimes.asSequence())) } }
        20 -> fileContentTypeLazy.let { groupByPairs(mimes.asSequence().map(CateTitleSelector(13))) }
        21 -> fileSystemLazy.let {
            try {
                // Loading java.nio.file.Files only probes whether it exists; if the class is
                // missing, the catch returns the other mover.
                Class.forName("java.nio.file.Files")
                NioFileMover()
            } catch (e: ClassNotFoundException) {
                `FileSystemJvmKt$mover$2$1`()
            }
        }
        22 -> FilmsAdapter.MovieInfoViewHolder.DEFAULT_VALUE.let { CateFilmAdapter() }
        23 -> MutableLiveData<Any?>()
        24 -> FirebaseMessageUtil.javaClass.canonicalName
        25 -> MutableLiveData<Any?>()
        // Indices 13 and 26 to 28, and any index not listed, all return Unit.
        26 -> Unit
        27 -> Unit
        28 -> Unit
        else -> Unit
    }
}
