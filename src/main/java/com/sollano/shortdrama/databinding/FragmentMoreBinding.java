/*
 * Holds typed references to the views of the fragment_more layout so fragment code can reach them
 * without its own findViewById calls. The inflate overloads build the view tree from
 * R.layout.fragment_more and pass its root to bind. bind looks up each child by id, wraps every
 * included menu row in its own nested binding, and hands all references to the constructor in one
 * call. Code that already has the inflated root can call bind directly. If any expected view is
 * absent, bind throws instead of returning a partly filled binding, so every field of a returned
 * instance is non-null.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.CircleImageView;
import com.sollano.shortdrama.widgets.GradientTextView;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;
import com.sollano.shortdrama.widgets.roundview.RoundRelativeLayout;

/**
 * Implements ViewBinding so code that handles bindings generically can get the root through
 * getRoot. All fields are public and final and are set once by the constructor, so an instance is
 * tied to the single view tree it was bound to; inflating the layout again means creating a new
 * binding.
 */
public final class FragmentMoreBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ItemMenuProfileBinding about;

   @NonNull
   public final AppCompatTextView btnLogin;

   @NonNull
   public final AppCompatTextView btnTopup;

   @NonNull
   public final ItemMenuProfileBinding gacha;

   @NonNull
   public final ItemMenuProfileBinding help;

   @NonNull
   public final ItemMenuProfileBinding history;

   @NonNull
   public final AppCompatImageView icCopy;

   @NonNull
   public final AppCompatImageView icTagDiscount;

   @NonNull
   public final AppCompatImageView icTagFirstLogin;

   @NonNull
   public final ItemMenuProfileBinding inviteFriend;

   @NonNull
   public final CircleImageView ivAvatar;

   @NonNull
   public final AppCompatImageView ivAvatarFrame;

   @NonNull
   public final AppCompatImageView ivMembership;

   @NonNull
   public final AppCompatImageView ivMoreMembership;

   @NonNull
   public final AppCompatImageView ivUpgradeMembership;

   @NonNull
   public final AppCompatTextView labelBonus;

   @NonNull
   public final AppCompatTextView labelCoin;

   @NonNull
   public final AppCompatTextView labelDetail;

   @NonNull
   public final AppCompatTextView labelWallet;

   @NonNull
   public final ItemMenuProfileBinding language;

   @NonNull
   public final FrameLayout layoutAd;

   @NonNull
   public final RelativeLayout layoutAvatar;

   @NonNull
   public final ConstraintLayout layoutInfoCoin;

   @NonNull
   public final ConstraintLayout layoutMembership;

   @NonNull
   public final RoundLinearLayout layoutMenu;

   @NonNull
   public final ConstraintLayout layoutUpgradeMembership;

   @NonNull
   public final RoundRelativeLayout layoutWallet;

   @NonNull
   public final ItemMenuProfileBinding privacyPolicy;

   @NonNull
   public final ItemMenuProfileBinding rate;

   @NonNull
   public final RecyclerView recyclerHistory;

   /**
    * Typed as the library's GravitySnapRecyclerView, like recyclerProduct, so its own API is
    * usable here without a cast, whereas recyclerHistory is typed only as a plain RecyclerView.
    */
   @NonNull
   public final GravitySnapRecyclerView recyclerMembership;

   @NonNull
   public final GravitySnapRecyclerView recyclerProduct;

   @NonNull
   public final ItemMenuProfileBinding redeem;

   /**
    * The only row bound through ItemMenuReward2Binding rather than ItemMenuProfileBinding, so the
    * view under R.id.reward is expected to be the root of that other row layout.
    */
   @NonNull
   public final ItemMenuReward2Binding reward;

   @NonNull
   public final ScrollView scrollView;

   @NonNull
   public final ItemMenuProfileBinding setting;

   @NonNull
   public final Space spaceTop;

   @NonNull
   public final ItemMenuProfileBinding termOfService;

   @NonNull
   public final AppCompatTextView tvBonus;

   @NonNull
   public final AppCompatTextView tvCoin;

   @NonNull
   public final AppCompatTextView tvDiscount;

   @NonNull
   public final AppCompatTextView tvFirstLogin;

   @NonNull
   public final AppCompatTextView tvMembership;

   /**
    * The only text field typed as the app's GradientTextView; every other text field here is an
    * AppCompatTextView.
    */
   @NonNull
   public final GradientTextView tvUpgradeMembership;

   @NonNull
   public final AppCompatTextView tvUserId;

   @NonNull
   public final AppCompatTextView tvUsername;

   @NonNull
   public final AppCompatTextView tvVersion;

   @NonNull
   public final AppCompatTextView tvWatchAllEpisodes;

   public FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ItemMenuProfileBinding about,
       @NonNull AppCompatTextView btnLogin, @NonNull AppCompatTextView btnTopup,
       @NonNull ItemMenuProfileBinding gacha, @NonNull ItemMenuProfileBinding help,
       @NonNull ItemMenuProfileBinding history, @NonNull AppCompatImageView icCopy,
       @NonNull AppCompatImageView icTagDiscount, @NonNull AppCompatImageView icTagFirstLogin,
       @NonNull ItemMenuProfileBinding inviteFriend, @NonNull CircleImageView ivAvatar,
       @NonNull AppCompatImageView ivAvatarFrame, @NonNull AppCompatImageView ivMembership,
       @NonNull AppCompatImageView ivMoreMembership, @NonNull AppCompatImageView ivUpgradeMembership,
       @NonNull AppCompatTextView labelBonus, @NonNull AppCompatTextView labelCoin,
       @NonNull AppCompatTextView labelDetail, @NonNull AppCompatTextView labelWallet,
       @NonNull ItemMenuProfileBinding language, @NonNull FrameLayout layoutAd,
       @NonNull RelativeLayout layoutAvatar, @NonNull ConstraintLayout layoutInfoCoin,
       @NonNull ConstraintLayout layoutMembership, @NonNull RoundLinearLayout layoutMenu,
       @NonNull ConstraintLayout layoutUpgradeMembership, @NonNull RoundRelativeLayout layoutWallet,
       @NonNull ItemMenuProfileBinding privacyPolicy, @NonNull ItemMenuProfileBinding rate,
       @NonNull RecyclerView recyclerHistory, @NonNull GravitySnapRecyclerView recyclerMembership,
       @NonNull GravitySnapRecyclerView recyclerProduct, @NonNull ItemMenuProfileBinding redeem,
       @NonNull ItemMenuReward2Binding reward, @NonNull ScrollView scrollView,
       @NonNull ItemMenuProfileBinding setting, @NonNull Space spaceTop,
       @NonNull ItemMenuProfileBinding termOfService, @NonNull AppCompatTextView tvBonus,
       @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvDiscount,
       @NonNull AppCompatTextView tvFirstLogin, @NonNull AppCompatTextView tvMembership,
       @NonNull GradientTextView tvUpgradeMembership, @NonNull AppCompatTextView tvUserId,
       @NonNull AppCompatTextView tvUsername, @NonNull AppCompatTextView tvVersion,
       @NonNull AppCompatTextView tvWatchAllEpisodes) {
     // Plain reference copies: no view is created, measured or attached here, so every view must
     // already exist when the constructor runs.
     this.rootView = rootView;
     this.about = about;
     this.btnLogin = btnLogin;
     this.btnTopup = btnTopup;
     this.gacha = gacha;
     this.help = help;
     this.history = history;
     this.icCopy = icCopy;
     this.icTagDiscount = icTagDiscount;
     this.icTagFirstLogin = icTagFirstLogin;
     this.inviteFriend = inviteFriend;
     this.ivAvatar = ivAvatar;
     this.ivAvatarFrame = ivAvatarFrame;
     this.ivMembership = ivMembership;
     this.ivMoreMembership = ivMoreMembership;
     this.ivUpgradeMembership = ivUpgradeMembership;
     this.labelBonus = labelBonus;
     this.labelCoin = labelCoin;
     this.labelDetail = labelDetail;
     this.labelWallet = labelWallet;
     this.language = language;
     this.layoutAd = layoutAd;
     this.layoutAvatar = layoutAvatar;
     this.layoutInfoCoin = layoutInfoCoin;
     this.layoutMembership = layoutMembership;
     this.layoutMenu = layoutMenu;
     this.layoutUpgradeMembership = layoutUpgradeMembership;
     this.layoutWallet = layoutWallet;
     this.privacyPolicy = privacyPolicy;
     this.rate = rate;
     this.recyclerHistory = recyclerHistory;
     this.recyclerMembership = recyclerMembership;
     this.recyclerProduct = recyclerProduct;
     this.redeem = redeem;
     this.reward = reward;
     this.scrollView = scrollView;
     this.setting = setting;
     this.spaceTop = spaceTop;
     this.termOfService = termOfService;
     this.tvBonus = tvBonus;
     this.tvCoin = tvCoin;
     this.tvDiscount = tvDiscount;
     this.tvFirstLogin = tvFirstLogin;
     this.tvMembership = tvMembership;
     this.tvUpgradeMembership = tvUpgradeMembership;
     this.tvUserId = tvUserId;
     this.tvUsername = tvUsername;
     this.tvVersion = tvVersion;
     this.tvWatchAllEpisodes = tvWatchAllEpisodes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
     // Returns the object stored at construction, not a fresh lookup, so repeated calls give the
     // identical view.
     return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the root element are not applied; callers that need them should use the
    // three-argument form with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false even when attachToParent is true. LayoutInflater
    // returns the parent instead of the layout's own root when it attaches, so attaching by hand
    // afterwards keeps root pointing at the ConstraintLayout that bind expects. Passing parent
    // here still lets the inflater build LayoutParams for the root from the parent's type.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // Attaching requires a non-null parent: with attachToParent true and parent null, the addView
    // call dereferences null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding refers to views already in the parent's
    // hierarchy; if bind then throws, the exception propagates with the root already added.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block used as the single exit for failures: break missingId skips the return and
    // lands on the name lookup after the block. The String variable below shares the name, which
    // is legal because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.about;
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth below the root. An included row is found by the id on its include and only then
      // wrapped.
      View about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }
      // Wrapping comes right after the null check, so binding_about is never built from a null
      // view.
      ItemMenuProfileBinding binding_about = ItemMenuProfileBinding.bind(about);

      id = R.id.btn_login;
      // The lookup is generic and returns whatever type the variable asks for, so the cast happens
      // at this assignment: if the view with this id is not an AppCompatTextView, a
      // ClassCastException is thrown here instead of the null branch being taken.
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_topup;
      AppCompatTextView btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.id.gacha;
      View gacha = ViewBindings.findChildViewById(rootView, id);
      if (gacha == null) {
        break missingId;
      }
      ItemMenuProfileBinding binding_gacha = ItemMenuProfileBinding.bind(gacha);

      id = R.id.help;
      View help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }
      ItemMenuProfileBinding binding_help = ItemMenuProfileBinding.bind(help);

      // This history is a menu row binding, distinct from the recyclerHistory list looked up later
      // under R.id.recycler_history.
      id = R.id.history;
      View history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }
      ItemMenuProfileBinding binding_history = ItemMenuProfileBinding.bind(history);

      id = R.id.ic_copy;
      AppCompatImageView icCopy = ViewBindings.findChildViewById(rootView, id);
      if (icCopy == null) {
        break missingId;
      }

      id = R.id.ic_tag_discount;
      AppCompatImageView icTagDiscount = ViewBindings.findChildViewById(rootView, id);
      if (icTagDiscount == null) {
        break missingId;
      }

      id = R.id.ic_tag_first_login;
      AppCompatImageView icTagFirstLogin = ViewBindings.findChildViewById(rootView, id);
      if (icTagFirstLogin == null) {
        break missingId;
      }

      id = R.id.invite_friend;
      View inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }
      ItemMenuProfileBinding binding_inviteFriend = ItemMenuProfileBinding.bind(inviteFriend);

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      AppCompatImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_membership;
      AppCompatImageView ivMembership = ViewBindings.findChildViewById(rootView, id);
      if (ivMembership == null) {
        break missingId;
      }

      id = R.id.iv_more_membership;
      AppCompatImageView ivMoreMembership = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMembership == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_membership;
      AppCompatImageView ivUpgradeMembership = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeMembership == null) {
        break missingId;
      }

      id = R.id.label_bonus;
      AppCompatTextView labelBonus = ViewBindings.findChildViewById(rootView, id);
      if (labelBonus == null) {
        break missingId;
      }

      id = R.id.label_coin;
      AppCompatTextView labelCoin = ViewBindings.findChildViewById(rootView, id);
      if (labelCoin == null) {
        break missingId;
      }

      id = R.id.label_detail;
      AppCompatTextView labelDetail = ViewBindings.findChildViewById(rootView, id);
      if (labelDetail == null) {
        break missingId;
      }

      id = R.id.label_wallet;
      AppCompatTextView labelWallet = ViewBindings.findChildViewById(rootView, id);
      if (labelWallet == null) {
        break missingId;
      }

      id = R.id.language;
      View language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }
      ItemMenuProfileBinding binding_language = ItemMenuProfileBinding.bind(language);

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_info_coin;
      ConstraintLayout layoutInfoCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoCoin == null) {
        break missingId;
      }

      id = R.id.layout_membership;
      ConstraintLayout layoutMembership = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembership == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike most ids here, so its R.id constant is layoutMenu
      // rather than a snake_case form; layoutWallet, scrollView and spaceTop use the same style.
      // Renaming an id in the layout changes the constant this line must use.
      id = R.id.layoutMenu;
      RoundLinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layout_upgrade_membership;
      ConstraintLayout layoutUpgradeMembership = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradeMembership == null) {
        break missingId;
      }

      id = R.id.layoutWallet;
      RoundRelativeLayout layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      View privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }
      ItemMenuProfileBinding binding_privacyPolicy = ItemMenuProfileBinding.bind(privacyPolicy);

      id = R.id.rate;
      View rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }
      ItemMenuProfileBinding binding_rate = ItemMenuProfileBinding.bind(rate);

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.recycler_membership;
      GravitySnapRecyclerView recyclerMembership = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMembership == null) {
        break missingId;
      }

      id = R.id.recycler_product;
      GravitySnapRecyclerView recyclerProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.redeem;
      View redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }
      ItemMenuProfileBinding binding_redeem = ItemMenuProfileBinding.bind(redeem);

      id = R.id.reward;
      View reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }
      ItemMenuReward2Binding binding_reward = ItemMenuReward2Binding.bind(reward);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting;
      View setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }
      ItemMenuProfileBinding binding_setting = ItemMenuProfileBinding.bind(setting);

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.term_of_service;
      View termOfService = ViewBindings.findChildViewById(rootView, id);
      if (termOfService == null) {
        break missingId;
      }
      ItemMenuProfileBinding binding_termOfService = ItemMenuProfileBinding.bind(termOfService);

      id = R.id.tv_bonus;
      AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_first_login;
      AppCompatTextView tvFirstLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLogin == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      AppCompatTextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_membership;
      GradientTextView tvUpgradeMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeMembership == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_watch_all_episodes;
      AppCompatTextView tvWatchAllEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAllEpisodes == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ConstraintLayout here, and
      // the arguments follow the constructor's parameters one for one, with the nested bindings,
      // not the raw included Views, in the slots for about, gacha, reward and the other rows.
      return new FragmentMoreBinding((ConstraintLayout) rootView, binding_about, btnLogin, btnTopup,
          binding_gacha, binding_help, binding_history, icCopy, icTagDiscount, icTagFirstLogin,
          binding_inviteFriend, ivAvatar, ivAvatarFrame, ivMembership, ivMoreMembership,
          ivUpgradeMembership, labelBonus, labelCoin, labelDetail, labelWallet, binding_language,
          layoutAd, layoutAvatar, layoutInfoCoin, layoutMembership, layoutMenu,
          layoutUpgradeMembership, layoutWallet, binding_privacyPolicy, binding_rate, recyclerHistory,
          recyclerMembership, recyclerProduct, binding_redeem, binding_reward, scrollView,
          binding_setting, spaceTop, binding_termOfService, tvBonus, tvCoin, tvDiscount,
          tvFirstLogin, tvMembership, tvUpgradeMembership, tvUserId, tvUsername, tvVersion,
          tvWatchAllEpisodes);
    }
    // id is the last value assigned before the break, i.e. the first view not found.
    // getResourceName turns it into the full package:type/name form, such as
    // com.sollano.shortdrama:id/tv_coin, so the message is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause, and
    // a layout without one of these views fails at bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
