/*
 * Declares the typed view fields and the category variable for the category grid item layout.
 * setCategory is left to the generated subclass, which pushes the value into the views. Every
 * static inflate and bind method routes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The non-deprecated overloads only add
 * DataBindingUtil's default component. Which concrete class comes back is decided by the data
 * binding mapper for the layout id, not by this class.
 */
package tj.ura.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.ura.application.R;
import tj.ura.application.model.Category;

/**
 * Base binding for R.layout.category_item_list_grid, with the variable category.
 */
public abstract class CategoryItemListGridBinding extends ViewDataBinding {
  @NonNull
  public final CardView categoryCard;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  /**
   * Written by setCategory in the subclass; getCategory returns it as last set, which may be null.
   */
  @Bindable
  protected Category mCategory;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three views
   * arrive already found by the subclass's mapBindings call and are only stored here.
   */
  protected CategoryItemListGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView categoryCard, ImageView categoryIcon, TextView categoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryCard = categoryCard;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
  }

  /**
   * Abstract: the subclass decides how and when the value reaches the views, and this class only
   * holds the field.
   */
  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  @NonNull
  public static CategoryItemListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; component is handed on to the
    // created binding.
    return ViewDataBinding.<CategoryItemListGridBinding>inflateInternal(inflater, R.layout.category_item_list_grid, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryItemListGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is returned unattached and without
    // parent layout params.
    return ViewDataBinding.<CategoryItemListGridBinding>inflateInternal(inflater, R.layout.category_item_list_grid, null, false, component);
  }

  @NonNull
  public static CategoryItemListGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemListGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds because the binding created for
    // R.layout.category_item_list_grid is this type.
    return (CategoryItemListGridBinding)bind(component, view, R.layout.category_item_list_grid);
  }
}
