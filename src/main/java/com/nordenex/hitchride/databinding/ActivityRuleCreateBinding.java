/*
 * Declares the binding for the rule-creation layout. It holds public final references to its
 * buttons, seek bars, radio groups and buttons, clear icon, point rows and start-time text. It
 * also holds the @Bindable CreateRuleVM that a subclass's setViewModel stores. Static factories
 * inflate R.layout.activity_rule_create or bind an existing view, and each component-less overload
 * forwards to a deprecated one with DataBindingUtil.getDefaultComponent().
 */
package com.nordenex.hitchride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordenex.hitchride.R;
import com.nordenex.hitchride.ui.hitchride.order.auto.create.CreateRuleVM;

public abstract class ActivityRuleCreateBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSaveOnly;

    @NonNull
    public final Button btnSaveThenOpen;

    @NonNull
    public final SeekBar endSeekBar;

    @NonNull
    public final ImageView ivClearRule;

    @NonNull
    public final LinearLayout llEndPoint;

    @NonNull
    public final LinearLayout llStartPoint;

    @NonNull
    public final RadioButton rbFour;

    @NonNull
    public final RadioButton rbOne;

    @NonNull
    public final RadioButton rbOrderAnything;

    @NonNull
    public final RadioButton rbOrderCarPooling;

    @NonNull
    public final RadioButton rbOrderExclusive;

    @NonNull
    public final RadioButton rbThree;

    @NonNull
    public final RadioButton rbTwo;

    @NonNull
    public final RadioGroup rgOrder;

    @NonNull
    public final RadioGroup rgPeopleCount;

    @NonNull
    public final SeekBar startSeekBar;

    @NonNull
    public final TextView tvStartTime;

    /**
     * The subclass's setViewModel writes this and getViewModel returns it; it is null until a
     * model is set.
     */
    @Bindable
    protected CreateRuleVM mViewModel;

    /**
     * Parameters follow the alphabetical order of the field names, and the subclass must pass
     * views in exactly this order. Many share a type: seven RadioButtons, and two each of SeekBar,
     * Button, LinearLayout and RadioGroup. A swap among them would still compile but wire the
     * wrong view to a field.
     */
    protected ActivityRuleCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSaveOnly, Button btnSaveThenOpen, SeekBar endSeekBar, ImageView ivClearRule,
        LinearLayout llEndPoint, LinearLayout llStartPoint, RadioButton rbFour, RadioButton rbOne,
        RadioButton rbOrderAnything, RadioButton rbOrderCarPooling, RadioButton rbOrderExclusive,
        RadioButton rbThree, RadioButton rbTwo, RadioGroup rgOrder, RadioGroup rgPeopleCount,
        SeekBar startSeekBar, TextView tvStartTime) {
        // _localFieldCount is how many observable slots the subclass will register with the base
        // class.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSaveOnly = btnSaveOnly;
        this.btnSaveThenOpen = btnSaveThenOpen;
        this.endSeekBar = endSeekBar;
        this.ivClearRule = ivClearRule;
        this.llEndPoint = llEndPoint;
        this.llStartPoint = llStartPoint;
        this.rbFour = rbFour;
        this.rbOne = rbOne;
        this.rbOrderAnything = rbOrderAnything;
        this.rbOrderCarPooling = rbOrderCarPooling;
        this.rbOrderExclusive = rbOrderExclusive;
        this.rbThree = rbThree;
        this.rbTwo = rbTwo;
        this.rgOrder = rgOrder;
        this.rgPeopleCount = rgPeopleCount;
        this.startSeekBar = startSeekBar;
        this.tvStartTime = tvStartTime;
    }

    /**
     * Left to the subclass, which stores the model in mViewModel for getViewModel to return.
     */
    public abstract void setViewModel(@Nullable CreateRuleVM viewModel);

    @Nullable
    public CreateRuleVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRuleCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRuleCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated layout is added under root. The
        // binding is returned either way.
        return (ActivityRuleCreateBinding)inflateInternal(inflater, R.layout.activity_rule_create, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRuleCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRuleCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so parent layout params do not apply.
        return (ActivityRuleCreateBinding)inflateInternal(inflater, R.layout.activity_rule_create, null, false, component);
    }

    @NonNull
    public static ActivityRuleCreateBinding bind(@NonNull View view) {
        // Uses the default component, as the non-deprecated inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRuleCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from activity_rule_create and casts it
        // to this type.
        return (ActivityRuleCreateBinding)bind(component, view, R.layout.activity_rule_create);
    }
}
