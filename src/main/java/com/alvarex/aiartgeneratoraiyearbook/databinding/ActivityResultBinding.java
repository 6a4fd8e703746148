/*
 * Binds the result screen's layout, exposing its ten named child views as public fields beside the
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves the ids one
 * after another in a fixed order and builds the binding only after every lookup has succeeded. If
 * any lookup fails, it throws with the resource name of the first missing id, so a broken layout
 * fails at inflation rather than later at a null field.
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

import com.alvarex.aiartgeneratoraiyearbook.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView artImage;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final MaterialButton reGenerate;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final TextView style;

  @NonNull
  public final TextView watermark;

  /**
   * The constructor is private, so instances come only from bind, after all ten views were found;
   * every public field is therefore non-null for the binding's lifetime.
   */
  private ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView artImage, @NonNull AppCompatImageView back, @NonNull AppCompatImageView close, @NonNull MaterialButton download, @NonNull ConstraintLayout imageLayout, @NonNull TextView prompt, @NonNull MaterialButton reGenerate, @NonNull MaterialButton share, @NonNull TextView style, @NonNull TextView watermark) {
    this.rootView = rootView;
    this.artImage = artImage;
    this.back = back;
    this.close = close;
    this.download = download;
    this.imageLayout = imageLayout;
    this.prompt = prompt;
    this.reGenerate = reGenerate;
    this.share = share;
    this.style = style;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true, so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives the ten lookups one shared failure exit. Before each lookup, id is
    // set to the id about to be checked, so after a break it still names the view that was
    // missing.
    missingId: {
      id = R.id.art_image;
      // findChildViewById searches below the given root rather than the root itself. The result is
      // typed by the variable it is assigned to, so a view of another type under this id throws
      // ClassCastException.
      AppCompatImageView artImage = ViewBindings.findChildViewById(rootView, id);
      if (artImage == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download;
      MaterialButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // imageLayout is a ConstraintLayout nested inside the root and is found the same way as the
      // other views, below the root.
      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.re_generate;
      MaterialButton reGenerate = ViewBindings.findChildViewById(rootView, id);
      if (reGenerate == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.style;
      TextView style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      id = R.id.watermark;
      TextView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityResultBinding((ConstraintLayout) rootView, artImage, back, close, download, imageLayout, prompt, reGenerate, share, style, watermark);
    }
    // getResourceName gives the package:type/entry form. For example, a missing watermark yields a
    // message ending in ":id/watermark", which names the view without needing to map the number
    // back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
