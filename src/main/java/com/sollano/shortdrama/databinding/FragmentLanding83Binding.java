/*
 * Holds typed references to the views inside the fragment_landing_83 layout, so callers can reach
 * each view without calling findViewById themselves. Control enters through either inflate
 * overload, which builds the view tree from that layout and passes its root to bind. bind looks up
 * each required child by id in a fixed order and then either builds the object through the
 * constructor or throws an exception that names the first id it could not find. The root view must
 * be a NestedScrollView, and getRoot returns it. Each field is final, so an instance never changes
 * which views it points to after construction.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.GradientTextView;
import com.sollano.shortdrama.widgets.roundview.RoundRelativeLayout;

/**
 * Implements ViewBinding, so code that handles bindings generically can get the top view through
 * getRoot without knowing this layout's fields.
 */
public final class FragmentLanding83Binding implements ViewBinding {
  /**
   * The top of the inflated tree, which bind casts to NestedScrollView; every other field points
   * to a view somewhere beneath it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View bgHeader;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * A Guideline is a ConstraintLayout helper that positions sibling views and is not drawn itself,
   * so it is kept as a reference mainly for reading or changing its position in code.
   */
  @NonNull
  public final Guideline guidelineSub50;

  /**
   * The four icHookUp fields and the other numbered fields below (1 and 2 pairs) are separate
   * views with their own ids; code that updates one numbered view usually has a matching
   * counterpart to keep consistent.
   */
  @NonNull
  public final AppCompatImageView icHookUp1;

  @NonNull
  public final AppCompatImageView icHookUp2;

  @NonNull
  public final AppCompatImageView icHookUp3;

  @NonNull
  public final AppCompatImageView icHookUp4;

  @NonNull
  public final AppCompatImageView ivBgLayoutInApp1;

  @NonNull
  public final AppCompatImageView ivBgLayoutInApp2;

  @NonNull
  public final AppCompatImageView ivBgLayoutSub;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final LinearLayout layoutBonus1;

  @NonNull
  public final LinearLayout layoutBonus2;

  /**
   * RoundRelativeLayout is a custom container type from the app's widgets package, so these three
   * fields expose that class's own API rather than only the plain RelativeLayout methods.
   */
  @NonNull
  public final RoundRelativeLayout layoutBoxFilm;

  @NonNull
  public final RoundRelativeLayout layoutBoxInApp;

  @NonNull
  public final RoundRelativeLayout layoutBoxSub;

  @NonNull
  public final LinearLayout layoutCoin1;

  @NonNull
  public final LinearLayout layoutCoin2;

  @NonNull
  public final LinearLayout layoutInAppPrice1;

  @NonNull
  public final LinearLayout layoutInAppPrice2;

  @NonNull
  public final ConstraintLayout layoutInfoInApp1;

  @NonNull
  public final ConstraintLayout layoutInfoInApp2;

  @NonNull
  public final ConstraintLayout layoutInfoSub;

  @NonNull
  public final LinearLayout layoutSubName;

  @NonNull
  public final LinearLayout layoutSubPrice;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * The RecyclerView reference holds no adapter or layout manager yet; the caller must attach both
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvBonus1;

  @NonNull
  public final AppCompatTextView tvBonus2;

  @NonNull
  public final AppCompatTextView tvCoin1;

  @NonNull
  public final AppCompatTextView tvCoin2;

  @NonNull
  public final AppCompatTextView tvDescTip;

  @NonNull
  public final AppCompatTextView tvInAppDiscount1;

  @NonNull
  public final AppCompatTextView tvInAppDiscount2;

  @NonNull
  public final AppCompatTextView tvInAppPrice1;

  @NonNull
  public final AppCompatTextView tvInAppPrice2;

  @NonNull
  public final AppCompatTextView tvInAppPriceOriginal1;

  @NonNull
  public final AppCompatTextView tvInAppPriceOriginal2;

  @NonNull
  public final AppCompatTextView tvSubDesc;

  @NonNull
  public final AppCompatTextView tvSubDiscount;

  @NonNull
  public final AppCompatTextView tvSubName;

  @NonNull
  public final AppCompatTextView tvSubPrice;

  @NonNull
  public final AppCompatTextView tvSubPriceDaily;

  @NonNull
  public final AppCompatTextView tvSubPriceOriginal;

  @NonNull
  public final AppCompatTextView tvTitleFilm;

  @NonNull
  public final AppCompatTextView tvTitleInApp;

  /**
   * This is the only text field that uses the app's GradientTextView type instead of
   * AppCompatTextView, so any code that treats all titles alike must allow for this different
   * class.
   */
  @NonNull
  public final GradientTextView tvTitleSub;

  @NonNull
  public final AppCompatTextView tvTitleTip;

