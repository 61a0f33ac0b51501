/*
 * Binds a ProductProperty to an item_details row: setProperty stores it and marks the row dirty,
 * and executeBindings later copies its name and value into the row's two TextViews. Dirty bits are
 * read and cleared under the object's lock, so a change made while a pass runs is kept for the
 * next pass.
 */
package tj.ura.application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDetailsBindingImpl extends ItemDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Dirty bits: 0x1 property set, 0x2 full rebind.
   */
  private long mDirtyFlags = -1L;

  public ItemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's three bound views into an array indexed 0 to 2, which the
    // private constructor then casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags drops the layout's binding markers from these views; setRootTag then ties
    // this binding to the root so bind can find it again.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Starts with a full rebind, so the row is filled once even before any property is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because the full-rebind bit 0x2 already covers the property
        // bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only the id that setProperty passes to notifyPropertyChanged; any other id returns
    // false so the caller knows nothing was set.
    if (7 == variableId) {
      setProperty((tj.ura.application.model.ProductProperty) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProperty(@Nullable tj.ura.application.model.ProductProperty Property) {
    this.mProperty = Property;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear in one locked step; a setProperty arriving afterwards sets its bit
      // again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tj.ura.application.model.ProductProperty property = mProperty;
    java.lang.String propertyName = null;
    java.lang.String propertyValue = null;

    // Mask 0x3 fires on either bit. With a null property both texts are set from null, so a reused
    // row keeps no old name or value.
    if ((dirtyFlags & 0x3L) != 0) {
      if (property != null) {
        // read property.name
        propertyName = property.name;
        // read property.value
        propertyValue = property.value;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, propertyName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, propertyValue);
    }
  }
}
