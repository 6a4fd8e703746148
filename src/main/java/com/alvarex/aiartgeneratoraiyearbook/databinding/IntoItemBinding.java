/*
 * Wraps the into_item layout in a binding whose final fields give typed access to its
 * RelativeLayout root, two TextViews and one AppCompatImageView. Both inflate overloads end in
 * bind, which resolves every child by ID before the private constructor runs. An instance
 * therefore exists only once all three children have been found; otherwise bind throws instead of
 * returning.
 */
package com.alvarex.aiartgeneratoraiyearbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvarex.aiartgeneratoraiyearbook.R;

public final class IntoItemBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot, which narrows the View return type of ViewBinding
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView introDesc;

  @NonNull
  public final AppCompatImageView introLogo;

  @NonNull
  public final TextView introTitle;

  private IntoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView introDesc,
      @NonNull AppCompatImageView introLogo, @NonNull TextView introTitle) {
    this.rootView = rootView;
    this.introDesc = introDesc;
    this.introLogo = introLogo;
    this.introTitle = introTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the inflated view detached and without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view separately, so passing true for
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.into_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.intro_desc;
      TextView introDesc = ViewBindings.findChildViewById(rootView, id);
      if (introDesc == null) {
        break missingId;
      }

      id = R.id.intro_logo;
      AppCompatImageView introLogo = ViewBindings.findChildViewById(rootView, id);
      if (introLogo == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even after all
      // children were found.
      return new IntoItemBinding((RelativeLayout) rootView, introDesc, introLogo, introTitle);
    }
    // id still holds the lookup that failed, so a missing intro_logo produces a message ending in
    // :id/intro_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
