/*
 * Provides typed references to the fifteen required views of the activity_register layout, under a
 * FrameLayout root. inflate creates the tree and forwards the root to bind. bind looks up each ID
 * in order, wraps the top bar view in its own binding and builds the object once all fifteen are
 * present. Unlike the drawer screens, no field repeats the root, and the root is only cast at
 * construction. A missing ID produces a NullPointerException naming that resource.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field refers to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blank;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnTermscancel;

  @NonNull
  public final TextView btnTermsconfirm;

  @NonNull
  public final CheckBox chkTerm;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPass;

  @NonNull
  public final EditText editPass2;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editRecommend;

  @NonNull
  public final AppCompatSpinner spiCountry;

  @NonNull
  public final LinearLayout viewTerms;

  /**
   * The only nested binding here; created from the view_top view during bind.
   */
  @NonNull
  public final SubTopViewBinding viewTop;

  @NonNull
  public final WebView wvTerms;

  private ActivityRegisterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout blank,
      @NonNull TextView btnRegister, @NonNull TextView btnTermscancel,
      @NonNull TextView btnTermsconfirm, @NonNull CheckBox chkTerm, @NonNull EditText editEmail,
      @NonNull EditText editName, @NonNull EditText editPass, @NonNull EditText editPass2,
      @NonNull EditText editPhone, @NonNull EditText editRecommend,
      @NonNull AppCompatSpinner spiCountry, @NonNull LinearLayout viewTerms,
      @NonNull SubTopViewBinding viewTop, @NonNull WebView wvTerms) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnRegister = btnRegister;
    this.btnTermscancel = btnTermscancel;
    this.btnTermsconfirm = btnTermsconfirm;
    this.chkTerm = chkTerm;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPass = editPass;
    this.editPass2 = editPass2;
    this.editPhone = editPhone;
    this.editRecommend = editRecommend;
    this.spiCountry = spiCountry;
    this.viewTerms = viewTerms;
    this.viewTop = viewTop;
    this.wvTerms = wvTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done below by addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // With true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // IDs are checked in sequence and the first null leaves the block. Missing edit_pass and
    // wv_terms together reports edit_pass.
    missingId: {
      id = R.id.blank;
      FrameLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_termscancel;
      TextView btnTermscancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTermscancel == null) {
        break missingId;
      }

      id = R.id.btn_termsconfirm;
      TextView btnTermsconfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsconfirm == null) {
        break missingId;
      }

      id = R.id.chk_term;
      CheckBox chkTerm = ViewBindings.findChildViewById(rootView, id);
      if (chkTerm == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_pass;
      EditText editPass = ViewBindings.findChildViewById(rootView, id);
      if (editPass == null) {
        break missingId;
      }

      id = R.id.edit_pass2;
      EditText editPass2 = ViewBindings.findChildViewById(rootView, id);
      if (editPass2 == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_recommend;
      EditText editRecommend = ViewBindings.findChildViewById(rootView, id);
      if (editRecommend == null) {
        break missingId;
      }

      id = R.id.spi_country;
      AppCompatSpinner spiCountry = ViewBindings.findChildViewById(rootView, id);
      if (spiCountry == null) {
        break missingId;
      }

      id = R.id.view_terms;
      LinearLayout viewTerms = ViewBindings.findChildViewById(rootView, id);
      if (viewTerms == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // Nested bind happens before wv_terms is looked up.
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      // Checked after view_top, so it is the last ID that can be reported missing.
      id = R.id.wv_terms;
      WebView wvTerms = ViewBindings.findChildViewById(rootView, id);
      if (wvTerms == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all lookups succeed. A root of another type with
      // every child present throws ClassCastException here rather than the missing-view error.
      return new ActivityRegisterBinding((FrameLayout) rootView, blank, btnRegister,
          btnTermscancel, btnTermsconfirm, chkTerm, editEmail, editName, editPass, editPass2,
          editPhone, editRecommend, spiCountry, viewTerms, binding_viewTop, wvTerms);
    }
    // id still holds the failed lookup's ID. Its name, for example
    // com.ralneto.bitcoinhunter:id/chk_term, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
