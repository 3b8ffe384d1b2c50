/*
 * Holds typed references to the views of the activity_getpay layout, whose root is a DrawerLayout.
 * Both inflate methods end in bind, and bind can also be called on a view tree that already
 * exists. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent. Only when every lookup succeeds is the private constructor called.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class ActivityGetpayBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout blank;

  @NonNull
  public final TextView btnCopy;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final DrawerLayout getpayWallet;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * A binding built by SideWalletBinding.bind over the included view, not the raw view.
   */
  @NonNull
  public final SideWalletBinding sidemenu;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final SubTopViewBinding viewTop;

  private ActivityGetpayBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout blank,
      @NonNull TextView btnCopy, @NonNull DrawerLayout getpayWallet, @NonNull ImageView ivQrcode,
      @NonNull SideWalletBinding sidemenu, @NonNull TextView tvCoin, @NonNull TextView tvWallet,
      @NonNull SubTopViewBinding viewTop) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnCopy = btnCopy;
    this.getpayWallet = getpayWallet;
    this.ivQrcode = ivQrcode;
    this.sidemenu = sidemenu;
    this.tvCoin = tvCoin;
    this.tvWallet = tvWallet;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetpayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // done by hand below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_getpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetpayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.blank;
      FrameLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a DrawerLayout.
      DrawerLayout getpayWallet = (DrawerLayout) rootView;

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.sidemenu;
      View sidemenu = ViewBindings.findChildViewById(rootView, id);
      if (sidemenu == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view.
      SideWalletBinding binding_sidemenu = SideWalletBinding.bind(sidemenu);

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      return new ActivityGetpayBinding((DrawerLayout) rootView, blank, btnCopy, getpayWallet,
          ivQrcode, binding_sidemenu, tvCoin, tvWallet, binding_viewTop);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // tv_coin is absent, the message names tv_coin and the tv_wallet and view_top lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
