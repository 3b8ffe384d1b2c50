/*
 * Binds the sub_top_view layout: a ConstraintLayout root holding three FrameLayouts, two TextViews
 * and an included language view. The inflate overloads build the view and delegate to bind, which
 * looks up each child by id in a fixed order and fails fast on the first one absent. The nested
 * language view gets its own SubLangBinding, so callers reach its children through viewLang rather
 * than a raw View.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class SubTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout blank;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView btnLang;

  @NonNull
  public final FrameLayout btnMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * Built in bind from the child with id view_lang, not looked up afresh on each access.
   */
  @NonNull
  public final SubLangBinding viewLang;

  private SubTopViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout blank,
      @NonNull FrameLayout btnBack, @NonNull TextView btnLang, @NonNull FrameLayout btnMenu,
      @NonNull TextView tvTitle, @NonNull SubLangBinding viewLang) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnBack = btnBack;
    this.btnLang = btnLang;
    this.btnMenu = btnMenu;
    this.tvTitle = tvTitle;
    this.viewLang = viewLang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view can be added explicitly below; a true attachToParent
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.sub_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, falling
    // through to the error path below.
    missingId: {
      // id is updated before every lookup, so after a break it still holds the id of the view that
      // was not found, e.g. R.id.btn_lang if the third lookup returns null.
      id = R.id.blank;
      FrameLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_lang;
      TextView btnLang = ViewBindings.findChildViewById(rootView, id);
      if (btnLang == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      FrameLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_lang;
      View viewLang = ViewBindings.findChildViewById(rootView, id);
      if (viewLang == null) {
        break missingId;
      }
      // The included view is checked only for presence here; binding its own children is left to
      // SubLangBinding.
      SubLangBinding binding_viewLang = SubLangBinding.bind(viewLang);

      return new SubTopViewBinding((ConstraintLayout) rootView, blank, btnBack, btnLang, btnMenu,
          tvTitle, binding_viewLang);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