  /**
   * The parameter order matches both the field order and the argument order in bind's final call;
   * many parameters share the type AppCompatTextView, so swapping two of them still compiles but
   * silently wires the wrong views.
   */
  public FragmentLanding83Binding(@NonNull NestedScrollView rootView, @NonNull View bgHeader,
      @NonNull AppCompatImageView btnBack, @NonNull Guideline guidelineSub50,
      @NonNull AppCompatImageView icHookUp1, @NonNull AppCompatImageView icHookUp2,
      @NonNull AppCompatImageView icHookUp3, @NonNull AppCompatImageView icHookUp4,
      @NonNull AppCompatImageView ivBgLayoutInApp1, @NonNull AppCompatImageView ivBgLayoutInApp2,
      @NonNull AppCompatImageView ivBgLayoutSub, @NonNull AppCompatImageView ivHeader,
      @NonNull LinearLayout layoutBonus1, @NonNull LinearLayout layoutBonus2,
      @NonNull RoundRelativeLayout layoutBoxFilm, @NonNull RoundRelativeLayout layoutBoxInApp,
      @NonNull RoundRelativeLayout layoutBoxSub, @NonNull LinearLayout layoutCoin1,
      @NonNull LinearLayout layoutCoin2, @NonNull LinearLayout layoutInAppPrice1,
      @NonNull LinearLayout layoutInAppPrice2, @NonNull ConstraintLayout layoutInfoInApp1,
      @NonNull ConstraintLayout layoutInfoInApp2, @NonNull ConstraintLayout layoutInfoSub,
      @NonNull LinearLayout layoutSubName, @NonNull LinearLayout layoutSubPrice,
      @NonNull View line1, @NonNull View line2, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvBonus1, @NonNull AppCompatTextView tvBonus2,
      @NonNull AppCompatTextView tvCoin1, @NonNull AppCompatTextView tvCoin2,
      @NonNull AppCompatTextView tvDescTip, @NonNull AppCompatTextView tvInAppDiscount1,
      @NonNull AppCompatTextView tvInAppDiscount2, @NonNull AppCompatTextView tvInAppPrice1,
      @NonNull AppCompatTextView tvInAppPrice2, @NonNull AppCompatTextView tvInAppPriceOriginal1,
      @NonNull AppCompatTextView tvInAppPriceOriginal2, @NonNull AppCompatTextView tvSubDesc,
      @NonNull AppCompatTextView tvSubDiscount, @NonNull AppCompatTextView tvSubName,
      @NonNull AppCompatTextView tvSubPrice, @NonNull AppCompatTextView tvSubPriceDaily,
      @NonNull AppCompatTextView tvSubPriceOriginal, @NonNull AppCompatTextView tvTitleFilm,
      @NonNull AppCompatTextView tvTitleInApp, @NonNull GradientTextView tvTitleSub,
      @NonNull AppCompatTextView tvTitleTip) {
    // Stores each argument as given, with no null or type checks here; the non-null guarantee
    // comes from bind, which rejects a missing view before it calls this constructor.
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.btnBack = btnBack;
    this.guidelineSub50 = guidelineSub50;
    this.icHookUp1 = icHookUp1;
    this.icHookUp2 = icHookUp2;
    this.icHookUp3 = icHookUp3;
    this.icHookUp4 = icHookUp4;
    this.ivBgLayoutInApp1 = ivBgLayoutInApp1;
    this.ivBgLayoutInApp2 = ivBgLayoutInApp2;
    this.ivBgLayoutSub = ivBgLayoutSub;
    this.ivHeader = ivHeader;
    this.layoutBonus1 = layoutBonus1;
    this.layoutBonus2 = layoutBonus2;
    this.layoutBoxFilm = layoutBoxFilm;
    this.layoutBoxInApp = layoutBoxInApp;
    this.layoutBoxSub = layoutBoxSub;
    this.layoutCoin1 = layoutCoin1;
    this.layoutCoin2 = layoutCoin2;
    this.layoutInAppPrice1 = layoutInAppPrice1;
    this.layoutInAppPrice2 = layoutInAppPrice2;
    this.layoutInfoInApp1 = layoutInfoInApp1;
    this.layoutInfoInApp2 = layoutInfoInApp2;
    this.layoutInfoSub = layoutInfoSub;
    this.layoutSubName = layoutSubName;
    this.layoutSubPrice = layoutSubPrice;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.tvBonus1 = tvBonus1;
    this.tvBonus2 = tvBonus2;
    this.tvCoin1 = tvCoin1;
    this.tvCoin2 = tvCoin2;
    this.tvDescTip = tvDescTip;
    this.tvInAppDiscount1 = tvInAppDiscount1;
    this.tvInAppDiscount2 = tvInAppDiscount2;
    this.tvInAppPrice1 = tvInAppPrice1;
    this.tvInAppPrice2 = tvInAppPrice2;
    this.tvInAppPriceOriginal1 = tvInAppPriceOriginal1;
    this.tvInAppPriceOriginal2 = tvInAppPriceOriginal2;
    this.tvSubDesc = tvSubDesc;
    this.tvSubDiscount = tvSubDiscount;
    this.tvSubName = tvSubName;
    this.tvSubPrice = tvSubPrice;
    this.tvSubPriceDaily = tvSubPriceDaily;
    this.tvSubPriceOriginal = tvSubPriceOriginal;
    this.tvTitleFilm = tvTitleFilm;
    this.tvTitleInApp = tvTitleInApp;
    this.tvTitleSub = tvTitleSub;
    this.tvTitleTip = tvTitleTip;
  }

