/*
 * Binds the dialog_alert layout, a LinearLayout root with cancel and confirm TextViews, an
 * EditText and a message TextView, into typed final fields. Callers get an instance from inflate,
 * which inflates detached unless attachToParent is set, or from bind on an existing view. bind
 * resolves all four children in a fixed order and throws a NullPointerException carrying the
 * resource name of the first one not found.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diaAlertBtnCancel;

  @NonNull
  public final TextView diaAlertBtnConfirm;

  @NonNull
  public final EditText diaAlertEditPass;

  @NonNull
  public final TextView diaAlertTvMsg;

  /**
   * Private, so the only path to an instance is bind, which passes four non-null views.
   */
  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView diaAlertBtnCancel,
      @NonNull TextView diaAlertBtnConfirm, @NonNull EditText diaAlertEditPass,
      @NonNull TextView diaAlertTvMsg) {
    this.rootView = rootView;
    this.diaAlertBtnCancel = diaAlertBtnCancel;
    this.diaAlertBtnConfirm = diaAlertBtnConfirm;
    this.diaAlertEditPass = diaAlertEditPass;
    this.diaAlertTvMsg = diaAlertTvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout parameters, but attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the failing id available after a break.
      id = R.id.dia_alert_btn_cancel;
      TextView diaAlertBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (diaAlertBtnCancel == null) {
        break missingId;
      }

      id = R.id.dia_alert_btn_confirm;
      TextView diaAlertBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (diaAlertBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dia_alert_edit_pass;
      // The generic result is cast to EditText here; a different widget under this id throws
      // ClassCastException.
      EditText diaAlertEditPass = ViewBindings.findChildViewById(rootView, id);
      if (diaAlertEditPass == null) {
        break missingId;
      }

      id = R.id.dia_alert_tv_msg;
      TextView diaAlertTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (diaAlertTvMsg == null) {
        break missingId;
      }

      // Reached only after all four lookups; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogAlertBinding((LinearLayout) rootView, diaAlertBtnCancel, diaAlertBtnConfirm,
          diaAlertEditPass, diaAlertTvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
