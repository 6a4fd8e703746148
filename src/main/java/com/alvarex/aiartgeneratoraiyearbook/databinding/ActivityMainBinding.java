/*
 * Gives typed access to thirty-two id'd views of the activity_main layout plus its
 * ConstraintLayout root, among them text and image views, four cards, two RecyclerViews, five
 * ratio buttons, a SeekBar, an edit text, two Guidelines and a ScrollView. The inflate overloads
 * load the layout and pass its root to bind, and bind may also be called directly on a root
 * inflated elsewhere. bind resolves every id in one fixed sequence, so only a root holding all of
 * them yields a binding, and the first absent id is the one named in the NullPointerException.
 */
package com.alvarex.aiartgeneratoraiyearbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsabex.rapidx.views.RapidRelativeLayout;
import com.alvarex.aiartgeneratoraiyearbook.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, while each child view is a public
   * final field set once by the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView canvasCard;

  @NonNull
  public final TextView chooseStyleTxt;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final AppCompatImageView generate;

  /**
   * Guidelines are views too, so they are found by id the same way as the visible widgets and must
   * be present for bind to succeed.
   */
  @NonNull
  public final Guideline generateGuideLeft;

  @NonNull
  public final Guideline generateGuideRight;

  /**
   * generateLay is a ConstraintLayout nested inside the root; findChildViewById searches each
   * child's whole subtree, so nested views like this are found by id just as direct children are.
   */
  @NonNull
  public final ConstraintLayout generateLay;

  @NonNull
  public final TextView generateTxt;

  @NonNull
  public final RecyclerView inspirationRecycler;

  @NonNull
  public final TextView inspirationTxt;

  @NonNull
  public final AppCompatImageView language;

  @NonNull
  public final AppCompatImageView privacy;

  @NonNull
  public final CardView promptCard;

  @NonNull
  public final AppCompatEditText promptEditText;

  /**
   * The five ratio buttons share one type, so their ids in bind and their positions in the
   * constructor must stay paired by hand; a swap compiles without error.
   */
  @NonNull
  public final MaterialButton ratio11;

  @NonNull
  public final MaterialButton ratio23;

  @NonNull
  public final MaterialButton ratio32;

  @NonNull
  public final MaterialButton ratio34;

  @NonNull
  public final MaterialButton ratio43;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final CardView styleCard;

  @NonNull
  public final RecyclerView styleRecycle;

  @NonNull
  public final RapidRelativeLayout topHeader;

  @NonNull
  public final AppCompatImageView upload;

  @NonNull
  public final ShapeableImageView uploadedPic;

  @NonNull
  public final TextView watchAdTxt;

  @NonNull
  public final CardView weightCard;

  @NonNull
  public final SeekBar weightSeek;

  @NonNull
  public final AppCompatTextView weightTxt;

  @NonNull
  public final TextView weightValue;

  @NonNull
  public final TextView yourCanvasTxt;

  /**
   * Parameters follow the same order as the fields and the lookups in bind, and the call at the
   * end of bind passes them positionally, so adding a view means adding it at matching places in
   * all three.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CardView canvasCard,
      @NonNull TextView chooseStyleTxt, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView divider, @NonNull AppCompatImageView generate,
      @NonNull Guideline generateGuideLeft, @NonNull Guideline generateGuideRight,
      @NonNull ConstraintLayout generateLay, @NonNull TextView generateTxt,
      @NonNull RecyclerView inspirationRecycler, @NonNull TextView inspirationTxt,
      @NonNull AppCompatImageView language, @NonNull AppCompatImageView privacy,
      @NonNull CardView promptCard, @NonNull AppCompatEditText promptEditText,
      @NonNull MaterialButton ratio11, @NonNull MaterialButton ratio23,
      @NonNull MaterialButton ratio32, @NonNull MaterialButton ratio34,
      @NonNull MaterialButton ratio43, @NonNull ScrollView scroll, @NonNull CardView styleCard,
      @NonNull RecyclerView styleRecycle, @NonNull RapidRelativeLayout topHeader,
      @NonNull AppCompatImageView upload, @NonNull ShapeableImageView uploadedPic,
      @NonNull TextView watchAdTxt, @NonNull CardView weightCard, @NonNull SeekBar weightSeek,
      @NonNull AppCompatTextView weightTxt, @NonNull TextView weightValue,
      @NonNull TextView yourCanvasTxt) {
    this.rootView = rootView;
    this.canvasCard = canvasCard;
    this.chooseStyleTxt = chooseStyleTxt;
    this.close = close;
    this.divider = divider;
    this.generate = generate;
    this.generateGuideLeft = generateGuideLeft;
    this.generateGuideRight = generateGuideRight;
    this.generateLay = generateLay;
    this.generateTxt = generateTxt;
    this.inspirationRecycler = inspirationRecycler;
    this.inspirationTxt = inspirationTxt;
    this.language = language;
    this.privacy = privacy;
    this.promptCard = promptCard;
    this.promptEditText = promptEditText;
    this.ratio11 = ratio11;
    this.ratio23 = ratio23;
    this.ratio32 = ratio32;
    this.ratio34 = ratio34;
    this.ratio43 = ratio43;
    this.scroll = scroll;
    this.styleCard = styleCard;
    this.styleRecycle = styleRecycle;
    this.topHeader = topHeader;
    this.upload = upload;
    this.uploadedPic = uploadedPic;
    this.watchAdTxt = watchAdTxt;
    this.weightCard = weightCard;
    this.weightSeek = weightSeek;
    this.weightTxt = weightTxt;
    this.weightValue = weightValue;
    this.yourCanvasTxt = yourCanvasTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed more narrowly than the View
    // declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout parameters from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the activity_main root itself, the view bind expects;
    // addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    // Every lookup that returns null breaks out of this labelled block, skipping the constructor
    // call. For example, if ratio_2_3 were absent, canvas_card through ratio_1_1 would be found,
    // the break would fire at ratio_2_3, and later ids such as scroll would not be checked at all.
    missingId: {
      id = R.id.canvas_card;
      // findChildViewById returns null rather than throwing when no descendant of the root carries
      // the id, which is what lets each check below route to the shared error.
      CardView canvasCard = ViewBindings.findChildViewById(rootView, id);
      if (canvasCard == null) {
        break missingId;
      }

      id = R.id.choose_style_txt;
      TextView chooseStyleTxt = ViewBindings.findChildViewById(rootView, id);
      if (chooseStyleTxt == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.generate;
      AppCompatImageView generate = ViewBindings.findChildViewById(rootView, id);
      if (generate == null) {
        break missingId;
      }

      id = R.id.generate_guide_left;
      Guideline generateGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (generateGuideLeft == null) {
        break missingId;
      }

      id = R.id.generate_guide_right;
      Guideline generateGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (generateGuideRight == null) {
        break missingId;
      }

      id = R.id.generate_lay;
      ConstraintLayout generateLay = ViewBindings.findChildViewById(rootView, id);
      if (generateLay == null) {
        break missingId;
      }

      id = R.id.generate_txt;
      TextView generateTxt = ViewBindings.findChildViewById(rootView, id);
      if (generateTxt == null) {
        break missingId;
      }

      id = R.id.inspiration_recycler;
      RecyclerView inspirationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inspirationRecycler == null) {
        break missingId;
      }

      id = R.id.inspiration_txt;
      TextView inspirationTxt = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTxt == null) {
        break missingId;
      }

      id = R.id.language;
      AppCompatImageView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.privacy;
      AppCompatImageView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.prompt_card;
      CardView promptCard = ViewBindings.findChildViewById(rootView, id);
      if (promptCard == null) {
        break missingId;
      }

      id = R.id.prompt_edit_text;
      // The edit text is matched by id alone; a view of an unrelated class with this id would fail
      // with ClassCastException at this assignment rather than with the error below.
      AppCompatEditText promptEditText = ViewBindings.findChildViewById(rootView, id);
      if (promptEditText == null) {
        break missingId;
      }

      id = R.id.ratio_1_1;
      MaterialButton ratio11 = ViewBindings.findChildViewById(rootView, id);
      if (ratio11 == null) {
        break missingId;
      }

      id = R.id.ratio_2_3;
      MaterialButton ratio23 = ViewBindings.findChildViewById(rootView, id);
      if (ratio23 == null) {
        break missingId;
      }

      id = R.id.ratio_3_2;
      MaterialButton ratio32 = ViewBindings.findChildViewById(rootView, id);
      if (ratio32 == null) {
        break missingId;
      }

      id = R.id.ratio_3_4;
      MaterialButton ratio34 = ViewBindings.findChildViewById(rootView, id);
      if (ratio34 == null) {
        break missingId;
      }

      id = R.id.ratio_4_3;
      MaterialButton ratio43 = ViewBindings.findChildViewById(rootView, id);
      if (ratio43 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.style_card;
      CardView styleCard = ViewBindings.findChildViewById(rootView, id);
      if (styleCard == null) {
        break missingId;
      }

      id = R.id.style_recycle;
      RecyclerView styleRecycle = ViewBindings.findChildViewById(rootView, id);
      if (styleRecycle == null) {
        break missingId;
      }

      id = R.id.top_header;
      RapidRelativeLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.upload;
      AppCompatImageView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.uploaded_pic;
      ShapeableImageView uploadedPic = ViewBindings.findChildViewById(rootView, id);
      if (uploadedPic == null) {
        break missingId;
      }

      id = R.id.watch_ad_txt;
      TextView watchAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (watchAdTxt == null) {
        break missingId;
      }

      id = R.id.weight_card;
      CardView weightCard = ViewBindings.findChildViewById(rootView, id);
      if (weightCard == null) {
        break missingId;
      }

      id = R.id.weight_seek;
      SeekBar weightSeek = ViewBindings.findChildViewById(rootView, id);
      if (weightSeek == null) {
        break missingId;
      }

      id = R.id.weight_txt;
      // weightTxt is declared as AppCompatTextView while weightValue is a plain TextView, so a
      // layout change to either view's class must stay compatible with these declared types.
      AppCompatTextView weightTxt = ViewBindings.findChildViewById(rootView, id);
      if (weightTxt == null) {
        break missingId;
      }

      id = R.id.weight_value;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // your_canvas_txt is the last id checked, so reaching the constructor call means all
      // thirty-two lookups returned views.
      id = R.id.your_canvas_txt;
      TextView yourCanvasTxt = ViewBindings.findChildViewById(rootView, id);
      if (yourCanvasTxt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all children are found, so a root of
      // another type fails with ClassCastException only once every id has been resolved.
      return new ActivityMainBinding((ConstraintLayout) rootView, canvasCard, chooseStyleTxt, close,
          divider, generate, generateGuideLeft, generateGuideRight, generateLay, generateTxt,
          inspirationRecycler, inspirationTxt, language, privacy, promptCard, promptEditText,
          ratio11, ratio23, ratio32, ratio34, ratio43, scroll, styleCard, styleRecycle, topHeader,
          upload, uploadedPic, watchAdTxt, weightCard, weightSeek, weightTxt, weightValue,
          yourCanvasTxt);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, ending in
    // id/ratio_2_3 in the case above, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
