/*
 * Maps the search layout's seven views into an array by slot, keeps one dirty bitmask, and on each
 * rebind gives the current adapter to the catalog list through
 * BindingAdapters.bindRecyclerViewAdapter. Setting the adapter marks bit 0x1 and a full
 * invalidation marks bit 0x2; either one makes executeBindings push the adapter. No observable
 * fields are tracked, so onFieldChange never reports a change.
 */
package tj.ura.application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.ura.application.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only views reached by id are listed, at slots 2 to 6. Catalog and catalogList sit in slots 0
    // and 1, and the constructor clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchResult, 2);
    sViewsWithIds.put(R.id.noProductsLayout, 3);
    sViewsWithIds.put(R.id.noProductsIcon, 4);
    sViewsWithIds.put(R.id.noProductsText, 5);
    sViewsWithIds.put(R.id.progress, 6);
  }
  private long mDirtyFlags = -1L;

  public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0: no observable field is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.catalog.setTag(null);
    this.catalogList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies within mask 0x3, so a full invalidation applies the adapter again even when
        // none was set, passing null.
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
    // Variable id 2 matches the id used in notifyPropertyChanged for the adapter; any other id
    // returns false.
    if (2 == variableId) {
      setAdapterCatalog((androidx.recyclerview.widget.ListAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdapterCatalog(@Nullable androidx.recyclerview.widget.ListAdapter AdapterCatalog) {
    this.mAdapterCatalog = AdapterCatalog;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      dirtyFlags = mDirtyFlags;
      // Takes a snapshot and clears it under the lock, so an adapter set during this pass
      // schedules another pass.
      mDirtyFlags = 0;
    }
    androidx.recyclerview.widget.ListAdapter adapterCatalog = mAdapterCatalog;
    if ((dirtyFlags & 0x3L) != 0) {

      tj.ura.application.adapters.BindingAdapters.bindRecyclerViewAdapter(this.catalogList, adapterCatalog);
    }
  }
}
