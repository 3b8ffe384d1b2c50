/*
 * Binds the sub_msv_contents layout: a FrameLayout root with four TextViews, tv_coin, tv_remain,
 * tv_status and tv_unitprice. inflate creates the tree and passes its root to bind. bind looks the
 * four ids up in that order and returns one instance holding them, or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.ralneto.bitcoinhunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralneto.bitcoinhunter.R;

public final class SubMsvContentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnitprice;

  /**
   * All four text parameters share the TextView type, so the argument order in bind must match
   * this order. A mismatch compiles and binds the wrong views.
   */
  private SubMsvContentsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCoin,
      @NonNull TextView tvRemain, @NonNull TextView tvStatus, @NonNull TextView tvUnitprice) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvRemain = tvRemain;
    this.tvStatus = tvStatus;
    this.tvUnitprice = tvUnitprice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubMsvContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubMsvContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the FrameLayout root. It is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_msv_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubMsvContentsBinding bind(@NonNull View rootView) {
    int id;
    // The first null ends the block. If tv_remain and tv_unitprice were both absent, the break at
    // tv_remain would fire first, so only tv_remain would be reported.
    missingId: {
      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_unitprice;
      TextView tvUnitprice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitprice == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view. The cast throws ClassCastException if
      // the layout's top view is not a FrameLayout.
      return new SubMsvContentsBinding((FrameLayout) rootView, tvCoin, tvRemain, tvStatus,
          tvUnitprice);
    }
    // Converts the id to its full resource name, e.g.
    // "com.ralneto.bitcoinhunter:id/tv_status", for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as soon as bind runs, so a layout lacking any of the four views cannot
    // yield a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
