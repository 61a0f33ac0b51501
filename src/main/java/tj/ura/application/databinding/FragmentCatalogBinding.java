/*
 * Declares the list view and the adapter variable for the catalog fragment layout, and offers
 * static ways to get an instance, either by inflating the layout or by binding an existing view.
 * Subclasses supply the setter that stores mAdapterCatalog and schedules a rebind; the getter only
 * returns that field.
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
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import tj.ura.application.R;

/**
 * Base binding for R.layout.fragment_catalog, with the variable adapterCatalog.
 */
public abstract class FragmentCatalogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView catalogList;

  /**
   * Null until setAdapterCatalog is called; getAdapterCatalog returns it unchanged.
   */
  @Bindable
  protected ListAdapter mAdapterCatalog;

  protected FragmentCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView catalogList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogList = catalogList;
  }

  public abstract void setAdapterCatalog(@Nullable ListAdapter adapterCatalog);

  @Nullable
  public ListAdapter getAdapterCatalog() {
    return mAdapterCatalog;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default binding component; attachToRoot decides whether the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached (null root, attachToRoot false), so its root
    // layout params are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, null, false, component);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base class bind for the fragment_catalog layout id.
    return (FragmentCatalogBinding)bind(component, view, R.layout.fragment_catalog);
  }
}
