/*
 * Holds typed references to the views of the activity_history layout, whose root is a
 * DrawerLayout. bind performs twelve child lookups in a fixed order and stops at the first absent
 * one, throwing with that id's resource name. The sidemenu and view_top children are wrapped in
 * their own binding objects. The root itself is exposed both through getRoot and as the
 * historyWallet member. Instances come only from bind, which both inflate overloads call after
 * inflating the activity_history layout.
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

public final class ActivityHistoryBinding implements ViewBinding {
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

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final DrawerLayout historyWallet;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout scrList;

  /**
   * A binding built by SideWalletBinding.bind over the included view, not the raw view.
   */
  @NonNull
  public final SideWalletBinding sidemenu;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LinearLayout viewPage;

  @NonNull
  public final SubTopViewBinding viewTop;

  /**
   * Private, so every instance has passed all of bind's null checks and no field holds null.
   */
  private ActivityHistoryBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout blank,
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
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while attachment is left to the addView call
    // below. This requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the throw after it. The block only ends
    // normally through the return at its end.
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

      // No lookup is made here, because the root is the member. The cast fails with
      // ClassCastException if the root is not a DrawerLayout.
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
      // Called only after the null check, so SideWalletBinding.bind always gets a real view.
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
      // The last lookup; reaching the next line means all twelve checks passed.
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      return new ActivityHistoryBinding((DrawerLayout) rootView, blank, btnNext, btnNextmonth,
          btnPref, btnPrefmonth, historyWallet, ivQrcode, scrList, binding_sidemenu, tvCoin, tvDate,
          viewPage, binding_viewTop);
    }
    // id still holds the failed lookup. For example, if btn_pref is missing, btn_prefmonth and
    // every later id are never looked up, and the message names btn_pref.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
