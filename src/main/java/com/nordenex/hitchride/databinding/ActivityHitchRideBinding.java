/*
 * Gives typed access to the 24 views of the activity_hitch_ride layout that code uses directly,
 * and holds the bound HitchRideVM. The views include an app bar, container layouts, three
 * ImageTextView widgets from the com.galvolor.base library, two RecyclerViews, image and text
 * views, and two plain View separators. Every view field is final and assigned once in the
 * constructor from views the subclass supplies. Static factories inflate the layout or bind an
 * existing root. Overloads without a component forward DataBindingUtil's default component.
 * setViewModel is abstract, while getViewModel returns the field as stored, possibly null.
 */
package com.nordenex.hitchride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.nordenex.hitchride.R;
import com.nordenex.hitchride.ui.hitchride.HitchRideVM;
import com.galvolor.base.widget.ImageTextView;

public abstract class ActivityHitchRideBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clRunning;

  @NonNull
  public final ConstraintLayout ctlAutoClose;

  @NonNull
  public final ConstraintLayout ctlAutoOpen;

  @NonNull
  public final ImageTextView itvFilter;

  @NonNull
  public final ImageTextView itvOrder;

  @NonNull
  public final ImageTextView itvStartEnd;

  @NonNull
  public final ImageView ivAutoSettingClose;

  @NonNull
  public final ImageView ivAutoSettingOpen;

  /**
   * line is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvOpenRules;

  @NonNull
  public final TextView tvAutoCloseNotify;

  @NonNull
  public final TextView tvAutoSettingClose;

  @NonNull
  public final TextView tvAutoSettingOpen;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGoAutoSetting;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvRecommendJourney;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected HitchRideVM mViewModel;

  /**
   * The views follow the three base arguments in the same order as the fields. All 24 are
   * positional and many share a type, so a caller that swaps two of them compiles but wires the
   * wrong view into a field.
   */
  protected ActivityHitchRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clRunning, ConstraintLayout ctlAutoClose,
      ConstraintLayout ctlAutoOpen, ImageTextView itvFilter, ImageTextView itvOrder,
      ImageTextView itvStartEnd, ImageView ivAutoSettingClose, ImageView ivAutoSettingOpen,
      View line, LinearLayout llAddress, LinearLayout llSelection, RecyclerView recyclerView,
      RecyclerView rvOpenRules, TextView tvAutoCloseNotify, TextView tvAutoSettingClose,
      TextView tvAutoSettingOpen, TextView tvEnd, TextView tvGoAutoSetting, TextView tvPermission,
      TextView tvRecommendJourney, TextView tvStart, TextView tvTime, View viewDivider) {
    // _localFieldCount tells the base class how many observable model fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clRunning = clRunning;
    this.ctlAutoClose = ctlAutoClose;
    this.ctlAutoOpen = ctlAutoOpen;
    this.itvFilter = itvFilter;
    this.itvOrder = itvOrder;
    this.itvStartEnd = itvStartEnd;
    this.ivAutoSettingClose = ivAutoSettingClose;
    this.ivAutoSettingOpen = ivAutoSettingOpen;
    this.line = line;
    this.llAddress = llAddress;
    this.llSelection = llSelection;
    this.recyclerView = recyclerView;
    this.rvOpenRules = rvOpenRules;
    this.tvAutoCloseNotify = tvAutoCloseNotify;
    this.tvAutoSettingClose = tvAutoSettingClose;
    this.tvAutoSettingOpen = tvAutoSettingOpen;
    this.tvEnd = tvEnd;
    this.tvGoAutoSetting = tvGoAutoSetting;
    this.tvPermission = tvPermission;
    this.tvRecommendJourney = tvRecommendJourney;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  public abstract void setViewModel(@Nullable HitchRideVM viewModel);

  @Nullable
  public HitchRideVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHitchRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHitchRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the matching binding; attachToRoot true
    // adds the view to root, which may be null.
    return ViewDataBinding.<ActivityHitchRideBinding>inflateInternal(inflater, R.layout.activity_hitch_ride, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHitchRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHitchRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityHitchRideBinding>inflateInternal(inflater, R.layout.activity_hitch_ride, null, false, component);
  }

  public static ActivityHitchRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHitchRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_hitch_ride layout.
    return (ActivityHitchRideBinding)bind(component, view, R.layout.activity_hitch_ride);
  }
}
