/*
 * Binds a layout whose root is a ConstraintLayout. It exposes no child views, so the binding holds
 * only that root. Both inflate overloads end in bind, which checks for null and casts.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralneto.bitcoinhunter.R;

public final class ActivityFindpassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFindpassBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_findpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindpassBinding bind(@NonNull View rootView) {
    // With no children to look up, the root is the only thing checked. A root of another type
    // passes this check and then fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFindpassBinding((ConstraintLayout) rootView);
  }
}
