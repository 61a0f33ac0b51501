/*
 * Gives typed access to the order response dialog's OK button and message text. With no variables,
 * setting the text and handling the button are left to code that holds the binding. The inflate
 * and bind overloads all end in ViewDataBinding with R.layout.dialog_order_response. The
 * non-deprecated ones pass DataBindingUtil's default component.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tj.ura.application.R;

/**
 * Base binding for R.layout.dialog_order_response, which has no variables.
 */
public abstract class DialogOrderResponseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextView orderResponseText;

  /**
   * The views arrive already located by the subclass and are only stored here.
   */
  protected DialogOrderResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOk, TextView orderResponseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.orderResponseText = orderResponseText;
  }

  @NonNull
  public static DialogOrderResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<DialogOrderResponseBinding>inflateInternal(inflater, R.layout.dialog_order_response, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root unattached, with no parent layout params.
    return ViewDataBinding.<DialogOrderResponseBinding>inflateInternal(inflater, R.layout.dialog_order_response, null, false, component);
  }

  @NonNull
  public static DialogOrderResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderResponseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for R.layout.dialog_order_response is this type.
    return (DialogOrderResponseBinding)bind(component, view, R.layout.dialog_order_response);
  }
}
