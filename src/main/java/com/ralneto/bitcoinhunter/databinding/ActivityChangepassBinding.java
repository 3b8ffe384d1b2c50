/*
 * Maps the views of the password-change layout onto typed fields, so a screen can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands the new root to
 * bind. bind finds each required child by id, wraps the side menu and top bar views in their own
 * binding objects, and passes everything to the private constructor. References are taken once, at
 * bind time. The root must be a DrawerLayout, and a missing child makes bind throw, naming the
 * first one not found.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class ActivityChangepassBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout blank;

  @NonNull
  public final TextView btnConfirm;

  /**
   * This is the root view itself, not a separate child, so it is the same object that getRoot
   * returns; bind fills it by casting rootView.
   */
  @NonNull
  public final DrawerLayout changepassWallet;

  @NonNull
  public final EditText editPass;

  @NonNull
  public final EditText editPass2;

  /**
   * Holds a nested binding made from the child with id sidemenu, not the raw view.
   */
  @NonNull
  public final SideWalletBinding sidemenu;

  @NonNull
  public final TextView tvPassmsg;

  @NonNull
  public final SubTopViewBinding viewTop;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityChangepassBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout blank,
      @NonNull TextView btnConfirm, @NonNull DrawerLayout changepassWallet,
      @NonNull EditText editPass, @NonNull EditText editPass2, @NonNull SideWalletBinding sidemenu,
      @NonNull TextView tvPassmsg, @NonNull SubTopViewBinding viewTop) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnConfirm = btnConfirm;
    this.changepassWallet = changepassWallet;
    this.editPass = editPass;
    this.editPass2 = editPass2;
    this.sidemenu = sidemenu;
    this.tvPassmsg = tvPassmsg;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangepassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangepassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attaching is always false
    // here and is done by hand below. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_changepass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangepassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its search, so when a lookup returns null and breaks out, id
    // still holds the view that was missing. Lookups run in field order, so only the earliest
    // missing view is reported.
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

      // A root that is not a DrawerLayout throws ClassCastException here rather than the
      // missing-view error.
      DrawerLayout changepassWallet = (DrawerLayout) rootView;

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

      id = R.id.sidemenu;
      View sidemenu = ViewBindings.findChildViewById(rootView, id);
      if (sidemenu == null) {
        break missingId;
      }
      SideWalletBinding binding_sidemenu = SideWalletBinding.bind(sidemenu);

      id = R.id.tv_passmsg;
      TextView tvPassmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPassmsg == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      return new ActivityChangepassBinding((DrawerLayout) rootView, blank, btnConfirm,
          changepassWallet, editPass, editPass2, binding_sidemenu, tvPassmsg, binding_viewTop);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of giving
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
