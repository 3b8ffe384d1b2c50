/*
 * Holds typed references to the views of the side_wallet layout, so callers reach its menu entries
 * and two text fields without repeated lookups. The static inflate methods build the view tree
 * from R.layout.side_wallet and hand its root to bind. bind looks up each of the twenty required
 * child views by id. It either wraps them all in one immutable instance or throws, naming the
 * first id it could not find. The private constructor is reached only through bind, so every
 * instance it returns has all fields set.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

/**
 * Implements ViewBinding so that generic code can reach the layout's top view through getRoot.
 * Every field is final and assigned once in the constructor.
 */
public final class SideWalletBinding implements ViewBinding {
  /**
   * The inflated layout's top view, which bind casts to LinearLayout. It is private and exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sideBtnDashboard;

  @NonNull
  public final LinearLayout sideBtnExchange;

  /**
   * Unlike the other menu entries this one is a FrameLayout. bind looks it up with that type, so a
   * layout with a different view class under this id fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout sideBtnExit;

  @NonNull
  public final LinearLayout sideBtnFranchise;

  @NonNull
  public final LinearLayout sideBtnGetpay;

  @NonNull
  public final LinearLayout sideBtnHistory;

  @NonNull
  public final LinearLayout sideBtnLogout;

  @NonNull
  public final LinearLayout sideBtnMining;

  @NonNull
  public final LinearLayout sideBtnMultiwallet;

  @NonNull
  public final LinearLayout sideBtnNode;

  @NonNull
  public final LinearLayout sideBtnPension;

  @NonNull
  public final LinearLayout sideBtnRecommend;

  @NonNull
  public final LinearLayout sideBtnSendpay;

  @NonNull
  public final LinearLayout sideBtnShop;

  @NonNull
  public final LinearLayout sideBtnTelegram;

  @NonNull
  public final LinearLayout sideBtnTwitter;

  @NonNull
  public final LinearLayout sideBtnWhitebook;

  @NonNull
  public final LinearLayout sideBtnYoutube;

  /**
   * These two are plain TextViews rather than containers, so callers write their text directly.
   */
  @NonNull
  public final TextView sideTvCoin;

  @NonNull
  public final TextView sideTvName;

