/*
 * Wraps the sub_his_page layout, whose only view is a single TextView that is also its root. bind
 * needs no id lookup: it casts the root and stores the same object as both rootView and
 * subHisTvPage.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralneto.bitcoinhunter.R;

public final class SubHisPageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView subHisTvPage;

  private SubHisPageBinding(@NonNull TextView rootView, @NonNull TextView subHisTvPage) {
    this.rootView = rootView;
    this.subHisTvPage = subHisTvPage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubHisPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubHisPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_his_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubHisPageBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and getRoot() return the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView subHisTvPage = (TextView) rootView;

    return new SubHisPageBinding((TextView) rootView, subHisTvPage);
  }
}
