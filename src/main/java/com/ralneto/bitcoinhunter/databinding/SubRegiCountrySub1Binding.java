/*
 * Wraps the sub_regi_country_sub1 layout, whose root is a single CheckedTextView. The inflate
 * overloads build the view, add it to the parent only on request, and end in bind, which checks
 * and keeps the root.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralneto.bitcoinhunter.R;

public final class SubRegiCountrySub1Binding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private SubRegiCountrySub1Binding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubRegiCountrySub1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubRegiCountrySub1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only to derive layout params, because attachToRoot is false; a true
    // attachToParent then calls addView on it and needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_regi_country_sub1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubRegiCountrySub1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    return new SubRegiCountrySub1Binding((CheckedTextView) rootView);
  }
}
