/*
 * Abstract binding for the item_details layout, carrying one ProductProperty variable that
 * ItemDetailsBindingImpl writes into the row's views. The static inflate methods inflate that
 * layout and return its binding, and bind wraps a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones, which do
 * the work.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.ura.application.R;
import tj.ura.application.model.ProductProperty;

/**
 * Base binding for R.layout.item_details, with the variable property.
 */
public abstract class ItemDetailsBinding extends ViewDataBinding {
  @Bindable
  protected ProductProperty mProperty;

  protected ItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind, so the row's texts change on the next
   * binding pass rather than during this call.
   */
  public abstract void setProperty(@Nullable ProductProperty property);

  @Nullable
  public ProductProperty getProperty() {
    return mProperty;
  }

  @NonNull
  public static ItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params and the row comes back
    // unattached, which is how ProductFragment adds rows itself.
    return ViewDataBinding.<ItemDetailsBinding>inflateInternal(inflater, R.layout.item_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsBinding>inflateInternal(inflater, R.layout.item_details, null, false, component);
  }

  @NonNull
  public static ItemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_details.
    return (ItemDetailsBinding)bind(component, view, R.layout.item_details);
  }
}
