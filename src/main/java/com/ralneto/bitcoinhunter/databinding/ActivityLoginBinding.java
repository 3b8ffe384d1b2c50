/*
 * Binds the views of the activity_login layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up every required
 * ID in a fixed order and hands the results to the private constructor. The root must be a
 * DrawerLayout, and every listed ID must exist below it, or bind throws before any binding object
 * is made. The sidemenu and view_top sections are wrapped in their own binding objects, and their
 * children are reached through those.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

/**
 * Holds one final reference per required view. Each is set once in the constructor, so an instance
 * stays tied to the single view tree it was built from.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top of the bound tree. The same object is also exposed as loginWallet, so both names refer to
   * one DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout blank;

  @NonNull
  public final FrameLayout btnDashboard;

  @NonNull
  public final FrameLayout btnExchange;

  @NonNull
  public final FrameLayout btnFranchise;

  @NonNull
  public final FrameLayout btnLoginpopup;

  @NonNull
  public final FrameLayout btnMining;

  @NonNull
  public final FrameLayout btnMiningsell;

  /**
   * Unlike most btn fields, btnNext and btnPrev are typed as TextView, so code that treats them as
   * FrameLayout would fail.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final FrameLayout btnNode;

  @NonNull
  public final FrameLayout btnNotice;

  @NonNull
  public final FrameLayout btnNoticeoff;

  @NonNull
  public final FrameLayout btnPension;

  @NonNull
  public final TextView btnPrev;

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

  @NonNull
  public final ImageView ivLogo;

  /**
   * Not looked up by ID. bind assigns the root view itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout loginWallet;

  @NonNull
  public final LinearLayout popupNotice;

  /**
   * Built by passing the view with ID sidemenu to SideWalletBinding.bind. Views inside that
   * section are reached through this object, not through fields of this class.
   */
  @NonNull
  public final SideWalletBinding sidemenu;

  @NonNull
  public final TextView tvBitcoinhunter;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMemnum;

  @NonNull
  public final TextView tvMiningsell;

  @NonNull
  public final TextView tvMycoin;

  @NonNull
  public final TextView tvNode;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvShopping;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhitebook;

  @NonNull
  public final LinearLayout viewBtn1;

  @NonNull
  public final LinearLayout viewBtn2;

  @NonNull
  public final LinearLayout viewBtn3;

  @NonNull
  public final RelativeLayout viewMain;

  @NonNull
  public final LinearLayout viewMining;

  @NonNull
  public final LinearLayout viewMycoin;

  @NonNull
  public final LinearLayout viewTitlemsg;

  /**
   * Built the same way from the view with ID view_top, through SubTopViewBinding.bind.
   */
  @NonNull
  public final SubTopViewBinding viewTop;

  @NonNull
  public final LinearLayout viewTvmsg1;

  @NonNull
  public final RelativeLayout viewpopup;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Arguments follow the field order, and many share a type, so swapping two of the same
   * type would compile but wire the wrong view.
   */
  private ActivityLoginBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout blank,
      @NonNull FrameLayout btnDashboard, @NonNull FrameLayout btnExchange,
      @NonNull FrameLayout btnFranchise, @NonNull FrameLayout btnLoginpopup,
      @NonNull FrameLayout btnMining, @NonNull FrameLayout btnMiningsell, @NonNull TextView btnNext,
      @NonNull FrameLayout btnNode, @NonNull FrameLayout btnNotice, @NonNull FrameLayout btnNoticeoff,
      @NonNull FrameLayout btnPension, @NonNull TextView btnPrev, @NonNull FrameLayout btnShopping,
      @NonNull FrameLayout btnSite, @NonNull FrameLayout btnTelegram,
      @NonNull FrameLayout btnTwitter, @NonNull FrameLayout btnWhitebook,
      @NonNull FrameLayout btnYoutube, @NonNull ImageView ivLogo, @NonNull DrawerLayout loginWallet,
      @NonNull LinearLayout popupNotice, @NonNull SideWalletBinding sidemenu,
      @NonNull TextView tvBitcoinhunter, @NonNull TextView tvLevel, @NonNull TextView tvMemnum,
      @NonNull TextView tvMiningsell, @NonNull TextView tvMycoin, @NonNull TextView tvNode,
      @NonNull TextView tvNotice, @NonNull TextView tvShopping, @NonNull TextView tvTitle,
      @NonNull TextView tvWhitebook, @NonNull LinearLayout viewBtn1, @NonNull LinearLayout viewBtn2,
      @NonNull LinearLayout viewBtn3, @NonNull RelativeLayout viewMain,
      @NonNull LinearLayout viewMining, @NonNull LinearLayout viewMycoin,
      @NonNull LinearLayout viewTitlemsg, @NonNull SubTopViewBinding viewTop,
      @NonNull LinearLayout viewTvmsg1, @NonNull RelativeLayout viewpopup) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnDashboard = btnDashboard;
    this.btnExchange = btnExchange;
    this.btnFranchise = btnFranchise;
    this.btnLoginpopup = btnLoginpopup;
    this.btnMining = btnMining;
    this.btnMiningsell = btnMiningsell;
    this.btnNext = btnNext;
    this.btnNode = btnNode;
    this.btnNotice = btnNotice;
    this.btnNoticeoff = btnNoticeoff;
    this.btnPension = btnPension;
    this.btnPrev = btnPrev;
    this.btnShopping = btnShopping;
    this.btnSite = btnSite;
    this.btnTelegram = btnTelegram;
    this.btnTwitter = btnTwitter;
    this.btnWhitebook = btnWhitebook;
    this.btnYoutube = btnYoutube;
    this.ivLogo = ivLogo;
    this.loginWallet = loginWallet;
    this.popupNotice = popupNotice;
    this.sidemenu = sidemenu;
    this.tvBitcoinhunter = tvBitcoinhunter;
    this.tvLevel = tvLevel;
    this.tvMemnum = tvMemnum;
    this.tvMiningsell = tvMiningsell;
    this.tvMycoin = tvMycoin;
    this.tvNode = tvNode;
    this.tvNotice = tvNotice;
    this.tvShopping = tvShopping;
    this.tvTitle = tvTitle;
    this.tvWhitebook = tvWhitebook;
    this.viewBtn1 = viewBtn1;
    this.viewBtn2 = viewBtn2;
    this.viewBtn3 = viewBtn3;
    this.viewMain = viewMain;
    this.viewMining = viewMining;
    this.viewMycoin = viewMycoin;
    this.viewTitlemsg = viewTitlemsg;
    this.viewTop = viewTop;
    this.viewTvmsg1 = viewTvmsg1;
    this.viewpopup = viewpopup;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods without
   * a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_login and binds it. If attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent.
    // Adding to parent is left to the explicit addView below, so the returned root is the layout's
    // own root and not parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a missing ID fails here with the same message as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Builds the binding only when every required view is present below rootView. rootView must be a
   * DrawerLayout; the cast further down throws ClassCastException otherwise.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below. Only a run in which every lookup succeeds reaches the
    // constructor call.
    missingId: {
      id = R.id.blank;
      // Example: if blank is absent, id still holds R.id.blank when the break happens, so the
      // exception names blank and no later view is checked.
      FrameLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btn_dashboard;
      FrameLayout btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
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

      id = R.id.btn_loginpopup;
      FrameLayout btnLoginpopup = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginpopup == null) {
        break missingId;
      }

      id = R.id.btn_mining;
      FrameLayout btnMining = ViewBindings.findChildViewById(rootView, id);
      if (btnMining == null) {
        break missingId;
      }

      id = R.id.btn_miningsell;
      FrameLayout btnMiningsell = ViewBindings.findChildViewById(rootView, id);
      if (btnMiningsell == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_node;
      FrameLayout btnNode = ViewBindings.findChildViewById(rootView, id);
      if (btnNode == null) {
        break missingId;
      }

      id = R.id.btn_notice;
      FrameLayout btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btn_noticeoff;
      FrameLayout btnNoticeoff = ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeoff == null) {
        break missingId;
      }

      id = R.id.btn_pension;
      FrameLayout btnPension = ViewBindings.findChildViewById(rootView, id);
      if (btnPension == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      TextView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Uses the root itself, cast instead of looked up. A root that is not a DrawerLayout throws
      // ClassCastException here, once every lookup above has passed.
      DrawerLayout loginWallet = (DrawerLayout) rootView;

      id = R.id.popup_notice;
      LinearLayout popupNotice = ViewBindings.findChildViewById(rootView, id);
      if (popupNotice == null) {
        break missingId;
      }

      id = R.id.sidemenu;
      // Fetched as a plain View because it is passed to SideWalletBinding.bind. Any exception from
      // that call propagates out of this bind before the remaining IDs are checked.
      View sidemenu = ViewBindings.findChildViewById(rootView, id);
      if (sidemenu == null) {
        break missingId;
      }
      SideWalletBinding binding_sidemenu = SideWalletBinding.bind(sidemenu);

      // Lookups resume after the nested binding with the same break-on-null pattern. The order
      // only decides which missing view is reported first.
      id = R.id.tv_bitcoinhunter;
      TextView tvBitcoinhunter = ViewBindings.findChildViewById(rootView, id);
      if (tvBitcoinhunter == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_memnum;
      TextView tvMemnum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemnum == null) {
        break missingId;
      }

      id = R.id.tv_miningsell;
      TextView tvMiningsell = ViewBindings.findChildViewById(rootView, id);
      if (tvMiningsell == null) {
        break missingId;
      }

      id = R.id.tv_mycoin;
      TextView tvMycoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMycoin == null) {
        break missingId;
      }

      id = R.id.tv_node;
      TextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_shopping;
      TextView tvShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvShopping == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_whitebook;
      TextView tvWhitebook = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitebook == null) {
        break missingId;
      }

      id = R.id.view_btn1;
      LinearLayout viewBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn1 == null) {
        break missingId;
      }

      id = R.id.view_btn2;
      LinearLayout viewBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn2 == null) {
        break missingId;
      }

      id = R.id.view_btn3;
      LinearLayout viewBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn3 == null) {
        break missingId;
      }

      id = R.id.view_main;
      RelativeLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      id = R.id.view_mining;
      LinearLayout viewMining = ViewBindings.findChildViewById(rootView, id);
      if (viewMining == null) {
        break missingId;
      }

      id = R.id.view_mycoin;
      LinearLayout viewMycoin = ViewBindings.findChildViewById(rootView, id);
      if (viewMycoin == null) {
        break missingId;
      }

      id = R.id.view_titlemsg;
      LinearLayout viewTitlemsg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitlemsg == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Fetched as a plain View for SubTopViewBinding.bind. As with sidemenu, a failure inside
      // that call ends this bind before view_tvmsg1 and viewpopup are checked.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      id = R.id.view_tvmsg1;
      LinearLayout viewTvmsg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTvmsg1 == null) {
        break missingId;
      }

      id = R.id.viewpopup;
      RelativeLayout viewpopup = ViewBindings.findChildViewById(rootView, id);
      if (viewpopup == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and loginWallet receive the
      // same object. binding_sidemenu and binding_viewTop fill the sidemenu and viewTop slots.
      return new ActivityLoginBinding((DrawerLayout) rootView, blank, btnDashboard, btnExchange,
          btnFranchise, btnLoginpopup, btnMining, btnMiningsell, btnNext, btnNode, btnNotice,
          btnNoticeoff, btnPension, btnPrev, btnShopping, btnSite, btnTelegram, btnTwitter,
          btnWhitebook, btnYoutube, ivLogo, loginWallet, popupNotice, binding_sidemenu, tvBitcoinhunter,
          tvLevel, tvMemnum, tvMiningsell, tvMycoin, tvNode, tvNotice, tvShopping, tvTitle,
          tvWhitebook, viewBtn1, viewBtn2, viewBtn3, viewMain, viewMining, viewMycoin,
          viewTitlemsg, binding_viewTop, viewTvmsg1, viewpopup);
    }
    // Reached only through a break. getResourceName turns the int ID into its full
    // package:type/entry name so the message is readable; for example, a missing tv_title gives a
    // name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an exception and no null is returned, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
