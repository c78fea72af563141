/*
 * Acts as a zero-argument function whose body is picked by kind, which is fixed at construction
 * together with target. Each call to invoke casts target to the type that kind expects and returns
 * what that branch builds or reads. Most kinds build a fresh object on each call, such as a
 * dialog's view binding, a list adapter, a header set, a read-only file handle or an SQLite open
 * helper. Kind 3 instead reacts to changed remote config keys by posting events. A target whose
 * type does not match its kind makes invoke throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.database.sqlite.SQLiteOpenHelper
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.blankj.utilcode.util.CollectionUtils
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.databinding.DialogAddToMyListBinding
import com.sollano.shortdrama.databinding.DialogClaimRewardBinding
import com.sollano.shortdrama.databinding.DialogClaimRewardSuccessBinding
import com.sollano.shortdrama.databinding.DialogConfirmBinding
import com.sollano.shortdrama.databinding.DialogConfirmUnlockChapterBinding
import com.sollano.shortdrama.databinding.DialogEventHomeBinding
import com.sollano.shortdrama.databinding.DialogGachaResultBinding
import com.sollano.shortdrama.databinding.DialogGachaRulesBinding
import com.sollano.shortdrama.databinding.DialogInviteFriendBinding
import com.sollano.shortdrama.databinding.DialogRuleInviteBinding
import com.sollano.shortdrama.interfaces.eventBus.UpdateEnableInvite
import com.sollano.shortdrama.interfaces.eventBus.UpdateEnableLuckyGacha
import com.sollano.shortdrama.interfaces.eventBus.UpdateEnableRedeem
import com.sollano.shortdrama.interfaces.eventBus.UpdateRevisionReviewEvent
import com.sollano.shortdrama.ui.base.BaseAdapterAsyncDiff
import com.sollano.shortdrama.ui.category.CategoryActivity
import com.sollano.shortdrama.ui.category.CategoryAdapter
import com.sollano.shortdrama.ui.category.CategoryFragment
import com.sollano.shortdrama.ui.dialog.AddToMyListDialog
import com.sollano.shortdrama.ui.dialog.ClaimRewardDialog
import com.sollano.shortdrama.ui.dialog.ClaimSuccessDialog
import com.sollano.shortdrama.ui.dialog.ConfirmDialog
import com.sollano.shortdrama.ui.dialog.ConfirmUnlockChapterDialog
import com.sollano.shortdrama.ui.dialog.EventHomeDialog
import com.sollano.shortdrama.ui.dialog.GachaResultDialog
import com.sollano.shortdrama.ui.dialog.GachaRulesDialog
import com.sollano.shortdrama.ui.dialog.InviteFriendDialog
import com.sollano.shortdrama.ui.dialog.InviteRuleDialog
import com.sollano.shortdrama.ui.home.HomeFragment
import com.sollano.shortdrama.ui.home.HomeViewModel
import com.sollano.shortdrama.ui.home.adapter.BannerNewAdapter
import com.sollano.shortdrama.ui.home.adapter.HomeAdapter
import com.sollano.shortdrama.ui.home.adapter.holder.BoxBannerHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxBannerNewHolder
import com.sollano.shortdrama.ui.home_new.HomeNewFragment
import com.sollano.shortdrama.ui.player.foryou.ForYouFragment
import com.sollano.shortdrama.ui.search.ExploreAdapter
import com.sollano.shortdrama.ui.search.holder.ExploreSearchViewHolder
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.TripleDESHelper
import com.alvarel.sdkone.offerwall.C
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.cio.CIOHeaders
import io.ktor.util.appendFiltered
import kotlin.time.AbstractLongTimeSource
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.RandomAccessFile

// Several targets are reached through members that their libraries do not make public.
class ComponentFactory(val target: Any?, val kind: Int) : Function0<Any?> {
    /**
     * Kinds 0 to 28 each have a branch; any other kind, negative numbers included, inflates the
     * invite-rule dialog binding.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as AbstractLongTimeSource).read()
        // Every binding branch (kinds 1, 11, 12, 16 to 18, 23, 24, 28 and the fallback) inflates
        // with the dialog's own layoutInflater and no parent view.
        1 -> DialogAddToMyListBinding.inflate((target as AddToMyListDialog).layoutInflater)
        2 -> run {
            val manager = target as AdsManager
            RefreshDelayTask(manager, 3)
        }
        3 -> run {
            // The log line is written before any check, so it appears even when the key set is
            // null or empty.
            Log.e("fetchFirebaseConfig when FirebaseRemoteConfig onUpdate")
            // A null target passes this nullable cast, and the null and empty checks then skip
            // every post, so the branch just returns Unit.
            val changed = target as Set<*>?
            if (changed != null && CollectionUtils.isNotEmpty(changed)) {
                // Each key is tested on its own, so one call can act on several keys in this
                // order; the set {enable_invite, enable_redeem} posts UpdateEnableInvite and then
                // UpdateEnableRedeem.
                if (changed.contains("secret_key_media_url")) {
                    // The set carries only the key name, so the new secret is read back from
                    // ConfigBusiness before it is given to the TripleDESHelper instance.
                    TripleDESHelper.getInstance().setKeyConfig(ConfigBusiness.instance.getSecretKeyMediaUrl())
                }
                if (changed.contains("revision_review")) {
                    // This is the only sticky post: EventBus keeps the last
                    // UpdateRevisionReviewEvent for subscribers that register later, while the
                    // three plain posts below reach only subscribers already registered.
                    EventBus.getDefault().postSticky(UpdateRevisionReviewEvent())
                }
                if (changed.contains("enable_invite")) {
                    EventBus.getDefault().post(UpdateEnableInvite())
                }
                if (changed.contains("enable_redeem")) {
                    EventBus.getDefault().post(UpdateEnableRedeem())
                }
                if (changed.contains("enable_lucky_gacha")) {
                    EventBus.getDefault().post(UpdateEnableLuckyGacha())
                }
            }
            Unit
        }
        4 -> run {
            val base = target as BaseAdapterAsyncDiff<Any>
            // The differ reports list updates to the same adapter that supplies its item callback.
            AsyncListDiffer(base, base.diffCallback)
        }
        5 -> {
            val listener = (target as BoxBannerHolder).listener
            // Kinds 5 and 6 yield the same adapter type and differ only in which holder supplies
            // the listener.
            BannerNewAdapter(listener)
        }
        6 -> {
            val listener = (target as BoxBannerNewHolder).listener
            BannerNewAdapter(listener)
        }
        7 -> C.a(target as C)
        8 -> {
            val headers = target as CIOHeaders
            // A LinkedHashSet keeps the first-seen order of names and drops repeats, so entries
            // Accept, Set-Cookie, Set-Cookie give {Accept, Set-Cookie}; toString copies each name
            // out as a String so the set compares by text.
            val names = LinkedHashSet<String>(headers.a.size)
            val values = headers.a
            for (offset in values.offsets()) {
                names.add(values.nameAtOffset(offset).toString())
            }
            names
        }
        9 -> {
            val type = CategoryActivity.DEFAULT_TYPE
            CategoryAdapter(target as CategoryActivity)
        }
        // Kinds 9 and 10 build the same adapter type for an activity host and a fragment host.
        10 -> CategoryAdapter(target as CategoryFragment)
        11 -> DialogClaimRewardBinding.inflate((target as ClaimRewardDialog).layoutInflater)
        12 -> DialogClaimRewardSuccessBinding.inflate((target as ClaimSuccessDialog).layoutInflater)
        13 -> run {
            val ignored = ComponentActivity.l
            (target as ComponentActivity).reportFullyDrawn()
            null
        }
        14 -> run {
            // Kinds 14 and 15 rebuild headers the same way for two wrapper types: a filtered copy
            // of the original headers, then Content-Encoding, then Vary.
            val builder = HeadersBuilder()
            val wrapped = target as io.ktor.http.content.a_2
            val originalHeaders = wrapped.b.headers
            val keepEmpty = false
            val sensitive = ViewSizeCallback(8)
            // appendFiltered copies only the entries the predicate accepts, and with keepEmpty
            // false a name whose values are all rejected is left out.
            builder.appendFiltered(originalHeaders, keepEmpty, sensitive)
            builder.append(HttpHeaders.ContentEncoding, wrapped.d.name)
            // Vary is extended rather than replaced: an original first Vary value of Origin
            // becomes "Origin, Accept-Encoding", and with no Vary header the value is just
            // Accept-Encoding.
            builder.append(
                HttpHeaders.Vary,
                wrapped.b.headers[HttpHeaders.Vary]?.let {
                    StringBuilders.builderOf(it, ", ").append(HttpHeaders.AcceptEncoding).toString()
                } ?: HttpHeaders.AcceptEncoding
            )
            builder.build()
        }
        15 -> run {
            val builder = HeadersBuilder()
            val wrapped = target as io.ktor.http.content.b
            val originalHeaders = wrapped.b.headers
            val keepEmpty = false
            val sensitive = ViewSizeCallback(9)
            builder.appendFiltered(originalHeaders, keepEmpty, sensitive)
            builder.append(HttpHeaders.ContentEncoding, wrapped.c.name)
            builder.append(
                HttpHeaders.Vary,
                wrapped.b.headers[HttpHeaders.Vary]?.let {
                    StringBuilders.builderOf(it, ", ").append(HttpHeaders.AcceptEncoding).toString()
                } ?: HttpHeaders.AcceptEncoding
            )
            builder.build()
        }
        16 -> DialogConfirmBinding.inflate((target as ConfirmDialog).layoutInflater)
        17 -> DialogConfirmUnlockChapterBinding.inflate((target as ConfirmUnlockChapterDialog).layoutInflater)
        18 -> DialogEventHomeBinding.inflate((target as EventHomeDialog).layoutInflater)
        19 -> ExploreAdapter((target as ExploreSearchViewHolder).listener)
        // Opened read-only; RandomAccessFile throws FileNotFoundException when the file cannot be
        // opened, and the caller is left to close it.
        20 -> RandomAccessFile(target as File, "r")
        21 -> TimedPlayOp((target as ForYouFragment), 2)
        22 -> run {
            val helper = target as FrameworkSQLiteOpenHelper
            val n = helper.b
            val cache: SQLiteOpenHelper
            // With a name present and helper.d set, the name becomes an absolute path under the
            // no-backup files directory, so "app.db" turns into that directory plus /app.db;
            // otherwise the name is passed on as given, null included.
            if (n != null && helper.d) {
                val backupDir = SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(helper.a)
                val f = File(backupDir, n)
                val path = f.absolutePath
                val dbRef = ReferenceHolder()
                cache = androidx.sqlite.db.framework.a_2(
                    helper.a,
                    path,
                    dbRef,
                    helper.c,
                    helper.e
                )
            } else {
                val dbRef = ReferenceHolder()
                cache = androidx.sqlite.db.framework.a_2(
                    helper.a,
                    helper.b,
                    dbRef,
                    helper.c,
                    helper.e
                )
            }
            cache
                .setWriteAheadLoggingEnabled(helper.g)
            cache
        }
        23 -> DialogGachaResultBinding.inflate((target as GachaResultDialog).layoutInflater)
        24 -> DialogGachaRulesBinding.inflate((target as GachaRulesDialog).layoutInflater)
        25 -> HomeAdapter((target as HomeFragment))
        26 -> HomeAdapter((target as HomeNewFragment))
        // Returns the LiveData's current value, which must itself be a non-null MutableLiveData; a
        // null value makes this non-null cast throw.
        27 -> (target as HomeViewModel).watchingMutableLiveData.value as MutableLiveData<*>
        28 -> DialogInviteFriendBinding.inflate((target as InviteFriendDialog).layoutInflater)
        else -> DialogRuleInviteBinding.inflate((target as InviteRuleDialog).layoutInflater)
    }
}
