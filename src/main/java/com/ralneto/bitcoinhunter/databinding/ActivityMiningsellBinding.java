/*
 * Binds the views of the activity_miningsell layout to typed fields. As in ActivityLoginBinding,
 * both inflate methods end in bind. bind looks up each required ID in a fixed order, wraps the
 * sidemenu and view_top sections with SideWalletBinding and SubTopViewBinding, and passes
 * everything to the private constructor. The root must be a DrawerLayout and is stored both as
 * rootView and as miningWallet. A missing ID ends in a NullPointerException that names the first
 * view not found.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class ActivityMiningsellBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView btnMssell;

  /**
   * Here btnNext is a FrameLayout, while ActivityLoginBinding.btnNext is a TextView; the same ID
   * name maps to different widget types in the two layouts.
   */
  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final FrameLayout btnPref;

  @NonNull
  public final ImageView btnReroll;

  /**
   * Not looked up by ID. bind assigns the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final DrawerLayout miningWallet;

  @NonNull
  public final LinearLayout scrList;

  @NonNull
  public final SideWalletBinding sidemenu;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvUnitprice;

  @NonNull
  public final LinearLayout viewPage;

  @NonNull
  public final SubTopViewBinding viewTop;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded. Arguments follow
   * the field order.
   */
  private ActivityMiningsellBinding(@NonNull DrawerLayout rootView, @NonNull TextView btnMssell,
      @NonNull FrameLayout btnNext, @NonNull FrameLayout btnPref, @NonNull ImageView btnReroll,
      @NonNull DrawerLayout miningWallet, @NonNull LinearLayout scrList,
      @NonNull SideWalletBinding sidemenu, @NonNull TextView tvCoin, @NonNull TextView tvUnitprice,
      @NonNull LinearLayout viewPage, @NonNull SubTopViewBinding viewTop) {
    this.rootView = rootView;
    this.btnMssell = btnMssell;
    this.btnNext = btnNext;
    this.btnPref = btnPref;
    this.btnReroll = btnReroll;
    this.miningWallet = miningWallet;
    this.scrList = scrList;
    this.sidemenu = sidemenu;
    this.tvCoin = tvCoin;
    this.tvUnitprice = tvUnitprice;
    this.viewPage = viewPage;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiningsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiningsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_miningsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiningsellBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below, with id still naming the view
    // that failed. Only a complete run reaches the constructor.
    missingId: {
      id = R.id.btn_mssell;
      TextView btnMssell = ViewBindings.findChildViewById(rootView, id);
      if (btnMssell == null) {
        break missingId;
      }

      id = R.id.btn_next;
      FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pref;
      FrameLayout btnPref = ViewBindings.findChildViewById(rootView, id);
      if (btnPref == null) {
        break missingId;
      }

      id = R.id.btn_reroll;
      ImageView btnReroll = ViewBindings.findChildViewById(rootView, id);
      if (btnReroll == null) {
        break missingId;
      }

      // The root is cast instead of looked up. It throws ClassCastException if it is not a
      // DrawerLayout, once the four lookups above have passed.
      DrawerLayout miningWallet = (DrawerLayout) rootView;

      id = R.id.scr_list;
      LinearLayout scrList = ViewBindings.findChildViewById(rootView, id);
      if (scrList == null) {
        break missingId;
      }

      id = R.id.sidemenu;
      // Fetched as a plain View and passed to SideWalletBinding.bind. Any failure there ends this
      // bind before tv_coin and the later IDs are checked.
      View sidemenu = ViewBindings.findChildViewById(rootView, id);
      if (sidemenu == null) {
        break missingId;
      }
      SideWalletBinding binding_sidemenu = SideWalletBinding.bind(sidemenu);

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_unitprice;
      TextView tvUnitprice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitprice == null) {
        break missingId;
      }

      id = R.id.view_page;
      LinearLayout viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      // rootView is cast again, so rootView and miningWallet hold the same DrawerLayout.
      return new ActivityMiningsellBinding((DrawerLayout) rootView, btnMssell, btnNext, btnPref,
          btnReroll, miningWallet, scrList, binding_sidemenu, tvCoin, tvUnitprice, viewPage,
          binding_viewTop);
    }
    // Example: if tv_unitprice is missing, id still holds R.id.tv_unitprice, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
