/*
 * Wraps the root RelativeLayout of the activity_demo_notification layout, which has no id'd child
 * views to look up. Either inflate overload loads the layout and hands the resulting view to bind,
 * which casts it and stores it as the only field, returned by getRoot.
 */
package com.alvarex.aiartgeneratoraiyearbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvarex.aiartgeneratoraiyearbook.R;

public final class ActivityDemoNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityDemoNotificationBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root rather than the parent,
    // and addView below attaches it only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_demo_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoNotificationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDemoNotificationBinding((RelativeLayout) rootView);
  }
}
