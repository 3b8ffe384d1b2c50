/*
 * Maps the activity_recommendlist layout onto typed fields under a DrawerLayout root. The two
 * inflate methods inflate the layout and hand its root to bind. bind fetches ten child IDs in a
 * set order and wraps the side menu and top bar in nested bindings. It also exposes the root again
 * as recommendlistWallet. A missing ID aborts the build and is named in a NullPointerException.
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

public final class ActivityRecommendlistBinding implements ViewBinding {
  /**
   * The same object bind stores in recommendlistWallet.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout blank;

  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final FrameLayout btnPref;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final DrawerLayout recommendlistWallet;

  @NonNull
  public final LinearLayout scrList;

  /**
   * Stores the nested binding for the side menu rather than the found view.
   */
  @NonNull
  public final SideWalletBinding sidemenu;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final LinearLayout viewPage;

  @NonNull
  public final SubTopViewBinding viewTop;

  private ActivityRecommendlistBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout blank,
      @NonNull FrameLayout btnNext, @NonNull FrameLayout btnPref, @NonNull ImageView ivQrcode,
      @NonNull DrawerLayout recommendlistWallet, @NonNull LinearLayout scrList,
      @NonNull SideWalletBinding sidemenu, @NonNull TextView tvCoin,
      @NonNull LinearLayout viewPage, @NonNull SubTopViewBinding viewTop) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnNext = btnNext;
    this.btnPref = btnPref;
    this.ivQrcode = ivQrcode;
    this.recommendlistWallet = recommendlistWallet;
    this.scrList = scrList;
    this.sidemenu = sidemenu;
    this.tvCoin = tvCoin;
    this.viewPage = viewPage;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, so the returned view is the layout root.
    // attachToParent then decides attachment, and parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_recommendlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendlistBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The first null in this sequence wins the report. If iv_qrcode and view_page are both
    // missing, the message names iv_qrcode.
    missingId: {
      id = R.id.blank;
      FrameLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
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

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, ahead of the scr_list and later
      // checks.
      DrawerLayout recommendlistWallet = (DrawerLayout) rootView;

      id = R.id.scr_list;
      LinearLayout scrList = ViewBindings.findChildViewById(rootView, id);
      if (scrList == null) {
        break missingId;
      }

      id = R.id.sidemenu;
      View sidemenu = ViewBindings.findChildViewById(rootView, id);
      if (sidemenu == null) {
        break missingId;
      }
      // Runs before tv_coin, view_page and view_top are looked up.
      SideWalletBinding binding_sidemenu = SideWalletBinding.bind(sidemenu);

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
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
      // The top bar view is wrapped last; construction follows directly.
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      return new ActivityRecommendlistBinding((DrawerLayout) rootView, blank, btnNext, btnPref,
          ivQrcode, recommendlistWallet, scrList, binding_sidemenu, tvCoin, viewPage, binding_viewTop);
    }
    // Resolves the failing ID to package:type/entry form, such as
    // com.ralneto.bitcoinhunter:id/blank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
