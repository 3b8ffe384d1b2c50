/*
 * Binds the sub_lang layout: a LinearLayout root with four TextView entries looked up by id.
 * inflate creates the tree and hands its root to bind. bind returns an instance only when all four
 * children are found, and otherwise throws a NullPointerException naming the first missing id. The
 * root is exposed twice, through getRoot() and as viewLang.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class SubLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCn;

  @NonNull
  public final TextView btnEn;

  @NonNull
  public final TextView btnIn;

  @NonNull
  public final TextView btnKo;

  /**
   * The same object as rootView. It is not looked up by id, because findChildViewById searches
   * only beneath the root.
   */
  @NonNull
  public final LinearLayout viewLang;

  private SubLangBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCn,
      @NonNull TextView btnEn, @NonNull TextView btnIn, @NonNull TextView btnKo,
      @NonNull LinearLayout viewLang) {
    this.rootView = rootView;
    this.btnCn = btnCn;
    this.btnEn = btnEn;
    this.btnIn = btnIn;
    this.btnKo = btnKo;
    this.viewLang = viewLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then attaches it
    // manually only when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubLangBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cn, en, in, ko. The first null breaks out with id still set to that
    // entry's id, and the later entries are not checked.
    missingId: {
      id = R.id.btn_cn;
      TextView btnCn = ViewBindings.findChildViewById(rootView, id);
      if (btnCn == null) {
        break missingId;
      }

      id = R.id.btn_en;
      TextView btnEn = ViewBindings.findChildViewById(rootView, id);
      if (btnEn == null) {
        break missingId;
      }

      id = R.id.btn_in;
      TextView btnIn = ViewBindings.findChildViewById(rootView, id);
      if (btnIn == null) {
        break missingId;
      }

      id = R.id.btn_ko;
      TextView btnKo = ViewBindings.findChildViewById(rootView, id);
      if (btnKo == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a search, since the root view is the one that
      // carries this id.
      LinearLayout viewLang = (LinearLayout) rootView;

      // Both the first and last arguments are the root, so rootView and viewLang always refer to
      // the same LinearLayout.
      return new SubLangBinding((LinearLayout) rootView, btnCn, btnEn, btnIn, btnKo, viewLang);
    }
    // Reports the missing id by full resource name, e.g.
    // "com.ralneto.bitcoinhunter:id/btn_ko".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
