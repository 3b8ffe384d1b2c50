/*
 * Binds the dialog_whitebook layout, a ConstraintLayout root holding a confirm TextView and a
 * WebView, into typed final fields. inflate creates the hierarchy, detached unless attachToParent
 * is set, and passes it to bind. bind looks up both children in order and throws a
 * NullPointerException with the resource name of the first one not found.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class DialogWhitebookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Only the view reference is handed over; nothing here loads content into the WebView or
   * configures it.
   */
  @NonNull
  public final WebView wvWhitebook;

  private DialogWhitebookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull WebView wvWhitebook) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.wvWhitebook = wvWhitebook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhitebookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhitebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_whitebook, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhitebookBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.wv_whitebook;
      WebView wvWhitebook = ViewBindings.findChildViewById(rootView, id);
      if (wvWhitebook == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new DialogWhitebookBinding((ConstraintLayout) rootView, btnConfirm, wvWhitebook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
