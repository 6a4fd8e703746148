/*
 * Binds the lang_row layout, a CardView holding a TextView and two AppCompatImageViews, to typed
 * final fields. inflate builds the view tree and hands it to bind. bind looks up lang_name,
 * lang_thumb and selected in that order and only then calls the private constructor, so every
 * field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvarex.aiartgeneratoraiyearbook.R;

public final class LangRowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as CardView rather than View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView langName;

  @NonNull
  public final AppCompatImageView langThumb;

  @NonNull
  public final AppCompatImageView selected;

  private LangRowBinding(@NonNull CardView rootView, @NonNull TextView langName,
      @NonNull AppCompatImageView langThumb, @NonNull AppCompatImageView selected) {
    this.rootView = rootView;
    this.langName = langName;
    this.langThumb = langThumb;
    this.selected = selected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LangRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent;
    // with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lang_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.lang_name;
      TextView langName = ViewBindings.findChildViewById(rootView, id);
      if (langName == null) {
        break missingId;
      }

      id = R.id.lang_thumb;
      AppCompatImageView langThumb = ViewBindings.findChildViewById(rootView, id);
      if (langThumb == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, even though all three
      // children were found.
      return new LangRowBinding((CardView) rootView, langName, langThumb, selected);
    }
    // Built from whichever ID the last lookup used; for example, a missing selected image gives a
    // name ending in :id/selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
