/*
 * Binds one row layout: a LinearLayout root holding a title TextView and a nested RecyclerView.
 * inflate creates the row and bind resolves both ids in order. If one is missing, bind throws with
 * that id's resource name instead of returning a binding with a null field.
 */
package com.alvarex.aiartgeneratoraiyearbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvarex.aiartgeneratoraiyearbook.R;

public final class InspirationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * The binding only locates this nested list; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView categoryRecycle;

  private InspirationRowBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName, @NonNull RecyclerView categoryRecycle) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryRecycle = categoryRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspirationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspirationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added to the parent only on request, so bind always
    // receives the row's own root.
    View root = inflater.inflate(R.layout.inspiration_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspirationRowBinding bind(@NonNull View rootView) {
    int id;
    // category_name is checked before category_recycle, so a row missing both reports
    // category_name.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_recycle;
      RecyclerView categoryRecycle = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycle == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new InspirationRowBinding((LinearLayout) rootView, categoryName, categoryRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
