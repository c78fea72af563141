/*
 * Packs many small one-argument callbacks into a single Function1, where kind picks a branch in
 * invoke, target is the object that branch closes over, and value is the argument the caller
 * passes. Each branch casts target and value to the types it expects, so a kind paired with the
 * wrong target fails with ClassCastException. Some branches refresh screens: the player's chapter
 * list, reward tasks, home tabs and coin balances. Others build kotlinx.serialization descriptors,
 * reach into Room, Ktor and Kotlin runtime classes, or forward to static methods of other classes.
 * Non-public library members are reached through the three reflective helpers at the end.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.B;
import com.sollano.shortdrama.business.AccountBusiness;
import com.sollano.shortdrama.business.RewardBusiness;
import com.sollano.shortdrama.business.TrackingBusiness;
import com.sollano.shortdrama.data.model.BalanceModel;
import com.sollano.shortdrama.data.model.ConfigTabModel;
import com.sollano.shortdrama.data.model.RewardModel;
import com.sollano.shortdrama.data.model.TaskModel;
import com.sollano.shortdrama.databinding.ActivityWalletBinding;
import com.sollano.shortdrama.databinding.FragmentTabHomeBinding;
import com.sollano.shortdrama.player.widget.component.TikTokView;
import com.sollano.shortdrama.player.widget.videoview.ExoVideoView;
import com.sollano.shortdrama.ui.base.BaseAdapter;
import com.sollano.shortdrama.ui.category.CategoryFragment;
import com.sollano.shortdrama.ui.dialog.TopupUnlockChapterDialog;
import com.sollano.shortdrama.ui.home.HomeFragment;
import com.sollano.shortdrama.ui.home_new.HomeNewFragment;
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity;
import com.sollano.shortdrama.ui.ranking.RankingFragment;
import com.sollano.shortdrama.ui.rewards.RewardFragment;
import com.sollano.shortdrama.ui.tab_home.TabHomeFragment;
import com.sollano.shortdrama.ui.wallet.WalletActivity;
import com.sollano.shortdrama.utils.Constants;
import com.sollano.shortdrama.utils.Log;
import com.sollano.shortdrama.utils.Utilities;
import com.sollano.shortdrama.worker.DailyCheckInWork;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.cache.storage.CachedResponseData;
import io.ktor.http.HeadersBuilder;
import io.ktor.network.sockets.SocketBase;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.TypeReference;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KTypeProjection;
import kotlin.sequences.Sequence;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.TripleSerializer;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class DispatchFunction1 implements Function1 {
   /**
    * Selects the case in invoke; values 0 to 28 have their own case and any other value, negative
    * ones included, runs the default branch.
    */
   public final int kind;
   /**
    * The object the callback closes over; its runtime type must match what the chosen kind casts
    * it to.
    */
   public final Object target;

   public DispatchFunction1(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      switch (this.kind) {
         case 0: {
            // value is the newly loaded chapter list for the player screen; a null list leaves the
            // screen's list empty.
            ArrayList chapters = (ArrayList) value;
            PlayerDetailActivity activity = (PlayerDetailActivity) this.target;
            // On the first page the adapter gets the current movie and the position resets to -1
            // so no row counts as current; a video that is still playing is released before its
            // rows are replaced.
            if (activity.getViewModel().isFirstPage()) {
               activity.getVpAdapter().setMovieInfo(activity.getViewModel().getCurrentMovie());
               activity.currentPosition = -1;
               ExoVideoView videoView = activity.videoView;
               if (videoView != null && videoView.isPlaying()) {
                  BaseVideoView currentVideoView = activity.videoView;
                  if (currentVideoView != null) {
                     currentVideoView.release();
                  }

                  TikTokView tikTokView = activity.tikTokView;
                  if (tikTokView != null) {
                     // The control view loses its listener together with the released player.
                     tikTokView.setShortControlListener(null);
                  }
               }
            }

            // The activity's own list is cleared and refilled in place rather than swapped for a
            // new one, so it always mirrors the latest load.
            ArrayList chapterList = activity.videoList;
            chapterList.clear();
            if (chapters != null) {
               chapterList.addAll(chapters);
            }

            // The adapter keeps its own copy of the rows, so it is handed the refilled list.
            activity.getVpAdapter().setItems(chapterList);
            Log.e("notifyDataSetChanged mCurrentPosition: " + activity.currentPosition);
            // A pending reload restores the first page only when no specific chapter must be
            // shown: the pager callback is unregistered first, the restore runs 50 ms later on the
            // UI thread, and the flag is cleared so it happens once per reload.
            if (activity.needReloadData && !activity.getViewModel().isMustSetChapter()) {
               activity.unregisterViewPagerCallback();
               ThreadUtils.runOnUiThreadDelayed(activity.getRestoreFirstPageRunnable(), 50L);
               activity.needReloadData = false;
            }

            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            // Describes element index as "name: serialName"; for a descriptor whose element 0 is
            // an Int named id, index 0 gives "id: kotlin.Int".
            int index = (Integer) value;
            SerialDescriptor descriptor = (SerialDescriptor) this.target;
            result = descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            break;
         }
         case 2: {
            // Builds the polymorphic serializer's descriptor with element 0 "type" as a String and
            // element 1 "value" as a contextual descriptor named after the base class, e.g.
            // "kotlinx.serialization.Polymorphic<Shape>" for a base class Shape.
            ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) value;
            builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
            PolymorphicSerializer serializer = (PolymorphicSerializer) this.target;
            // The contextual value descriptor has no elements of its own; its builder lambda adds
            // nothing.
            SerialDescriptor valueDescriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.getBaseClass().getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], contextualBuilder -> Unit.INSTANCE);
            builder.element("value", valueDescriptor, CollectionsKt.emptyList(), false);
            // The descriptor carries the annotations the serializer was made with.
            builder.setAnnotations((List) getDeclared(PolymorphicSerializer.class, "_annotations", serializer));
            result = Unit.INSTANCE;
            break;
         }
         case 3: {
            // State 2 credits the current task's coins and picks a follow-up by claim flow, state
            // 1 only records the state, and any other value, null or a missing current task
            // changes no task, though the list below is still refreshed.
            Integer claimState = (Integer) value;
            RewardFragment fragment = (RewardFragment) this.target;
            if (fragment.currentTask != null && claimState != null && claimState == 2) {
               AccountBusiness account = AccountBusiness.Companion.getInstance();
               // The task's coins go to both counters; a 50-coin task with reward 100 and total
               // 300 leaves 150 and 350.
               account.setCoinReward(fragment.currentTask.getCoin() + account.getCoinReward());
               account.setCoinTotal(fragment.currentTask.getCoin() + account.getCoinTotal());
               // Flow 4 counts the claim and reopens the task with state 0 until the count reaches
               // maxPerDay; with maxPerDay 3 the third claim raises the count from 2 to 3, 3 < 3
               // fails, and the state becomes 2.
               if (fragment.currentTask.getClaimFlow() == 4) {
                  fragment.currentTask.setTotalClaimed(fragment.currentTask.getTotalClaimed() + 1);
                  if (fragment.currentTask.getTotalClaimed() < fragment.currentTask.getMaxPerDay()) {
                     fragment.currentTask.setClaimedState(0);
                  } else {
                     fragment.currentTask.setClaimedState(claimState);
                  }

                  // When this task is the stored check-in-ads task, the stored one is replaced
                  // with it so both carry the new count and state.
                  String taskCode = fragment.currentTask != null ? fragment.currentTask.getTaskCode() : null;
                  TaskModel checkInAdsTask = RewardBusiness.Companion.getInstance().getTaskCheckInAds();
                  if (Intrinsics.areEqual(taskCode, checkInAdsTask != null ? checkInAdsTask.getTaskCode() : null)) {
                     RewardBusiness.Companion.getInstance().setTaskCheckInAds(fragment.currentTask);
                  }

                  if (fragment.currentTask != null) {
                     fragment.currentTask.setDisable(false);
                  }

                  fragment.showClaimSuccessDialog(fragment.currentTask, (TaskModel) null);
               } else if (fragment.currentTask.getClaimFlow() == 7) {
                  fragment.currentTask.setTotalClaimed(fragment.currentTask.getTotalClaimed() + 1);
                  if (fragment.currentTask.getTotalClaimed() < fragment.currentTask.getMaxPerDay()) {
                     fragment.currentTask.setClaimedState(0);
                  } else {
                     fragment.currentTask.setClaimedState(claimState);
                  }

                  if (fragment.currentTask != null) {
                     fragment.currentTask.setDisable(false);
                  }

                  if (fragment.currentTask != null) {
                     fragment.currentTask.setClaimedState(0);
                  }
               } else if (fragment.currentTask != null && true == fragment.currentTask.isCheckIn()) {
                  fragment.checkedIn = true;
                  fragment.showClaimSuccessDialog(fragment.currentTask, RewardBusiness.Companion.getInstance().getTaskCheckInAds());
                  fragment.currentTask.setClaimedState(claimState);
                  SPUtils.getInstance().put("task_check_in_to_day", GsonUtils.toJson(fragment.currentTask));
                  // The "don't break your streak" reminder for tomorrow at streak_hour.
                  DailyCheckInWork.Companion.checkStartDailyWork();
               } else {
                  // Any other task with state 2 only records the state.
                  fragment.currentTask.setClaimedState(claimState);
               }
            } else if (fragment.currentTask != null && claimState != null && claimState == 1) {
               fragment.currentTask.setClaimedState(claimState);
            }

            Log.e("claimState -> " + claimState);
            // Every path reaches this refresh, so the adapter gets the task list whichever branch
            // ran.
            BaseAdapter adapter = fragment.getAdapter();
            ArrayList taskList = fragment.taskList;
            adapter.updateItems(taskList);
            // Each row's non-null task groups are copied into the shared reward store; rows are
            // read in order, so when several carry the same group the last one's value stays.
            for (RewardModel model : (ArrayList<RewardModel>) taskList) {
               if (model.getWatchAds() != null) {
                  RewardBusiness.Companion.getInstance().setTaskWatchAd(model.getWatchAds());
               }

               if (model.getCheckInAds() != null) {
                  RewardBusiness.Companion.getInstance().setTaskCheckInAds(model.getCheckInAds());
               }

               if (model.getListCheckIn() != null) {
                  RewardBusiness.Companion.getInstance().setListCheckIn(model.getListCheckIn());
               }

               if (model.getListOneTime() != null) {
                  RewardBusiness.Companion.getInstance().setListOneTime(model.getListOneTime());
               }

               if (model.getListDaily() != null) {
                  RewardBusiness.Companion.getInstance().setListDaily(model.getListDaily());
               }
            }

            result = Unit.INSTANCE;
            break;
         }
         // value is the SupportSQLiteDatabase just opened; afterwards the manager's field refers
         // to it instead of whatever it held before.
         case 4:
            // The manager keeps the opened database in a private field.
            setDeclared(RoomConnectionManager.class, "supportDatabase", (RoomConnectionManager) this.target, (SupportSQLiteDatabase) value);
            result = Unit.INSTANCE;
            break;
         // Returns the open helper the database builds from the configuration in value; an
         // exception thrown inside createOpenHelper reaches the caller unwrapped through
         // invokeDeclared.
         case 5:
            // createOpenHelper is protected; the database's own (generated) override runs.
            result = invokeDeclared(RoomDatabase.class, "createOpenHelper", (RoomDatabase) this.target, DatabaseConfiguration.class, (DatabaseConfiguration) value);
            break;
         // Binds the query's stored arguments onto the statement passed in.
         case 6:
            ((RoomSQLiteQuery) this.target).bindTo((SQLiteStatement) value);
            result = Unit.INSTANCE;
            break;
         // Disposes the subscription; value is ignored.
         case 7:
            ((Disposable) this.target).dispose();
            result = Unit.INSTANCE;
            break;
         // Tests value against the target class; a null value gives false.
         case 8:
            result = ((Class) this.target).isInstance(value);
            break;
         // Passes each element through unchanged but throws IllegalArgumentException, naming the
         // sequence, when an element is null.
         case 9:
            if (value == null) {
               throw new IllegalArgumentException("null element found in " + (Sequence) this.target + ".");
            }

            result = value;
            break;
         // Array membership by equality; a null value matches a null slot.
         case 10:
            result = ArraysKt.contains((Object[]) this.target, value);
            break;
         // Membership as the target collection's own contains defines it.
         case 11:
            result = ((Collection) this.target).contains(value);
            break;
         // Membership as the target list's own contains defines it.
         case 12:
            result = ((List) this.target).contains(value);
            break;
         // Ignores value and returns the captured serializer.
         case 13:
            result = (KSerializer) this.target;
            break;
         // value is ignored, and the method takes no parameter, so type and arg are passed as
         // null.
         case 14:
            // The socket's private check that closes it once it is closing and its channels are done
            invokeDeclared(SocketBase.class, "checkChannels", (SocketBase) this.target, null, null);
            result = Unit.INSTANCE;
            break;
         case 15: {
            // Rebuilds the home pager from the tab config: the rank flag and the adapter are reset
            // first, then one page per recognised tab type is added in list order.
            ArrayList tabs = (ArrayList) value;
            TabHomeFragment fragment = (TabHomeFragment) this.target;
            fragment.hasTabRank = false;
            fragment.getPagerAdapter().resetAdapter();
            if (tabs != null && !tabs.isEmpty()) {
               TrackingBusiness.Companion.saveLogDebugApp("TabHome init " + tabs.size() + " tabs", false);
               for (ConfigTabModel tab : (ArrayList<ConfigTabModel>) tabs) {
                  // Types 1, 2 and 5 pass the tab's own type and id; types 3 and 4 open a category
                  // page with type 2 and 1 respectively and the tab's cateId stored as a long; any
                  // other type adds no page.
                  switch (tab.getType()) {
                     case 1: {
                        HomeFragment homeFragment = new HomeFragment();
                        Bundle bundle = new Bundle();
                        Constants constants = Constants.INSTANCE;
                        bundle.putInt(constants.getKEY_TYPE(), tab.getType());
                        bundle.putInt(constants.getKEY_ID(), tab.getId());
                        homeFragment.setArguments(bundle);
                        fragment.getPagerAdapter().addFragment((Fragment) homeFragment, tab.getTitle());
                        break;
                     }
                     case 2: {
                        HomeNewFragment homeNewFragment = new HomeNewFragment();
                        Bundle bundle = new Bundle();
                        Constants constants = Constants.INSTANCE;
                        bundle.putInt(constants.getKEY_TYPE(), tab.getType());
                        bundle.putInt(constants.getKEY_ID(), tab.getId());
                        homeNewFragment.setArguments(bundle);
                        fragment.getPagerAdapter().addFragment((Fragment) homeNewFragment, tab.getTitle());
                        break;
                     }
                     case 3: {
                        CategoryFragment categoryFragment = new CategoryFragment();
                        Bundle bundle = new Bundle();
                        Constants constants = Constants.INSTANCE;
                        bundle.putInt(constants.getKEY_SOURCE(), 0);
                        bundle.putInt(constants.getKEY_TYPE(), 2);
                        bundle.putLong(constants.getKEY_ID(), tab.getCateId());
                        categoryFragment.setArguments(bundle);
                        fragment.getPagerAdapter().addFragment((Fragment) categoryFragment, tab.getTitle());
                        break;
                     }
                     case 4: {
                        CategoryFragment categoryFragment = new CategoryFragment();
                        Bundle bundle = new Bundle();
                        Constants constants = Constants.INSTANCE;
                        bundle.putInt(constants.getKEY_SOURCE(), 0);
                        bundle.putInt(constants.getKEY_TYPE(), 1);
                        bundle.putLong(constants.getKEY_ID(), tab.getCateId());
                        categoryFragment.setArguments(bundle);
                        fragment.getPagerAdapter().addFragment((Fragment) categoryFragment, tab.getTitle());
                        break;
                     }
                     case 5: {
                        // Since the flag was cleared at the start, it ends true only when some tab
                        // has type 5.
                        fragment.hasTabRank = true;
                        RankingFragment rankingFragment = new RankingFragment();
                        Bundle bundle = new Bundle();
                        Constants constants = Constants.INSTANCE;
                        bundle.putInt(constants.getKEY_SOURCE(), 0);
                        bundle.putInt(constants.getKEY_TYPE(), tab.getType());
                        bundle.putInt(constants.getKEY_ID(), tab.getId());
                        rankingFragment.setArguments(bundle);
                        fragment.getPagerAdapter().addFragment((Fragment) rankingFragment, tab.getTitle());
                        break;
                     }
                  }
               }
            } else {
               // A null or empty list still yields one untitled home page.
               TrackingBusiness.Companion.saveLogDebugApp("TabHome init only HomeFragment", false);
               fragment.getPagerAdapter().addFragment(new HomeFragment(), "");
            }

            fragment.getPagerAdapter().notifyDataSetChanged();
            // Toolbar scroll flags depend on having two or more pages, and the offscreen limit
            // equals the page count, raised to 1 when no page was added; four tabs keep all four
            // pages alive.
            fragment.updateToolbarScrollFlags(fragment.getPagerAdapter().getItemCount() >= 2);
            ((FragmentTabHomeBinding) fragment.getBinding()).viewPager.setOffscreenPageLimit(RangesKt.coerceAtLeast(fragment.getPagerAdapter().getItemCount(), 1));
            result = Unit.INSTANCE;
            break;
         }
         // Cancels the token source; value is ignored.
         case 16:
            ((CancellationTokenSource) this.target).cancel();
            result = Unit.INSTANCE;
            break;
         case 17: {
            // The balance is stored in the account first, and the dialog then shows the account's
            // main and bonus coins read back from it, formatted with formatTotalViews.
            BalanceModel balance = (BalanceModel) value;
            AccountBusiness.Companion.getInstance().updateBalance(balance);
            TopupUnlockChapterDialog dialog = (TopupUnlockChapterDialog) this.target;
            dialog.getBinding().tvCoin.setText(Utilities.formatTotalViews(AccountBusiness.Companion.getInstance().getCoinMain()));
            dialog.getBinding().tvBonus.setText(Utilities.formatTotalViews(AccountBusiness.Companion.getInstance().getTotalCoinBonus()));
            result = Unit.INSTANCE;
            break;
         }
         case 18: {
            // Each element takes the descriptor of the matching component serializer, and none is
            // optional.
            ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) value;
            TripleSerializer serializer = (TripleSerializer) this.target;
            // Elements first, second and third take indexes 0, 1 and 2, in the order the triple's
            // components are encoded.
            // The component serializers are private, so they are read from the triple's fields.
            builder.element("first", ((KSerializer) getDeclared(TripleSerializer.class, "aSerializer", serializer)).getDescriptor(), CollectionsKt.emptyList(), false);
            builder.element("second", ((KSerializer) getDeclared(TripleSerializer.class, "bSerializer", serializer)).getDescriptor(), CollectionsKt.emptyList(), false);
            builder.element("third", ((KSerializer) getDeclared(TripleSerializer.class, "cSerializer", serializer)).getDescriptor(), CollectionsKt.emptyList(), false);
            result = Unit.INSTANCE;
            break;
         }
         case 19:
            // The type reference's private text of one type argument, as in "out kotlin.String"
            result = invokeDeclared(TypeReference.class, "asString", (TypeReference) this.target, KTypeProjection.class, (KTypeProjection) value);
            break;
         case 20: {
            // Matches a cached response against the request's vary keys.
            CachedResponseData entry = (CachedResponseData) value;
            Map varyKeys = (Map) this.target;
            // Every requested vary key must match the cached entry's value
            boolean matches = true;
            for (Object item : varyKeys.entrySet()) {
               Map.Entry varyEntry = (Map.Entry) item;
               String key = (String) varyEntry.getKey();
               String keyValue = (String) varyEntry.getValue();
               if (!Intrinsics.areEqual(entry.getVaryKeys().get(key), keyValue)) {
                  matches = false;
                  break;
               }
            }

            // The loop only checks keys present in varyKeys, so the size test rejects entries with
            // extra keys: {Accept: json} against an entry holding Accept and Language gives false,
            // and an empty map matches only an entry with no vary keys.
            result = matches && varyKeys.size() == entry.getVaryKeys().size();
            break;
         }
         case 21: {
            // Unlike the dialog case, the wallet keeps the balance's own numbers in the activity
            // and shows them unformatted.
            BalanceModel balance = (BalanceModel) value;
            AccountBusiness.Companion.getInstance().updateBalance(balance);
            WalletActivity activity = (WalletActivity) this.target;
            activity.cachedCoinMain = balance.getCoinMain();
            activity.cachedTotalCoinBonus = balance.getTotalCoinBonus();
            ((ActivityWalletBinding) activity.getBinding()).txtCoins.setText(String.valueOf(activity.cachedCoinMain));
            ((ActivityWalletBinding) activity.getBinding()).txtRewardCoins.setText(String.valueOf(activity.cachedTotalCoinBonus));
            result = Unit.INSTANCE;
            break;
         }
         // Kinds 22 to 28 and the default hand target and value to static methods of other classes
         // and return whatever those return.
         case 22:
            result = com.moloco.sdk.internal.publisher.m.a((com.moloco.sdk.internal.publisher.m) this.target,
                  (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c) value);
            break;
         case 23:
            result = com.moloco.sdk.internal.publisher.nativead.ui.c.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h) this.target,
                  (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c) value);
            break;
         case 24:
            result = com.moloco.sdk.internal.services.bidtoken.c.a((com.moloco.sdk.internal.services.bidtoken.c) this.target,
                  (HeadersBuilder) value);
            break;
         case 25:
            result = B.a((ImageBitmap) this.target, (DrawScope) value);
            break;
         case 26:
            result = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b) this.target,
                  (HttpRequestRetryConfig) value);
            break;
         case 27:
            result = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d) this.target,
                  (HttpRequestRetryConfig) value);
            break;
         case 28:
            result = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e) this.target,
                  (List) value);
            break;
         // Covers every kind not matched above.
         default:
            result = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c.a.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c) this.target,
                  (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c) value);
      }

      return result;
   }

   /**
    * Calls a library method that is not public, by its own name, where no public member does the
    * same work: type and arg are its one parameter, or null for none.
    */
   private static Object invokeDeclared(Class<?> owner, String name, Object target, Class<?> type, Object arg) {
      try {
         // getDeclaredMethod finds only methods declared on owner itself, not inherited ones, so
         // owner must be the declaring class; the call still dispatches to target's override.
         java.lang.reflect.Method method = type == null ? owner.getDeclaredMethod(name) : owner.getDeclaredMethod(name, type);
         // Lifts the language access check so private and protected methods can be called.
         method.setAccessible(true);
         return type == null ? method.invoke(target) : method.invoke(target, arg);
      } catch (java.lang.reflect.InvocationTargetException e) {
         // Exceptions thrown by the method itself are unwrapped, so callers see the original
         // RuntimeException or Error; a checked cause is wrapped in RuntimeException.
         if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
         if (e.getCause() instanceof Error) throw (Error) e.getCause();
         throw new RuntimeException(e.getCause());
      } catch (ReflectiveOperationException e) {
         // A name or parameter type that matches nothing, or a refused access, becomes
         // IllegalStateException.
         throw new IllegalStateException(e);
      }
   }

   /** Reads a library field that is not public, by its own name. */
   private static Object getDeclared(Class<?> owner, String name, Object target) {
      try {
         // As with methods, only fields declared on owner itself are found.
         java.lang.reflect.Field field = owner.getDeclaredField(name);
         field.setAccessible(true);
         // A primitive field comes back boxed.
         return field.get(target);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   /** Sets a library field that is not public, by its own name. */
   private static void setDeclared(Class<?> owner, String name, Object target, Object value) {
      try {
         java.lang.reflect.Field field = owner.getDeclaredField(name);
         field.setAccessible(true);
         // A value of the wrong type makes field.set throw IllegalArgumentException, which is not
         // a ReflectiveOperationException and so passes through as is.
         field.set(target, value);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
