/*
 * Holds the order button and phone input of the buy-in-one-click dialog. The layout has no
 * variables, so the binding only gives typed access to these two views. Reading the phone text and
 * handling the click are left to code that holds the binding. Each inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.dialog_buy_one_click, and the shorter
 * ones supply DataBindingUtil's default component.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tj.ura.application.R;

/**
 * Base binding for R.layout.dialog_buy_one_click, which has no variables.
 */
public abstract class DialogBuyOneClickBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOrder;

  @NonNull
  public final EditText inputPhone;

  /**
   * The views arrive already located by the subclass and are only stored here.
   */
  protected DialogBuyOneClickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOrder, EditText inputPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrder = btnOrder;
    this.inputPhone = inputPhone;
  }

  @NonNull
  public static DialogBuyOneClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyOneClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<DialogBuyOneClickBinding>inflateInternal(inflater, R.layout.dialog_buy_one_click, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyOneClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyOneClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root unattached, with no parent layout params.
    return ViewDataBinding.<DialogBuyOneClickBinding>inflateInternal(inflater, R.layout.dialog_buy_one_click, null, false, component);
  }

  @NonNull
  public static DialogBuyOneClickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyOneClickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for R.layout.dialog_buy_one_click is this type.
    return (DialogBuyOneClickBinding)bind(component, view, R.layout.dialog_buy_one_click);
  }
}
