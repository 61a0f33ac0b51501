/*
 * Concrete binding for the category grid item. The constructor finds the four views through
 * mapBindings, clears their binding tags and marks everything dirty. setCategory records the new
 * value, sets a dirty bit and asks for a rebind. executeBindings then takes a snapshot of the
 * dirty bits, reads the category's mini picture URL and name, and passes them to the image and
 * text adapters. The dirty bits are the only state shared between the setter and the binding pass,
 * and they are read and written under the instance lock.
 */
package tj.ura.application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.ura.application.R;

public class CategoryItemListGridBindingImpl extends CategoryItemListGridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0-2 are found by their tags, the rest by id.
    sViewsWithIds = new SparseIntArray();
    // The card goes in slot 3. The 4 passed to mapBindings below is the array size, so it covers
    // slots 0 to 3.
    sViewsWithIds.put(R.id.categoryCard, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Dirty bits: 0x1 category set, 0x2 full rebind. A null category binds no picture and no name.
   */
  private long mDirtyFlags = -1L;

  public CategoryItemListGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the 4-slot array: the root in slot 0, the tagged icon and name in slots 1
    // and 2, and the card in slot 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CategoryItemListGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find views; setRootTag then marks the root as
    // belonging to this binding.
    this.categoryIcon.setTag(null);
    this.categoryName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so that the first pass writes the views even if no category is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: a pending 0x1 is replaced by 0x2, which still passes
        // the 0x3 test in executeBindings.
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
    // Only id 5 is accepted; any other id returns false and leaves the binding unchanged.
    if (5 == variableId) {
      setCategory((tj.ura.application.model.Category) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCategory(@Nullable tj.ura.application.model.Category Category) {
    this.mCategory = Category;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Uses the same id 5 that setVariable accepts, so property-change listeners see it under that
    // id.
    notifyPropertyChanged(5);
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
      // The snapshot and reset happen under the lock. A setter that runs during this pass sets a
      // fresh bit and asks for another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tj.ura.application.model.Category category = mCategory;
    java.lang.String categoryMiniPictureUrl = null;
    java.lang.String categoryName1 = null;

    // Example: after setCategory alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the values are
    // read. After invalidateAll the flags are 0x2, which is also nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null category both locals stay null, and null is what both adapters receive.
      if (category != null) {
        // read category.miniPictureUrl
        categoryMiniPictureUrl = category.miniPictureUrl;
        // read category.name
        categoryName1 = category.name;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      tj.ura.application.adapters.BindingAdapters.setImage(this.categoryIcon, categoryMiniPictureUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, categoryName1);
    }
  }
}
