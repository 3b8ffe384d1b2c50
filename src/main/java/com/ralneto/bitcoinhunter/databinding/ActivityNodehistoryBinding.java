/*
 * Binds the activity_nodehistory layout, a DrawerLayout root, to typed fields. Either inflate
 * overload creates the tree and delegates to bind. bind resolves thirteen child IDs in sequence,
 * turning the side menu and top bar into nested bindings and using the root itself as
 * historyWallet. Construction happens only after every ID resolves. The first unresolved ID
 * becomes a NullPointerException naming its resource.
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

public final class ActivityNodehistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to historyWallet.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout blank;

  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final FrameLayout btnNextmonth;

  @NonNull
  public final FrameLayout btnPref;

  @NonNull
  public final FrameLayout btnPrefmonth;

  @NonNull
  public final DrawerLayout historyWallet;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout scrList;

  /**
   * Nested binding wrapping the sidemenu view; its inner views are reached through this object.
   */
  @NonNull
  public final SideWalletBinding sidemenu;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LinearLayout viewPage;

  /**
   * Nested binding built from the view_top view by SubTopViewBinding.bind.
   */
  @NonNull
  public final SubTopViewBinding viewTop;

  private ActivityNodehistoryBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout blank,
      @NonNull FrameLayout btnNext, @NonNull FrameLayout btnNextmonth,
      @NonNull FrameLayout btnPref, @NonNull FrameLayout btnPrefmonth,
      @NonNull DrawerLayout historyWallet, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout scrList, @NonNull SideWalletBinding sidemenu, @NonNull TextView tvCoin,
      @NonNull TextView tvDate, @NonNull LinearLayout viewPage,
      @NonNull SubTopViewBinding viewTop) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnNext = btnNext;
    this.btnNextmonth = btnNextmonth;
    this.btnPref = btnPref;
    this.btnPrefmonth = btnPrefmonth;
    this.historyWallet = historyWallet;
    this.ivQrcode = ivQrcode;
    this.scrList = scrList;
    this.sidemenu = sidemenu;
    this.tvCoin = tvCoin;
    this.tvDate = tvDate;
    this.viewPage = viewPage;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNodehistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached and no parent-derived
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNodehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_nodehistory, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNodehistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Order decides which error appears. A layout lacking both btn_pref and tv_date reports
    // btn_pref, because the block is left at the first null.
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

      id = R.id.btn_nextmonth;
      FrameLayout btnNextmonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextmonth == null) {
        break missingId;
      }

      id = R.id.btn_pref;
      FrameLayout btnPref = ViewBindings.findChildViewById(rootView, id);
      if (btnPref == null) {
        break missingId;
      }

      id = R.id.btn_prefmonth;
      FrameLayout btnPrefmonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrefmonth == null) {
        break missingId;
      }

      // Cast instead of lookup. A non-DrawerLayout root throws ClassCastException here, before
      // iv_qrcode and the later lookups run.
      DrawerLayout historyWallet = (DrawerLayout) rootView;

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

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
      // The nested bind executes before tv_coin, tv_date, view_page and view_top are checked.
      SideWalletBinding binding_sidemenu = SideWalletBinding.bind(sidemenu);

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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
      // Last step before construction; only reached once all earlier IDs resolved.
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      return new ActivityNodehistoryBinding((DrawerLayout) rootView, blank, btnNext, btnNextmonth,
          btnPref, btnPrefmonth, historyWallet, ivQrcode, scrList, binding_sidemenu, tvCoin, tvDate,
          viewPage, binding_viewTop);
    }
    // id still holds the ID whose lookup failed, so its name, for example
    // com.ralneto.bitcoinhunter:id/btn_next, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