  /**
   * Returns the same NestedScrollView passed to the constructor, which is the view a fragment
   * would return as its content view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for inflating with no parent: layout params from a container are not
   * applied, and nothing is attached.
   */
  @NonNull
  public static FragmentLanding83Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the parent check in the
    // three-argument overload never runs here.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly; when it is false, parent may be null and is used only to build layout params.
   */
  @NonNull
  public static FragmentLanding83Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false so that LayoutInflater returns the layout's own
    // root rather than the parent; with true it would return the parent, and bind would then look
    // for the ids and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_landing_83, parent, false);
    // Attaching happens as a separate step after inflation, so the view joins the parent with the
    // layout params it was inflated with, and the returned root stays the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure in bind throws while the view is
    // already added to the parent.
    return bind(root);
  }

  /**
   * Can also wrap a view tree that was inflated elsewhere, provided its top view is a
   * NestedScrollView and every id below exists with a compatible view type.
   */
  @NonNull
  public static FragmentLanding83Binding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after the block;
    // the only normal way out of the block is the return of the built object.
    missingId: {
      // Each step first stores the id in the shared variable and then looks it up, so on a break
      // the variable still holds the id of the view that was not found.
      id = R.id.bg_header;
      // findChildViewById returns null when no view with that id exists beneath rootView; it does
      // not throw, so each result is checked right after the call.
      View bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      // The lookups run in the same order as the fields, which is alphabetical by field name, so
      // if several views are missing only the first one in this order is reported.
      id = R.id.btn_back;
      // The generic return is assigned to a specific type; if the layout holds a view of an
      // incompatible class under this id, the assignment throws ClassCastException rather than
      // taking the null path.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Trace: if bg_header and btn_back are found but guideline_sub_50 is absent, id is set to
      // R.id.guideline_sub_50, the null check breaks out, and the thrown message names
      // guideline_sub_50.
      id = R.id.guideline_sub_50;
      Guideline guidelineSub50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSub50 == null) {
        break missingId;
      }

      id = R.id.ic_hook_up_1;
      AppCompatImageView icHookUp1 = ViewBindings.findChildViewById(rootView, id);
      if (icHookUp1 == null) {
        break missingId;
      }

      id = R.id.ic_hook_up_2;
      AppCompatImageView icHookUp2 = ViewBindings.findChildViewById(rootView, id);
      if (icHookUp2 == null) {
        break missingId;
      }

      id = R.id.ic_hook_up_3;
      AppCompatImageView icHookUp3 = ViewBindings.findChildViewById(rootView, id);
      if (icHookUp3 == null) {
        break missingId;
      }

      id = R.id.ic_hook_up_4;
      AppCompatImageView icHookUp4 = ViewBindings.findChildViewById(rootView, id);
      if (icHookUp4 == null) {
        break missingId;
      }

      id = R.id.iv_bg_layout_in_app_1;
      AppCompatImageView ivBgLayoutInApp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLayoutInApp1 == null) {
        break missingId;
      }

      id = R.id.iv_bg_layout_in_app_2;
      AppCompatImageView ivBgLayoutInApp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLayoutInApp2 == null) {
        break missingId;
      }

      id = R.id.iv_bg_layout_sub;
      AppCompatImageView ivBgLayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLayoutSub == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_bonus_1;
      LinearLayout layoutBonus1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonus1 == null) {
        break missingId;
      }

      id = R.id.layout_bonus_2;
      LinearLayout layoutBonus2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonus2 == null) {
        break missingId;
      }

      id = R.id.layout_box_film;
      RoundRelativeLayout layoutBoxFilm = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxFilm == null) {
        break missingId;
      }

      id = R.id.layout_box_in_app;
      RoundRelativeLayout layoutBoxInApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxInApp == null) {
        break missingId;
      }

      id = R.id.layout_box_sub;
      RoundRelativeLayout layoutBoxSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxSub == null) {
        break missingId;
      }

      id = R.id.layout_coin_1;
      LinearLayout layoutCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin1 == null) {
        break missingId;
      }

      id = R.id.layout_coin_2;
      LinearLayout layoutCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin2 == null) {
        break missingId;
      }

      id = R.id.layout_in_app_price_1;
      LinearLayout layoutInAppPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInAppPrice1 == null) {
        break missingId;
      }

      id = R.id.layout_in_app_price_2;
      LinearLayout layoutInAppPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInAppPrice2 == null) {
        break missingId;
      }

      id = R.id.layout_info_in_app_1;
      ConstraintLayout layoutInfoInApp1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoInApp1 == null) {
        break missingId;
      }

      id = R.id.layout_info_in_app_2;
      ConstraintLayout layoutInfoInApp2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoInApp2 == null) {
        break missingId;
      }

      id = R.id.layout_info_sub;
      ConstraintLayout layoutInfoSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoSub == null) {
        break missingId;
      }

      id = R.id.layout_sub_name;
      LinearLayout layoutSubName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubName == null) {
        break missingId;
      }

      id = R.id.layout_sub_price;
      LinearLayout layoutSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubPrice == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Only the presence of the RecyclerView is checked here; an empty list or a missing adapter
      // is not detected at bind time.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bonus_1;
      AppCompatTextView tvBonus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus1 == null) {
        break missingId;
      }

      id = R.id.tv_bonus_2;
      AppCompatTextView tvBonus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus2 == null) {
        break missingId;
      }

      id = R.id.tv_coin_1;
      AppCompatTextView tvCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin1 == null) {
        break missingId;
      }

      id = R.id.tv_coin_2;
      AppCompatTextView tvCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_tip;
      AppCompatTextView tvDescTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTip == null) {
        break missingId;
      }

      id = R.id.tv_in_app_discount_1;
      AppCompatTextView tvInAppDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppDiscount1 == null) {
        break missingId;
      }

      id = R.id.tv_in_app_discount_2;
      AppCompatTextView tvInAppDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppDiscount2 == null) {
        break missingId;
      }

      id = R.id.tv_in_app_price_1;
      AppCompatTextView tvInAppPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_in_app_price_2;
      AppCompatTextView tvInAppPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_in_app_price_original_1;
      AppCompatTextView tvInAppPriceOriginal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppPriceOriginal1 == null) {
        break missingId;
      }

      id = R.id.tv_in_app_price_original_2;
      AppCompatTextView tvInAppPriceOriginal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppPriceOriginal2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_desc;
      AppCompatTextView tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      id = R.id.tv_sub_discount;
      AppCompatTextView tvSubDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDiscount == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      AppCompatTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_sub_price;
      AppCompatTextView tvSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_price_daily;
      AppCompatTextView tvSubPriceDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPriceDaily == null) {
        break missingId;
      }

      id = R.id.tv_sub_price_original;
      AppCompatTextView tvSubPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_title_film;
      AppCompatTextView tvTitleFilm = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilm == null) {
        break missingId;
      }

      id = R.id.tv_title_in_app;
      AppCompatTextView tvTitleInApp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInApp == null) {
        break missingId;
      }

      // The declared type here is GradientTextView, so a layout that declares this id as a plain
      // text view fails the cast on assignment instead of reaching the missing-view path.
      id = R.id.tv_title_sub;
      GradientTextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      AppCompatTextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned non-null; the cast throws
      // ClassCastException if the root passed in is not a NestedScrollView, even though every
      // child id was found.
      return new FragmentLanding83Binding((NestedScrollView) rootView, bgHeader, btnBack,
          guidelineSub50, icHookUp1, icHookUp2, icHookUp3, icHookUp4, ivBgLayoutInApp1,
          ivBgLayoutInApp2, ivBgLayoutSub, ivHeader, layoutBonus1, layoutBonus2, layoutBoxFilm,
          layoutBoxInApp, layoutBoxSub, layoutCoin1, layoutCoin2, layoutInAppPrice1,
          layoutInAppPrice2, layoutInfoInApp1, layoutInfoInApp2, layoutInfoSub, layoutSubName,
          layoutSubPrice, line1, line2, recyclerView, tvBonus1, tvBonus2, tvCoin1, tvCoin2,
          tvDescTip, tvInAppDiscount1, tvInAppDiscount2, tvInAppPrice1, tvInAppPrice2,
          tvInAppPriceOriginal1, tvInAppPriceOriginal2, tvSubDesc, tvSubDiscount, tvSubName,
          tvSubPrice, tvSubPriceDaily, tvSubPriceOriginal, tvTitleFilm, tvTitleInApp, tvTitleSub,
          tvTitleTip);
    }
    // getResourceName turns the numeric id saved before the break into its readable resource name,
    // in package:type/entry form, so the message identifies the missing view without the caller
    // decoding a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers always receive a fully
    // populated binding or an exception and never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
