/*
 * Wraps the sub_regi_country layout, whose root is a single TextView. Both inflate overloads
 * create the view unattached, optionally add it to the parent, and pass it to bind, which stores
 * it as the root.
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

public final class SubRegiCountryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SubRegiCountryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubRegiCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubRegiCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the view from the parent
    // without adding it, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_regi_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubRegiCountryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast.
    return new SubRegiCountryBinding((TextView) rootView);
  }
}
