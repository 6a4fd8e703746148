/*
 * Binds the style_item_row layout: a ConstraintLayout holding an indicator view, a name label and
 * a thumbnail image. Both inflate overloads funnel into bind. bind checks the three ids in order
 * and throws a NullPointerException with the resource name of the first one not found.
 */
package com.alvarex.aiartgeneratoraiyearbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvarex.aiartgeneratoraiyearbook.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class StyleItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only generic View operations such as visibility or background are
   * available on it.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView styleName;

  @NonNull
  public final ShapeableImageView styleThumb;

  private StyleItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator,
      @NonNull TextView styleName, @NonNull ShapeableImageView styleThumb) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.styleName = styleName;
    this.styleThumb = styleThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Drops the row root's XML layout params. Pass a parent through the three-argument form when
    // those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.style_item_row, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleItemRowBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the constructor to the error path, leaving id set to the resource
    // that failed.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.style_name;
      TextView styleName = ViewBindings.findChildViewById(rootView, id);
      if (styleName == null) {
        break missingId;
      }

      id = R.id.style_thumb;
      ShapeableImageView styleThumb = ViewBindings.findChildViewById(rootView, id);
      if (styleThumb == null) {
        break missingId;
      }

      // Assumes the supplied root is a ConstraintLayout, otherwise the cast throws.
      return new StyleItemRowBinding((ConstraintLayout) rootView, indicator, styleName, styleThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
