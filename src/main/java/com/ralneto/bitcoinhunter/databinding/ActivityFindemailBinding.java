/*
 * Maps the find-email layout onto typed fields. Its root is a plain FrameLayout, with no drawer or
 * side menu. The inflate overloads build the view tree and pass its root to bind. bind collects
 * the confirm button, the email and phone inputs, the country spinner and the top bar, which it
 * wraps in a nested binding. Any absent child makes bind throw with that view's resource name.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class ActivityFindemailBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blank;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final AppCompatSpinner spiCountry;

  /**
   * Holds a nested binding over the view_top child, so the top bar's own views are reached through
   * this field.
   */
  @NonNull
  public final SubTopViewBinding viewTop;

  private ActivityFindemailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout blank,
      @NonNull TextView btnConfirm, @NonNull EditText editEmail, @NonNull EditText editPhone,
      @NonNull AppCompatSpinner spiCountry, @NonNull SubTopViewBinding viewTop) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnConfirm = btnConfirm;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.spiCountry = spiCountry;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindemailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. The block below adds the root to parent only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_findemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindemailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search. Breaking out on the first null leaves it naming that view for
    // the error after the block.
    missingId: {
      id = R.id.blank;
      FrameLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.spi_country;
      // The generic lookup casts to AppCompatSpinner here, so a view with this id of another type
      // throws ClassCastException rather than breaking out.
      AppCompatSpinner spiCountry = ViewBindings.findChildViewById(rootView, id);
      if (spiCountry == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      // Reached only when every lookup succeeded. A root that is not a FrameLayout fails this cast
      // with ClassCastException.
      return new ActivityFindemailBinding((FrameLayout) rootView, blank, btnConfirm, editEmail,
          editPhone, spiCountry, binding_viewTop);
    }
    // Builds the error from the missing view's resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
