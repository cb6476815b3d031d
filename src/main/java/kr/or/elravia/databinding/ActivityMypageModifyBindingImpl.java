/*
 * Concrete binding for the profile edit screen: it copies the fields of a member-info record, read
 * from the view model's LiveData, into seven text inputs. Construction maps the inflated tree into
 * a 27-slot array, stores the views and requests a first binding. Changes arrive by two routes,
 * setViewModel and a LiveData change callback, and each ORs a bit into mDirtyFlags.
 * executeBindings later takes and clears those bits under the instance lock, re-registers the
 * LiveData observer and pushes the current values to the inputs. mDirtyFlags is the shared state,
 * and each method reads and writes it inside synchronized(this).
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

public class ActivityMypageModifyBindingImpl extends ActivityMypageModifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array built by mapBindings. Slots 8 to 26 are
   * found by id. Slots 0 to 7 are absent from this map; they are the views whose tags the
   * constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 8);
    sViewsWithIds.put(R.id.nested, 9);
    sViewsWithIds.put(R.id.parent_layout, 10);
    sViewsWithIds.put(R.id.area_layout, 11);
    sViewsWithIds.put(R.id.name_layout, 12);
    sViewsWithIds.put(R.id.level_layout, 13);
    sViewsWithIds.put(R.id.job_layout, 14);
    sViewsWithIds.put(R.id.profile_layout, 15);
    sViewsWithIds.put(R.id.profile_title, 16);
    sViewsWithIds.put(R.id.image_card, 17);
    sViewsWithIds.put(R.id.image, 18);
    sViewsWithIds.put(R.id.profile_upload, 19);
    sViewsWithIds.put(R.id.addr_layout, 20);
    sViewsWithIds.put(R.id.addrClick, 21);
    sViewsWithIds.put(R.id.email_layout, 22);
    sViewsWithIds.put(R.id.phone_layout, 23);
    sViewsWithIds.put(R.id.agree_layout, 24);
    sViewsWithIds.put(R.id.agree_checkbox, 25);
    sViewsWithIds.put(R.id.save_btn, 26);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMypageModifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 27 is the array size: slots 0 through 26, where save_btn at 26 is the highest.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ActivityMypageModifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the local field count, matching the single observed field, viewModel.memInfoData
    // at id 0. The app bar slot holds an included layout root, so it is wrapped with
    // AppBarTitleBinding.bind, or left null if the slot is empty.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[21]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[20]
        , (android.widget.CheckBox) bindings[25]
        , (android.widget.LinearLayout) bindings[24]
        , bindings[8] != null ? AppBarTitleBinding.bind((android.view.View) bindings[8]) : null
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[22]
        , (android.widget.ImageView) bindings[18]
        , (androidx.cardview.widget.CardView) bindings[17]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatButton) bindings[26]
        );
    // The root and the seven text inputs are the views not located through sViewsWithIds. Their
    // binding tags are cleared once mapping is done.
    this.addrInput.setTag(null);
    this.areaInput.setTag(null);
    this.emailInput.setTag(null);
    this.jobInput.setTag(null);
    this.levelInput.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameInput.setTag(null);
    this.phoneInput.setTag(null);
    // setRootTag ties this binding to the root view. invalidateAll then sets flag 0x4 and requests
    // the first binding pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which also replaces the all-ones starting value. 0x4 alone
        // falls inside the 0x7 mask, which is enough for executeBindings to refresh every input.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the all-ones starting value if no invalidation
        // has run yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is handled. Any other id, such as BR.viewData (1), returns false so
    // the caller learns this layout has no such variable.
    if (BR.viewModel == variableId) {
      // An object that is not a MypageModifyViewModel throws ClassCastException here.
      setViewModel((kr.or.elravia.ui.mypagemodify.MypageModifyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable kr.or.elravia.ui.mypagemodify.MypageModifyViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: with flags at 0, this makes them 0x2. Since 0x2 & 0x7 is 2, the next
      // executeBindings rereads memInfoData and rewrites all seven inputs.
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding's viewModel property hear of the change before the rebind is
    // queued.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the memInfoData LiveData registered in executeBindings. Any other id is
        // not watched and yields false.
        return onChangeViewModelMemInfoData((androidx.lifecycle.MutableLiveData<kr.or.elravia.data.dto.MemInfo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMemInfoData(
      androidx.lifecycle.MutableLiveData<kr.or.elravia.data.dto.MemInfo> ViewModelMemInfoData,
      int fieldId) {
    // A LiveData change is reported with BR._all. Marking flag 0x1 and returning true lets
    // ViewDataBinding schedule the rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means a change that arrives during this pass
    // sets fresh bits and triggers another pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMemInfoDataGroupName = null;
    java.lang.String viewModelMemInfoDataBusinessType = null;
    androidx.lifecycle.MutableLiveData<kr.or.elravia.data.dto.MemInfo> viewModelMemInfoData = null;
    java.lang.String viewModelMemInfoDataAddr = null;
    kr.or.elravia.ui.mypagemodify.MypageModifyViewModel viewModel = mViewModel;
    kr.or.elravia.data.dto.MemInfo viewModelMemInfoDataGetValue = null;
    java.lang.String viewModelMemInfoDataRepresentative = null;
    java.lang.String viewModelMemInfoDataTel = null;
    java.lang.String viewModelMemInfoDataPosition = null;
    java.lang.String viewModelMemInfoDataEmail = null;

    // All three flags lead to the same full refresh, so the 0x7 mask covers them together.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.memInfoData
                    viewModelMemInfoData = viewModel.getMemInfoData();
                }
                // Registration runs even when viewModelMemInfoData is null, so a new or removed
                // view model swaps or drops the observer held at slot 0.
                updateLiveDataRegistration(0, viewModelMemInfoData);


                if (viewModelMemInfoData != null) {
                    // read viewModel.memInfoData.getValue()
                    viewModelMemInfoDataGetValue = viewModelMemInfoData.getValue();
                }


                // If the view model, its LiveData or the current value is null, every string stays
                // null and the inputs are given null.
                if (viewModelMemInfoDataGetValue != null) {
                    // read viewModel.memInfoData.getValue().groupName
                    viewModelMemInfoDataGroupName = viewModelMemInfoDataGetValue.getGroupName();
                    // read viewModel.memInfoData.getValue().businessType
                    viewModelMemInfoDataBusinessType = viewModelMemInfoDataGetValue.getBusinessType();
                    // read viewModel.memInfoData.getValue().addr
                    viewModelMemInfoDataAddr = viewModelMemInfoDataGetValue.getAddr();
                    // read viewModel.memInfoData.getValue().representative
                    viewModelMemInfoDataRepresentative = viewModelMemInfoDataGetValue.getRepresentative();
                    // read viewModel.memInfoData.getValue().tel
                    viewModelMemInfoDataTel = viewModelMemInfoDataGetValue.getTel();
                    // read viewModel.memInfoData.getValue().position
                    viewModelMemInfoDataPosition = viewModelMemInfoDataGetValue.getPosition();
                    // read viewModel.memInfoData.getValue().email
                    viewModelMemInfoDataEmail = viewModelMemInfoDataGetValue.getEmail();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // Inputs are not paired with fields by name: areaInput shows groupName, jobInput
            // businessType, levelInput position and nameInput representative.
            TextViewBindingAdapter.setText(this.addrInput, viewModelMemInfoDataAddr);
            TextViewBindingAdapter.setText(this.areaInput, viewModelMemInfoDataGroupName);
            TextViewBindingAdapter.setText(this.emailInput, viewModelMemInfoDataEmail);
            TextViewBindingAdapter.setText(this.jobInput, viewModelMemInfoDataBusinessType);
            TextViewBindingAdapter.setText(this.levelInput, viewModelMemInfoDataPosition);
            TextViewBindingAdapter.setText(this.nameInput, viewModelMemInfoDataRepresentative);
            TextViewBindingAdapter.setText(this.phoneInput, viewModelMemInfoDataTel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.memInfoData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
