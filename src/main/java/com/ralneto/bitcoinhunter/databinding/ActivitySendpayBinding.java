/*
 * Inflates or wraps the activity_sendpay layout, whose root is a DrawerLayout, and exposes its
 * required children as typed final fields. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and wraps the sidemenu and view_top includes in their own binding
 * classes. Only then does it call the private constructor, so any instance it returns has every
 * field set. A lookup that finds nothing ends binding with a NullPointerException naming that id.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class ActivitySendpayBinding implements ViewBinding {
  /**
   * Holds the same object as sendpayWallet, because bind casts the one root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout blank;

  @NonNull
  public final TextView btnQrscan;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText editCoin;

  @NonNull
  public final EditText editQrcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final DrawerLayout sendpayWallet;

  /**
   * A nested binding built from the included sidemenu view, not the view itself; the inner widgets
   * are reached through its own fields.
   */
  @NonNull
  public final SideWalletBinding sidemenu;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final SubTopViewBinding viewTop;

  private ActivitySendpayBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout blank,
      @NonNull TextView btnQrscan, @NonNull TextView btnSend, @NonNull EditText editCoin,
      @NonNull EditText editQrcode, @NonNull ImageView ivQrcode, @NonNull DrawerLayout sendpayWallet,
      @NonNull SideWalletBinding sidemenu, @NonNull TextView tvCoin,
      @NonNull SubTopViewBinding viewTop) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnQrscan = btnQrscan;
    this.btnSend = btnSend;
    this.editCoin = editCoin;
    this.editQrcode = editQrcode;
    this.ivQrcode = ivQrcode;
    this.sendpayWallet = sendpayWallet;
    this.sidemenu = sidemenu;
    this.tvCoin = tvCoin;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendpayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and the caller must add
    // getRoot() to a window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attach is false, so the inflater can use the parent for the root's
    // layout parameters while the explicit addView below decides attachment. With attachToParent
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_sendpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendpayBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.blank;
      // findChildViewById is generic, so its result is cast to FrameLayout at this assignment; a
      // view of another type under this id throws ClassCastException instead of breaking out.
      FrameLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btn_qrscan;
      TextView btnQrscan = ViewBindings.findChildViewById(rootView, id);
      if (btnQrscan == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_coin;
      EditText editCoin = ViewBindings.findChildViewById(rootView, id);
      if (editCoin == null) {
        break missingId;
      }

      id = R.id.edit_qrcode;
      EditText editQrcode = ViewBindings.findChildViewById(rootView, id);
      if (editQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // The root is not searched for: it is the given view cast to DrawerLayout, so a root of any
      // other type throws ClassCastException.
      DrawerLayout sendpayWallet = (DrawerLayout) rootView;

      id = R.id.sidemenu;
      View sidemenu = ViewBindings.findChildViewById(rootView, id);
      if (sidemenu == null) {
        break missingId;
      }
      // sidemenu is bound into its nested binding as soon as it is found, before tv_coin and
      // view_top are checked.
      SideWalletBinding binding_sidemenu = SideWalletBinding.bind(sidemenu);

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      // Reached only when all nine lookups succeeded.
      return new ActivitySendpayBinding((DrawerLayout) rootView, blank, btnQrscan, btnSend,
          editCoin, editQrcode, ivQrcode, sendpayWallet, binding_sidemenu, tvCoin,
          binding_viewTop);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.ralneto.bitcoinhunter:id/btn_send" when btn_send is absent. Only the first
    // missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
