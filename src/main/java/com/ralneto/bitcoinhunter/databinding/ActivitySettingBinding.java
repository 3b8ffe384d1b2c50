/*
 * Inflates or wraps the activity_setting layout, whose root is a DrawerLayout, into an object
 * holding each required child as a typed final field. inflate creates the view hierarchy and hands
 * it to bind, and a hierarchy created elsewhere can go straight to bind. bind checks the children
 * one by one in a fixed order and turns the sidemenu and view_top includes into SideWalletBinding
 * and SubTopViewBinding. It builds the instance through the private constructor only after all
 * twelve lookups succeed.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); settingWallet refers to this same DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout blank;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnPasschange;

  @NonNull
  public final TextView btnRecommend;

  @NonNull
  public final EditText editRecommend;

  /**
   * The cast of the root view itself, not a child found by id, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final DrawerLayout settingWallet;

  @NonNull
  public final SideWalletBinding sidemenu;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * viewBtn and viewCard are declared LinearLayout, so bind needs views of that type under
   * view_btn and view_card, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout viewBtn;

  @NonNull
  public final LinearLayout viewCard;

  @NonNull
  public final SubTopViewBinding viewTop;

  /**
   * Private, so instances come only from bind, which passes non-null views for every parameter.
   */
  private ActivitySettingBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout blank,
      @NonNull TextView btnBack, @NonNull TextView btnPasschange, @NonNull TextView btnRecommend,
      @NonNull EditText editRecommend, @NonNull DrawerLayout settingWallet,
      @NonNull SideWalletBinding sidemenu, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull LinearLayout viewBtn, @NonNull LinearLayout viewCard,
      @NonNull SubTopViewBinding viewTop) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnBack = btnBack;
    this.btnPasschange = btnPasschange;
    this.btnRecommend = btnRecommend;
    this.editRecommend = editRecommend;
    this.settingWallet = settingWallet;
    this.sidemenu = sidemenu;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewBtn = viewBtn;
    this.viewCard = viewCard;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the returned root must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root while attach stays false; attachment
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the id that failed.
      id = R.id.blank;
      FrameLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_passchange;
      TextView btnPasschange = ViewBindings.findChildViewById(rootView, id);
      if (btnPasschange == null) {
        break missingId;
      }

      id = R.id.btn_recommend;
      TextView btnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.edit_recommend;
      EditText editRecommend = ViewBindings.findChildViewById(rootView, id);
      if (editRecommend == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by lookup; a root that is not a DrawerLayout
      // throws ClassCastException.
      DrawerLayout settingWallet = (DrawerLayout) rootView;

      id = R.id.sidemenu;
      View sidemenu = ViewBindings.findChildViewById(rootView, id);
      if (sidemenu == null) {
        break missingId;
      }
      // Wrapping the include here means sidemenu's nested binding runs before tv_email and the
      // later ids are checked.
      SideWalletBinding binding_sidemenu = SideWalletBinding.bind(sidemenu);

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_btn;
      // The generic lookup is cast to LinearLayout at this assignment; a view of another type
      // throws ClassCastException rather than breaking out.
      LinearLayout viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.view_card;
      LinearLayout viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      SubTopViewBinding binding_viewTop = SubTopViewBinding.bind(viewTop);

      // Reached only when all twelve lookups succeeded; the root is cast to DrawerLayout a second
      // time for the private rootView field.
      return new ActivitySettingBinding((DrawerLayout) rootView, blank, btnBack, btnPasschange,
          btnRecommend, editRecommend, settingWallet, binding_sidemenu, tvEmail, tvName, tvPhone,
          viewBtn, viewCard, binding_viewTop);
    }
    // Example message: "Missing required view with ID:
    // com.ralneto.bitcoinhunter:id/tv_phone". NullPointerException is unchecked, so
    // callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