  /**
   * Only bind calls this, after every lookup has succeeded, so nothing here checks for null. Most
   * parameters share the LinearLayout type, so their order must match the argument list in bind
   * exactly: a swap would still compile and silently bind the wrong views.
   */
  private SideWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sideBtnDashboard,
      @NonNull LinearLayout sideBtnExchange, @NonNull FrameLayout sideBtnExit,
      @NonNull LinearLayout sideBtnFranchise, @NonNull LinearLayout sideBtnGetpay,
      @NonNull LinearLayout sideBtnHistory, @NonNull LinearLayout sideBtnLogout,
      @NonNull LinearLayout sideBtnMining, @NonNull LinearLayout sideBtnMultiwallet,
      @NonNull LinearLayout sideBtnNode, @NonNull LinearLayout sideBtnPension,
      @NonNull LinearLayout sideBtnRecommend, @NonNull LinearLayout sideBtnSendpay,
      @NonNull LinearLayout sideBtnShop, @NonNull LinearLayout sideBtnTelegram,
      @NonNull LinearLayout sideBtnTwitter, @NonNull LinearLayout sideBtnWhitebook,
      @NonNull LinearLayout sideBtnYoutube, @NonNull TextView sideTvCoin,
      @NonNull TextView sideTvName) {
    this.rootView = rootView;
    this.sideBtnDashboard = sideBtnDashboard;
    this.sideBtnExchange = sideBtnExchange;
    this.sideBtnExit = sideBtnExit;
    this.sideBtnFranchise = sideBtnFranchise;
    this.sideBtnGetpay = sideBtnGetpay;
    this.sideBtnHistory = sideBtnHistory;
    this.sideBtnLogout = sideBtnLogout;
    this.sideBtnMining = sideBtnMining;
    this.sideBtnMultiwallet = sideBtnMultiwallet;
    this.sideBtnNode = sideBtnNode;
    this.sideBtnPension = sideBtnPension;
    this.sideBtnRecommend = sideBtnRecommend;
    this.sideBtnSendpay = sideBtnSendpay;
    this.sideBtnShop = sideBtnShop;
    this.sideBtnTelegram = sideBtnTelegram;
    this.sideBtnTwitter = sideBtnTwitter;
    this.sideBtnWhitebook = sideBtnWhitebook;
    this.sideBtnYoutube = sideBtnYoutube;
    this.sideTvCoin = sideTvCoin;
    this.sideTvName = sideTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, which is the view to add to a parent
    // or set as content.
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root element are not resolved
   * against any container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static SideWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the new root itself rather than the parent,
    // while the parent, if given, still supplies layout parameters. Attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.side_wallet, parent, false);
    // When attachToParent is true, the root is added as the last child of parent after inflation,
    // and the binding is built from the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the top of a side_wallet tree. It is cast to LinearLayout, and every
   * id below must be found beneath it.
   */
  @NonNull
  public static SideWalletBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup that returns null breaks out of this block and skips the rest. Because the order
    // is fixed, if both side_btn_exit and side_btn_shop were absent, only side_btn_exit would be
    // reported.
    missingId: {
      id = R.id.side_btn_dashboard;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      LinearLayout sideBtnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnDashboard == null) {
        break missingId;
      }

      id = R.id.side_btn_exchange;
      LinearLayout sideBtnExchange = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnExchange == null) {
        break missingId;
      }

      id = R.id.side_btn_exit;
      // The declared type drives the implicit cast of the generic result. A view with this id that
      // is not a FrameLayout therefore throws ClassCastException here, not the missing-view error.
      FrameLayout sideBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnExit == null) {
        break missingId;
      }

      id = R.id.side_btn_franchise;
      LinearLayout sideBtnFranchise = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnFranchise == null) {
        break missingId;
      }

      id = R.id.side_btn_getpay;
      LinearLayout sideBtnGetpay = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnGetpay == null) {
        break missingId;
      }

      id = R.id.side_btn_history;
      LinearLayout sideBtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnHistory == null) {
        break missingId;
      }

      id = R.id.side_btn_logout;
      LinearLayout sideBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnLogout == null) {
        break missingId;
      }

      id = R.id.side_btn_mining;
      LinearLayout sideBtnMining = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnMining == null) {
        break missingId;
      }

      id = R.id.side_btn_multiwallet;
      LinearLayout sideBtnMultiwallet = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnMultiwallet == null) {
        break missingId;
      }

      id = R.id.side_btn_node;
      LinearLayout sideBtnNode = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnNode == null) {
        break missingId;
      }

      id = R.id.side_btn_pension;
      LinearLayout sideBtnPension = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnPension == null) {
        break missingId;
      }

      id = R.id.side_btn_recommend;
      LinearLayout sideBtnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnRecommend == null) {
        break missingId;
      }

      id = R.id.side_btn_sendpay;
      LinearLayout sideBtnSendpay = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnSendpay == null) {
        break missingId;
      }

      id = R.id.side_btn_shop;
      LinearLayout sideBtnShop = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnShop == null) {
        break missingId;
      }

      id = R.id.side_btn_telegram;
      LinearLayout sideBtnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnTelegram == null) {
        break missingId;
      }

      id = R.id.side_btn_twitter;
      LinearLayout sideBtnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnTwitter == null) {
        break missingId;
      }

      id = R.id.side_btn_whitebook;
      LinearLayout sideBtnWhitebook = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnWhitebook == null) {
        break missingId;
      }

      id = R.id.side_btn_youtube;
      LinearLayout sideBtnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (sideBtnYoutube == null) {
        break missingId;
      }

      id = R.id.side_tv_coin;
      TextView sideTvCoin = ViewBindings.findChildViewById(rootView, id);
      if (sideTvCoin == null) {
        break missingId;
      }

      id = R.id.side_tv_name;
      TextView sideTvName = ViewBindings.findChildViewById(rootView, id);
      if (sideTvName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new SideWalletBinding((LinearLayout) rootView, sideBtnDashboard, sideBtnExchange,
          sideBtnExit, sideBtnFranchise, sideBtnGetpay, sideBtnHistory, sideBtnLogout,
          sideBtnMining, sideBtnMultiwallet, sideBtnNode, sideBtnPension, sideBtnRecommend,
          sideBtnSendpay, sideBtnShop, sideBtnTelegram, sideBtnTwitter, sideBtnWhitebook,
          sideBtnYoutube, sideTvCoin, sideTvName);
    }
    // Turns the numeric id into its full resource name, e.g.
    // "com.ralneto.bitcoinhunter:id/side_tv_name", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail as soon as bind runs, rather
    // than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
