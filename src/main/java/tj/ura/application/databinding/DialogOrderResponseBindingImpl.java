/*
 * Concrete binding for the order response dialog, which has no variables. The constructor fills a
 * three-slot array through mapBindings, finding the root by its tag and the message and button by
 * id. It then clears the root tag and marks the binding dirty. Each binding pass only resets the
 * dirty flags, so the views are never written by the binding.
 */
package tj.ura.application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.ura.application.R;

public class DialogOrderResponseBindingImpl extends DialogOrderResponseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, found by its tag; the rest are found by id.
    sViewsWithIds = new SparseIntArray();
    // The message text goes in slot 1 and the button in slot 2, matching the casts in the
    // constructor.
    sViewsWithIds.put(R.id.orderResponseText, 1);
    sViewsWithIds.put(R.id.btnOk, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Binding with no variables: it only holds the layout's views.
   */
  private long mDirtyFlags = -1L;

  public DialogOrderResponseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size, covering slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogOrderResponseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit used here; it keeps hasPendingBindings true until the next
        // pass.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, because the local field count passed to the superclass is
    // 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is all a pass does, since there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
