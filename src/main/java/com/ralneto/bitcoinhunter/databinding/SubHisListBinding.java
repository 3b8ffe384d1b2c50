/*
 * Binds the sub_his_list layout: a FrameLayout root holding eight TextViews and two LinearLayout
 * containers, all required. inflate builds the tree from R.layout.sub_his_list and passes its root
 * to bind. bind looks up the ten child ids in a fixed order. It returns one instance holding every
 * view, or throws a NullPointerException naming the first id it did not find.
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

public final class SubHisListBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the LinearLayout roots of the side and language bindings, so bind casts
   * the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView subHisTvAddress;

  @NonNull
  public final TextView subHisTvAddrtitle;

  @NonNull
  public final TextView subHisTvCoin;

  @NonNull
  public final TextView subHisTvCointitle;

  @NonNull
  public final TextView subHisTvTime;

  @NonNull
  public final TextView subHisTvTimetitle;

  @NonNull
  public final TextView subHisTvType;

  @NonNull
  public final TextView subHisTvTypetitle;

  @NonNull
  public final LinearLayout subHisViewBackground;

  @NonNull
  public final LinearLayout subHisViewType;

  /**
   * Eight consecutive parameters share the TextView type, so their order must match the call in
   * bind exactly. A swapped pair would compile and put the wrong view behind a field.
   */
  private SubHisListBinding(@NonNull FrameLayout rootView, @NonNull TextView subHisTvAddress,
      @NonNull TextView subHisTvAddrtitle, @NonNull TextView subHisTvCoin,
      @NonNull TextView subHisTvCointitle, @NonNull TextView subHisTvTime,
      @NonNull TextView subHisTvTimetitle, @NonNull TextView subHisTvType,
      @NonNull TextView subHisTvTypetitle, @NonNull LinearLayout subHisViewBackground,
      @NonNull LinearLayout subHisViewType) {
    this.rootView = rootView;
    this.subHisTvAddress = subHisTvAddress;
    this.subHisTvAddrtitle = subHisTvAddrtitle;
    this.subHisTvCoin = subHisTvCoin;
    this.subHisTvCointitle = subHisTvCointitle;
    this.subHisTvTime = subHisTvTime;
    this.subHisTvTimetitle = subHisTvTimetitle;
    this.subHisTvType = subHisTvType;
    this.subHisTvTypetitle = subHisTvTypetitle;
    this.subHisViewBackground = subHisViewBackground;
    this.subHisViewType = subHisViewType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, which is the view callers add to a container.
    return rootView;
  }

  @NonNull
  public static SubHisListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubHisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's own root. If
    // attachToParent is set, the root is then added to parent explicitly.
    View root = inflater.inflate(R.layout.sub_his_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the top view of a sub_his_list tree. It must be a FrameLayout, and all ten ids must
   * exist beneath it.
   */
  @NonNull
  public static SubHisListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at the failing entry. For example, if sub_his_tv_coin
    // is absent, id stays R.id.sub_his_tv_coin and the seven lookups after it never run.
    missingId: {
      id = R.id.sub_his_tv_address;
      // Searches only descendants of rootView, so an id placed on the root itself would not be
      // found.
      TextView subHisTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (subHisTvAddress == null) {
        break missingId;
      }

      id = R.id.sub_his_tv_addrtitle;
      TextView subHisTvAddrtitle = ViewBindings.findChildViewById(rootView, id);
      if (subHisTvAddrtitle == null) {
        break missingId;
      }

      id = R.id.sub_his_tv_coin;
      TextView subHisTvCoin = ViewBindings.findChildViewById(rootView, id);
      if (subHisTvCoin == null) {
        break missingId;
      }

      id = R.id.sub_his_tv_cointitle;
      TextView subHisTvCointitle = ViewBindings.findChildViewById(rootView, id);
      if (subHisTvCointitle == null) {
        break missingId;
      }

      id = R.id.sub_his_tv_time;
      TextView subHisTvTime = ViewBindings.findChildViewById(rootView, id);
      if (subHisTvTime == null) {
        break missingId;
      }

      id = R.id.sub_his_tv_timetitle;
      TextView subHisTvTimetitle = ViewBindings.findChildViewById(rootView, id);
      if (subHisTvTimetitle == null) {
        break missingId;
      }

      id = R.id.sub_his_tv_type;
      TextView subHisTvType = ViewBindings.findChildViewById(rootView, id);
      if (subHisTvType == null) {
        break missingId;
      }

      id = R.id.sub_his_tv_typetitle;
      TextView subHisTvTypetitle = ViewBindings.findChildViewById(rootView, id);
      if (subHisTvTypetitle == null) {
        break missingId;
      }

      // These two lookups expect LinearLayout, and a view of another class under either id fails
      // with ClassCastException at the assignment.
      id = R.id.sub_his_view_background;
      LinearLayout subHisViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (subHisViewBackground == null) {
        break missingId;
      }

      id = R.id.sub_his_view_type;
      LinearLayout subHisViewType = ViewBindings.findChildViewById(rootView, id);
      if (subHisViewType == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new SubHisListBinding((FrameLayout) rootView, subHisTvAddress, subHisTvAddrtitle,
          subHisTvCoin, subHisTvCointitle, subHisTvTime, subHisTvTimetitle, subHisTvType,
          subHisTvTypetitle, subHisViewBackground, subHisViewType);
    }
    // Reports the full resource name, e.g. "com.ralneto.bitcoinhunter:id/sub_his_tv_type",
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing id ends binding immediately, so a fixed layout may still reveal further
    // missing ids one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
