/*
 * Gives typed access to the six id'd views of the activity_inspiration layout: two
 * MaterialButtons, an image, two text views and a CardView. Callers either inflate the layout,
 * which then calls bind, or call bind on a root inflated elsewhere. bind resolves each id in a
 * fixed order and returns a binding holding them all with the ConstraintLayout root, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.alvarex.aiartgeneratoraiyearbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvarex.aiartgeneratoraiyearbook.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final CardView promptCard;

  @NonNull
  public final TextView style;

  @NonNull
  public final MaterialButton tryIt;

  private ActivityInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull AppCompatImageView image,
      @NonNull TextView prompt, @NonNull CardView promptCard, @NonNull TextView style,
      @NonNull MaterialButton tryIt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.image = image;
    this.prompt = prompt;
    this.promptCard = promptCard;
    this.style = style;
    this.tryIt = tryIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is passed with attach false so inflate
    // returns the layout's own root, which bind then casts, and attaching is done by addView just
    // after.
    View root = inflater.inflate(R.layout.activity_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspirationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the throw. For
    // example, a layout lacking prompt_card fails there even though cancel, image and prompt were
    // found, and style and try_it are never checked.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.prompt_card;
      CardView promptCard = ViewBindings.findChildViewById(rootView, id);
      if (promptCard == null) {
        break missingId;
      }

      id = R.id.style;
      TextView style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      id = R.id.try_it;
      MaterialButton tryIt = ViewBindings.findChildViewById(rootView, id);
      if (tryIt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityInspirationBinding((ConstraintLayout) rootView, cancel, image, prompt,
          promptCard, style, tryIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
