/*
 * Binds the activity_language layout rooted at a RelativeLayout: two image views, a
 * RapidRelativeLayout, a RecyclerView and an included layout wrapped by MainSmallNativeBinding.
 * Both inflate overloads load the layout and pass its root to bind. bind resolves the five ids in
 * a fixed order and either returns a binding holding them or throws naming the first one it could
 * not find.
 */
package com.alvarex.aiartgeneratoraiyearbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsabex.rapidx.views.RapidRelativeLayout;
import com.alvarex.aiartgeneratoraiyearbook.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView done;

  @NonNull
  public final RapidRelativeLayout headerLayout;

  @NonNull
  public final RecyclerView langRecycle;

  @NonNull
  public final MainSmallNativeBinding mainNative;

  /**
   * Arguments are assigned to fields in declaration order; back and done share a type, so swapping
   * them at the call in bind would still compile.
   */
  private ActivityLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView done,
      @NonNull RapidRelativeLayout headerLayout, @NonNull RecyclerView langRecycle,
      @NonNull MainSmallNativeBinding mainNative) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.headerLayout = headerLayout;
    this.langRecycle = langRecycle;
    this.mainNative = mainNative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root; addView then attaches it only when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    // Each failed lookup breaks to the code after this block; mainNative is checked last, so a
    // layout without it still passes the first four lookups before failing.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RapidRelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lang_recycle;
      RecyclerView langRecycle = ViewBindings.findChildViewById(rootView, id);
      if (langRecycle == null) {
        break missingId;
      }

      id = R.id.mainNative;
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      // The nested binding is built only after its root view is confirmed non-null.
      MainSmallNativeBinding binding_mainNative = MainSmallNativeBinding.bind(mainNative);

      // The root is cast to RelativeLayout, so binding a root of another type throws
      // ClassCastException.
      return new ActivityLanguageBinding((RelativeLayout) rootView, back, done, headerLayout,
          langRecycle, binding_mainNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
