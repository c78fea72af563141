/*
 * Exposes the root and sixteen children of the fragment_feedback layout as typed final fields; six
 * of the children are nested bindings rather than plain views. Both inflate overloads end in bind,
 * which searches for each child by id in alphabetical order of field name. bind passes the app-bar
 * view through LayoutAppbarBinding.bind and each of the five feel items through
 * LayoutItemFeelBinding.bind. It calls the constructor only after every lookup succeeds. A null
 * lookup ends bind with a NullPointerException naming the missing id.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundFrameLayout;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout btnSendMail;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatEditText edtFeedback;

  /**
   * A nested binding built from the view with id layoutAppBar.
   */
  @NonNull
  public final LayoutAppbarBinding layoutAppBar;

  /**
   * One of five LayoutItemFeelBinding fields, each bound from its own id, so all five are separate
   * objects over separate views.
   */
  @NonNull
  public final LayoutItemFeelBinding layoutBad;

  @NonNull
  public final RoundLinearLayout layoutEmail;

  @NonNull
  public final RoundLinearLayout layoutFeel;

  @NonNull
  public final LayoutItemFeelBinding layoutGreat;

  @NonNull
  public final LayoutItemFeelBinding layoutNeutral;

  @NonNull
  public final LayoutItemFeelBinding layoutSatisfied;

  @NonNull
  public final ConstraintLayout layoutStatusFeel;

  @NonNull
  public final LayoutItemFeelBinding layoutUnhappy;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView tvEmail;

  /**
   * Assigns all seventeen references with no check beyond the annotations; bind is the path that
   * guarantees none of them is null.
   */
  public FragmentFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout btnSendMail, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatEditText edtFeedback, @NonNull LayoutAppbarBinding layoutAppBar,
      @NonNull LayoutItemFeelBinding layoutBad, @NonNull RoundLinearLayout layoutEmail,
      @NonNull RoundLinearLayout layoutFeel, @NonNull LayoutItemFeelBinding layoutGreat,
      @NonNull LayoutItemFeelBinding layoutNeutral, @NonNull LayoutItemFeelBinding layoutSatisfied,
      @NonNull ConstraintLayout layoutStatusFeel, @NonNull LayoutItemFeelBinding layoutUnhappy,
      @NonNull Space spaceTop, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView title2, @NonNull AppCompatTextView tvEmail) {
    this.rootView = rootView;
    this.btnSendMail = btnSendMail;
    this.btnSubmit = btnSubmit;
    this.edtFeedback = edtFeedback;
    this.layoutAppBar = layoutAppBar;
    this.layoutBad = layoutBad;
    this.layoutEmail = layoutEmail;
    this.layoutFeel = layoutFeel;
    this.layoutGreat = layoutGreat;
    this.layoutNeutral = layoutNeutral;
    this.layoutSatisfied = layoutSatisfied;
    this.layoutStatusFeel = layoutStatusFeel;
    this.layoutUnhappy = layoutUnhappy;
    this.spaceTop = spaceTop;
    this.title = title;
    this.title2 = title2;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the result is a detached root.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so the parent only supplies layout parameters
    // and inflate returns the layout root itself; the root is then added by hand.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout containing every id looked up below. The cast
   * into the constructor happens only after all sixteen lookups pass, so a wrong root type shows
   * up as ClassCastException rather than as the missing-view message.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Children are checked in alphabetical order of their field names. With both layoutFeel and
      // tvEmail absent, bind breaks at layoutFeel and the message names only that id.
      id = R.id.btnSendMail;
      RoundFrameLayout btnSendMail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMail == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtFeedback;
      AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.layoutAppBar;
      // Found as a plain View because only the binding built from it is stored, never the View
      // itself.
      View layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }
      LayoutAppbarBinding binding_layoutAppBar = LayoutAppbarBinding.bind(layoutAppBar);

      id = R.id.layoutBad;
      View layoutBad = ViewBindings.findChildViewById(rootView, id);
      if (layoutBad == null) {
        break missingId;
      }
      // Each nested bind runs right after its view is found, so it happens before later sibling
      // lookups and before the constructor.
      LayoutItemFeelBinding binding_layoutBad = LayoutItemFeelBinding.bind(layoutBad);

      id = R.id.layoutEmail;
      RoundLinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutFeel;
      RoundLinearLayout layoutFeel = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeel == null) {
        break missingId;
      }

      id = R.id.layoutGreat;
      View layoutGreat = ViewBindings.findChildViewById(rootView, id);
      if (layoutGreat == null) {
        break missingId;
      }
      LayoutItemFeelBinding binding_layoutGreat = LayoutItemFeelBinding.bind(layoutGreat);

      id = R.id.layoutNeutral;
      View layoutNeutral = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeutral == null) {
        break missingId;
      }
      LayoutItemFeelBinding binding_layoutNeutral = LayoutItemFeelBinding.bind(layoutNeutral);

      id = R.id.layoutSatisfied;
      View layoutSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (layoutSatisfied == null) {
        break missingId;
      }
      LayoutItemFeelBinding binding_layoutSatisfied = LayoutItemFeelBinding.bind(layoutSatisfied);

      id = R.id.layoutStatusFeel;
      ConstraintLayout layoutStatusFeel = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusFeel == null) {
        break missingId;
      }

      id = R.id.layoutUnhappy;
      View layoutUnhappy = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnhappy == null) {
        break missingId;
      }
      LayoutItemFeelBinding binding_layoutUnhappy = LayoutItemFeelBinding.bind(layoutUnhappy);

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Runs only if no lookup broke out of the block.
      return new FragmentFeedbackBinding((LinearLayout) rootView, btnSendMail, btnSubmit,
          edtFeedback, binding_layoutAppBar, binding_layoutBad, layoutEmail, layoutFeel,
          binding_layoutGreat, binding_layoutNeutral, binding_layoutSatisfied, layoutStatusFeel,
          binding_layoutUnhappy, spaceTop, title, title2, tvEmail);
    }
    // After a break, id holds the value assigned just before the failing lookup; getResourceName
    // converts it to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
