/*
 * Binds a Notice to a list row through Android data binding. setViewData stores the object and
 * sets dirty flag 0x1, invalidateAll sets flag 0x2, and both request a rebind. When the rebind
 * runs, executeBindings reads and clears the flags under the lock. If either flag was set, it
 * copies the notice's title and regName into the title and name TextViews; the date view is looked
 * up but never written here.
 */
package kr.or.elravia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.or.elravia.BR;
import kr.or.elravia.R;

public class ItemNoticeBindingImpl extends ItemNoticeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The date view has an id but no binding expression, so mapBindings puts it in slot 3 of the
    // four-slot bindings array by this id entry.
    sViewsWithIds.put(R.id.date, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemNoticeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind fills both text views even before any Notice is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.viewData == variableId) {
      setViewData((kr.or.elravia.data.dto.Notice) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable kr.or.elravia.data.dto.Notice ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      // The flag is OR-ed in so that a pending full invalidation (0x2) is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never causes a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and reset together inside the lock, so a flag set by a setter during this
      // bind is left for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewDataTitle = null;
    java.lang.String viewDataRegName = null;
    kr.or.elravia.data.dto.Notice viewData = mViewData;

    if ((dirtyFlags & 0x3L) != 0) {

                if (viewData != null) {
                    // read viewData.title
                    viewDataTitle = viewData.getTitle();
                    // read viewData.regName
                    viewDataRegName = viewData.getRegName();
                }
    }
    // Either flag triggers the update: after setViewData alone, 0x1 & 0x3 = 1. A null notice
    // leaves both strings null, and the views get null text.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.name, viewDataRegName);
        TextViewBindingAdapter.setText(this.title, viewDataTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData
      flag 1 (0x2L): null
  flag mapping end*/
}
