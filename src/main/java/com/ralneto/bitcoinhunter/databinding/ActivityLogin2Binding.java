/*
 * Holds typed references to the views of the activity_login2 layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand the root to bind, which
 * can also be called on an existing view tree. bind checks ten child ids in order and throws at
 * the first one that is absent, naming it. Only the view_top child is wrapped in a binding of its
 * own. Unlike the DrawerLayout bindings, no member aliases the root, which is reachable only
 * through getRoot.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout blank;

  @NonNull
  public final TextView btnFindemail;

  @NonNull
  public final TextView btnFindpass;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPass;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout viewMenu;

  /**
   * A binding built by SubTopViewBinding.bind over the included view, not the raw view.
   */
  @NonNull
  public final SubTopViewBinding viewTop;

  /**
   * Private, so instances exist only after bind has found every required child.
   */
  private ActivityLogin2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout blank,
      @NonNull TextView btnFindemail, @NonNull TextView btnFindpass, @NonNull TextView btnLogin,
      @NonNull TextView btnRegister, @NonNull EditText editEmail, @NonNull EditText editPass,
      @NonNull ImageView ivCoin, @NonNull LinearLayout viewMenu, @NonNull SubTopViewBinding viewTop) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnFindemail = btnFindemail;
    this.btnFindpass = btnFindpass;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.editEmail = editEmail;
    this.editPass = editPass;
    this.ivCoin = ivCoin;
    this.viewMenu = viewMenu;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attachment happens only through the explicit
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block to the throw that follows it. Falling
    // out of the block normally is impossible because it ends in a return.
    missingId: {
      id = R.id.blank;
      FrameLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btn_findemail;
      TextView btnFindemail = ViewBindings.findChildViewById(rootView, id);
      if (btnFindemail == null) {
        break missingId;
      }

      id = R.id.btn_findpass;
      TextView btnFindpass = ViewBindings.findChildViewById(rootView, id);
      if (btnFindpass == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_pass;
      EditText editPass = ViewBindings.findChildViewById(rootView, id);
      if (editPass == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.view_menu;
      LinearLayout viewMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind receives a real view.
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. That
      // happens after all ten lookups have already succeeded.
      return new ActivityLogin2Binding((ConstraintLayout) rootView, blank, btnFindemail, btnFindpass,
          btnLogin, btnRegister, editEmail, editPass, ivCoin, viewMenu, binding_viewTop);
    }
    // id still holds the failed lookup. For example, if edit_pass is missing, the message names
    // edit_pass and the iv_coin, view_menu and view_top lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
