/*
 * Gives typed access to the views of the activity_miningsellview layout, whose root is a
 * DrawerLayout. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by ID in a fixed order and wraps the side menu and top bar views in their
 * own bindings. It constructs the object only when every lookup succeeds; otherwise it reports the
 * first missing ID. Every field is final and set once by the private constructor.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class ActivityMiningsellviewBinding implements ViewBinding {
  /**
   * Same object as miningviewWallet, because bind casts the root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnMslist;

  @NonNull
  public final ImageView btnReroll;

  @NonNull
  public final DrawerLayout miningviewWallet;

  @NonNull
  public final LinearLayout scrView;

  /**
   * Holds the nested binding made from the side menu view, not the raw view.
   */
  @NonNull
  public final SideWalletBinding sidemenu;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvUnitprice;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final ScrollView viewScr;

  @NonNull
  public final SubTopViewBinding viewTop;

  private ActivityMiningsellviewBinding(@NonNull DrawerLayout rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnMslist, @NonNull ImageView btnReroll,
      @NonNull DrawerLayout miningviewWallet, @NonNull LinearLayout scrView,
      @NonNull SideWalletBinding sidemenu, @NonNull TextView tvCoin, @NonNull TextView tvUnitprice,
      @NonNull LinearLayout view, @NonNull ScrollView viewScr, @NonNull SubTopViewBinding viewTop) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnMslist = btnMslist;
    this.btnReroll = btnReroll;
    this.miningviewWallet = miningviewWallet;
    this.scrView = scrView;
    this.sidemenu = sidemenu;
    this.tvCoin = tvCoin;
    this.tvUnitprice = tvUnitprice;
    this.view = view;
    this.viewScr = viewScr;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiningsellviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiningsellviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it, so the inflated root, not parent, comes back. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_miningsellview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiningsellviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run top to bottom and the first null ends the block. For example, if btn_reroll and
    // tv_coin are both absent, the message names only btn_reroll.
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_mslist;
      TextView btnMslist = ViewBindings.findChildViewById(rootView, id);
      if (btnMslist == null) {
        break missingId;
      }

      id = R.id.btn_reroll;
      ImageView btnReroll = ViewBindings.findChildViewById(rootView, id);
      if (btnReroll == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a DrawerLayout throws
      // ClassCastException at this point, even if scr_view or later IDs are also missing.
      DrawerLayout miningviewWallet = (DrawerLayout) rootView;

      id = R.id.scr_view;
      LinearLayout scrView = ViewBindings.findChildViewById(rootView, id);
      if (scrView == null) {
        break missingId;
      }

      id = R.id.sidemenu;
      View sidemenu = ViewBindings.findChildViewById(rootView, id);
      if (sidemenu == null) {
        break missingId;
      }
      // The nested bind runs before tv_coin and the later IDs are checked.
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

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_scr;
      ScrollView viewScr = ViewBindings.findChildViewById(rootView, id);
      if (viewScr == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      return new ActivityMiningsellviewBinding((DrawerLayout) rootView, btnBuy, btnMslist,
          btnReroll, miningviewWallet, scrView, binding_sidemenu, tvCoin, tvUnitprice, view,
          viewScr, binding_viewTop);
    }
    // getResourceName gives package:type/entry, so the message reads like Missing required view
    // with ID: com.ralneto.bitcoinhunter:id/btn_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
