/*
 * Binds the activity_intro layout: an image view, a ViewPager2, a text view and an included layout
 * wrapped by MainSmallNativeBinding. bind looks up each id in order, nests the binding for the
 * included view, and builds the instance; the first id with no matching child is reported by name
 * in a NullPointerException. The inflate overloads only load the layout and delegate to bind.
 */
package com.alvarex.aiartgeneratoraiyearbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvarex.aiartgeneratoraiyearbook.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView indicator;

  /**
   * Holds a nested binding rather than a view, created in bind from the child with id mainNative.
   */
  @NonNull
  public final MainSmallNativeBinding mainNative;

  @NonNull
  public final TextView nextDone;

  @NonNull
  public final ViewPager2 pager;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView indicator, @NonNull MainSmallNativeBinding mainNative,
      @NonNull TextView nextDone, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.mainNative = mainNative;
    this.nextDone = nextDone;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passed with attach false so the inflater returns the layout root itself; addView below
    // attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mainNative;
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      // The included view is wrapped straight after its own null check, so anything
      // MainSmallNativeBinding.bind throws surfaces before next_done and pager are looked up.
      MainSmallNativeBinding binding_mainNative = MainSmallNativeBinding.bind(mainNative);

      id = R.id.next_done;
      TextView nextDone = ViewBindings.findChildViewById(rootView, id);
      if (nextDone == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityIntroBinding((ConstraintLayout) rootView, indicator, binding_mainNative,
          nextDone, pager);
    }
    // getResourceName converts the id left by the failed lookup into its full resource name, e.g.
    // one ending in id/pager when only pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
