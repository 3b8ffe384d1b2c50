/*
 * Binds the dialog_miningsell layout, a LinearLayout root, exposing its two TextView buttons, its
 * minus and plus ImageViews, an EditText and two TextViews as typed final fields. inflate creates
 * the hierarchy and always finishes in bind. bind looks up the seven children in declaration
 * order, stopping at the first one not found. That id is turned into its resource name for the
 * NullPointerException message; otherwise the private constructor builds the binding with all
 * seven views.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class DialogMiningsellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * btnMinus and btnPlus are declared ImageView, so bind expects ImageViews under btn_minus and
   * btn_plus, not TextViews like the other buttons.
   */
  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so instances exist only through bind, after every lookup has returned a view.
   */
  private DialogMiningsellBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull ImageView btnMinus, @NonNull ImageView btnPlus,
      @NonNull EditText editAmount, @NonNull TextView tvCal, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.editAmount = editAmount;
    this.tvCal = tvCal;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiningsellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiningsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets the root take layout parameters from
    // it; addView below then attaches it only if asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_miningsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiningsellBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      // id is set before each lookup so the failure path can name the id that was missing.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      // The generic lookup is cast to EditText here; a different view type under edit_amount
      // throws ClassCastException.
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogMiningsellBinding((LinearLayout) rootView, btnCancel, btnConfirm, btnMinus,
          btnPlus, editAmount, tvCal, tvMsg);
    }
    // For example, a layout without edit_amount yields "Missing required view with ID:
    // com.ralneto.bitcoinhunter:id/edit_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
