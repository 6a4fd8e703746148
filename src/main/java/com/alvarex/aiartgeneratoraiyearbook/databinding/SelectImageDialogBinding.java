/*
 * Wraps the inflated select_image_dialog view tree and exposes its root layout plus eight child
 * views as public final fields. Both inflate overloads end in bind, and bind can also be called
 * directly on an already inflated view. bind looks up every child by id and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.alvarex.aiartgeneratoraiyearbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsabex.rapidx.views.RapidRelativeLayout;
import com.alvarex.aiartgeneratoraiyearbook.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SelectImageDialogBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, as the ViewBinding contract expects.
   */
  @NonNull
  private final RapidRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView camera;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ShapeableImageView cold;

  @NonNull
  public final ShapeableImageView elf;

  @NonNull
  public final ShapeableImageView foxy;

  @NonNull
  public final AppCompatImageView gallery;

  @NonNull
  public final ShapeableImageView sad;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private SelectImageDialogBinding(@NonNull RapidRelativeLayout rootView,
      @NonNull AppCompatImageView camera, @NonNull AppCompatImageView close,
      @NonNull ShapeableImageView cold, @NonNull ShapeableImageView elf,
      @NonNull ShapeableImageView foxy, @NonNull AppCompatImageView gallery,
      @NonNull ShapeableImageView sad, @NonNull TextView text) {
    this.rootView = rootView;
    this.camera = camera;
    this.close = close;
    this.cold = cold;
    this.elf = elf;
    this.foxy = foxy;
    this.gallery = gallery;
    this.sad = sad;
    this.text = text;
  }

  @Override
  @NonNull
  public RapidRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and attached by hand below. Attaching
    // inside inflate would return parent instead of the layout root, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.select_image_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the missing view.
    int id;
    // The first null lookup breaks out of this labeled block, so only a complete set of views
    // reaches the constructor. Because the order is fixed, a layout missing both camera and text
    // reports camera.
    missingId: {
      id = R.id.camera;
      AppCompatImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cold;
      ShapeableImageView cold = ViewBindings.findChildViewById(rootView, id);
      if (cold == null) {
        break missingId;
      }

      id = R.id.elf;
      ShapeableImageView elf = ViewBindings.findChildViewById(rootView, id);
      if (elf == null) {
        break missingId;
      }

      id = R.id.foxy;
      ShapeableImageView foxy = ViewBindings.findChildViewById(rootView, id);
      if (foxy == null) {
        break missingId;
      }

      id = R.id.gallery;
      AppCompatImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.sad;
      ShapeableImageView sad = ViewBindings.findChildViewById(rootView, id);
      if (sad == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView must be a RapidRelativeLayout, otherwise this cast throws a ClassCastException.
      return new SelectImageDialogBinding((RapidRelativeLayout) rootView, camera, close, cold, elf,
          foxy, gallery, sad, text);
    }
    // Turns the numeric id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
