/*
 * Binds the sub_msv_comments layout, which has the same shape as SubMsvComments2Binding: a
 * LinearLayout root with one required TextView under the id tv_comment. bind looks that id up
 * beneath the root. It either returns both views in one instance or throws naming the missing id.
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

public final class SubMsvCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComment;

  private SubMsvCommentsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubMsvCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubMsvCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root, not the parent, because attachToRoot is false. Any
    // attaching is done separately when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_msv_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubMsvCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_comment;
      // Searches descendants of the root only. A layout whose root itself had id tv_comment would
      // still break to the error path.
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Reached only when tv_comment was found. A root of any class other than LinearLayout fails
      // this cast with ClassCastException.
      return new SubMsvCommentsBinding((LinearLayout) rootView, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
