/*
 * Maps the dashboard layout onto typed fields: a drawer root holding many frame buttons, a grid, a
 * QR image view, several text views, the side menu and the top bar. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order, wraps the side menu and top bar in nested
 * bindings, and builds the instance in one constructor call. Every field is final and set once, so
 * a later change to the layout's view tree is not reflected in the fields. A missing child or a
 * root of the wrong type makes bind throw instead of returning a partial binding.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot and stored again as dashboardWallet, since both come from the same cast of
   * the root view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout blank;

  @NonNull
  public final FrameLayout btnExchange;

  @NonNull
  public final FrameLayout btnFranchise;

  @NonNull
  public final FrameLayout btnGetpay;

  @NonNull
  public final FrameLayout btnHistory;

  @NonNull
  public final FrameLayout btnMining;

  @NonNull
  public final FrameLayout btnMulti;

  @NonNull
  public final FrameLayout btnMypage;

  @NonNull
  public final FrameLayout btnNode;

  @NonNull
  public final FrameLayout btnPension;

  @NonNull
  public final FrameLayout btnRecommend;

  @NonNull
  public final FrameLayout btnSendpay;

  @NonNull
  public final FrameLayout btnShopping;

  @NonNull
  public final FrameLayout btnSite;

  @NonNull
  public final FrameLayout btnTelegram;

  @NonNull
  public final FrameLayout btnTwitter;

  @NonNull
  public final FrameLayout btnWhitebook;

  @NonNull
  public final FrameLayout btnYoutube;

  /**
   * Not a child lookup: bind assigns the root view cast to DrawerLayout, so this equals getRoot().
   */
  @NonNull
  public final DrawerLayout dashboardWallet;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * A nested binding built from the sidemenu child, giving typed access to its own children.
   */
  @NonNull
  public final SideWalletBinding sidemenu;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvNode;

  @NonNull
  public final TextView tvShopping;

  @NonNull
  public final TextView tvWhitebook;

  @NonNull
  public final GridLayout viewBtn;

  /**
   * Like sidemenu, this is a nested binding over the child with id view_top, not a plain view.
   */
  @NonNull
  public final SubTopViewBinding viewTop;

  /**
   * Arguments are stored one for one in the fields. Many share the type FrameLayout, so swapping
   * two in the call from bind would still compile but bind the wrong views. The call must keep the
   * same order as this list.
   */
  private ActivityDashboardBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout blank,
      @NonNull FrameLayout btnExchange, @NonNull FrameLayout btnFranchise,
      @NonNull FrameLayout btnGetpay, @NonNull FrameLayout btnHistory,
      @NonNull FrameLayout btnMining, @NonNull FrameLayout btnMulti, @NonNull FrameLayout btnMypage,
      @NonNull FrameLayout btnNode, @NonNull FrameLayout btnPension,
      @NonNull FrameLayout btnRecommend, @NonNull FrameLayout btnSendpay,
      @NonNull FrameLayout btnShopping, @NonNull FrameLayout btnSite,
      @NonNull FrameLayout btnTelegram, @NonNull FrameLayout btnTwitter,
      @NonNull FrameLayout btnWhitebook, @NonNull FrameLayout btnYoutube,
      @NonNull DrawerLayout dashboardWallet, @NonNull ImageView ivQrcode,
      @NonNull SideWalletBinding sidemenu, @NonNull TextView tvCoin, @NonNull TextView tvNode,
      @NonNull TextView tvShopping, @NonNull TextView tvWhitebook, @NonNull GridLayout viewBtn,
      @NonNull SubTopViewBinding viewTop) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnExchange = btnExchange;
    this.btnFranchise = btnFranchise;
    this.btnGetpay = btnGetpay;
    this.btnHistory = btnHistory;
    this.btnMining = btnMining;
    this.btnMulti = btnMulti;
    this.btnMypage = btnMypage;
    this.btnNode = btnNode;
    this.btnPension = btnPension;
    this.btnRecommend = btnRecommend;
    this.btnSendpay = btnSendpay;
    this.btnShopping = btnShopping;
    this.btnSite = btnSite;
    this.btnTelegram = btnTelegram;
    this.btnTwitter = btnTwitter;
    this.btnWhitebook = btnWhitebook;
    this.btnYoutube = btnYoutube;
    this.dashboardWallet = dashboardWallet;
    this.ivQrcode = ivQrcode;
    this.sidemenu = sidemenu;
    this.tvCoin = tvCoin;
    this.tvNode = tvNode;
    this.tvShopping = tvShopping;
    this.tvWhitebook = tvWhitebook;
    this.viewBtn = viewBtn;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from a container for the root. The
    // result is also never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. It only decides the manual addView below, so
    // the binding is built the same way either way.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, so callers asking for attachment must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into id first. A null result breaks out of this labeled block
    // with id still naming that view, and the code after the block turns it into an error.
    // Reaching the return means every view was found.
    missingId: {
      id = R.id.blank;
      FrameLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      FrameLayout btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btn_franchise;
      FrameLayout btnFranchise = ViewBindings.findChildViewById(rootView, id);
      if (btnFranchise == null) {
        break missingId;
      }

      id = R.id.btn_getpay;
      FrameLayout btnGetpay = ViewBindings.findChildViewById(rootView, id);
      if (btnGetpay == null) {
        break missingId;
      }

      id = R.id.btn_history;
      FrameLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_mining;
      FrameLayout btnMining = ViewBindings.findChildViewById(rootView, id);
      if (btnMining == null) {
        break missingId;
      }

      id = R.id.btn_multi;
      FrameLayout btnMulti = ViewBindings.findChildViewById(rootView, id);
      if (btnMulti == null) {
        break missingId;
      }

      id = R.id.btn_mypage;
      FrameLayout btnMypage = ViewBindings.findChildViewById(rootView, id);
      if (btnMypage == null) {
        break missingId;
      }

      id = R.id.btn_node;
      FrameLayout btnNode = ViewBindings.findChildViewById(rootView, id);
      if (btnNode == null) {
        break missingId;
      }

      id = R.id.btn_pension;
      FrameLayout btnPension = ViewBindings.findChildViewById(rootView, id);
      if (btnPension == null) {
        break missingId;
      }

      id = R.id.btn_recommend;
      FrameLayout btnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.btn_sendpay;
      FrameLayout btnSendpay = ViewBindings.findChildViewById(rootView, id);
      if (btnSendpay == null) {
        break missingId;
      }

      id = R.id.btn_shopping;
      FrameLayout btnShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnShopping == null) {
        break missingId;
      }

      id = R.id.btn_site;
      FrameLayout btnSite = ViewBindings.findChildViewById(rootView, id);
      if (btnSite == null) {
        break missingId;
      }

      id = R.id.btn_telegram;
      FrameLayout btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btn_twitter;
      FrameLayout btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btn_whitebook;
      FrameLayout btnWhitebook = ViewBindings.findChildViewById(rootView, id);
      if (btnWhitebook == null) {
        break missingId;
      }

      id = R.id.btn_youtube;
      FrameLayout btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      // A cast failure here surfaces as ClassCastException, not the missing-view error. It only
      // happens after the btn lookups above have succeeded.
      DrawerLayout dashboardWallet = (DrawerLayout) rootView;

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.sidemenu;
      // The side menu is fetched as a plain View and then handed to SideWalletBinding.bind, which
      // works on its subtree.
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

      id = R.id.tv_node;
      TextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tv_shopping;
      TextView tvShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvShopping == null) {
        break missingId;
      }

      id = R.id.tv_whitebook;
      TextView tvWhitebook = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitebook == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to GridLayout happens at this assignment. A view
      // with this id but another type throws ClassCastException instead of returning null.
      id = R.id.view_btn;
      GridLayout viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      // Arguments follow the constructor's order. The two nested bindings go in place of the raw
      // sidemenu and view_top views.
      return new ActivityDashboardBinding((DrawerLayout) rootView, blank, btnExchange, btnFranchise,
          btnGetpay, btnHistory, btnMining, btnMulti, btnMypage, btnNode, btnPension, btnRecommend,
          btnSendpay, btnShopping, btnSite, btnTelegram, btnTwitter, btnWhitebook, btnYoutube,
          dashboardWallet, ivQrcode, binding_sidemenu, tvCoin, tvNode, tvShopping, tvWhitebook,
          viewBtn, binding_viewTop);
    }
    // getResourceName gives the readable resource name for id, so the NullPointerException says
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
