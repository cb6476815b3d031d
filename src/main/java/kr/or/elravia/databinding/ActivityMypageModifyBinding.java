/*
 * Declares the data-binding surface for the profile edit screen: 26 public view references and a
 * bindable MypageModifyViewModel slot. The views include paired text inputs and input layouts, an
 * included app bar binding, a consent checkbox and a save button. The class is abstract: the
 * concrete subclass supplies setViewModel and the binding logic. The static inflate and bind
 * methods here route through ViewDataBinding, which picks the implementation for the
 * activity_mypage_modify layout. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.or.elravia.R;
import kr.or.elravia.ui.mypagemodify.MypageModifyViewModel;

public abstract class ActivityMypageModifyBinding extends ViewDataBinding {
  @NonNull
  public final View addrClick;

  @NonNull
  public final TextInputEditText addrInput;

  @NonNull
  public final TextInputLayout addrLayout;

  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final AppBarTitleBinding appbar;

  @NonNull
  public final TextInputEditText areaInput;

  @NonNull
  public final TextInputLayout areaLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final TextInputEditText jobInput;

  @NonNull
  public final TextInputLayout jobLayout;

  @NonNull
  public final TextInputEditText levelInput;

  @NonNull
  public final TextInputLayout levelLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final ImageView profileUpload;

  @NonNull
  public final AppCompatButton saveBtn;

  /**
   * Holds the last view model passed to setViewModel. getViewModel returns it unchanged and yields
   * null before any model is set. It is protected so the subclass can read it while binding.
   */
  @Bindable
  protected MypageModifyViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding. _localFieldCount tells it how many
   * observable fields the binding tracks, and the subclass passes 1.
   */
  protected ActivityMypageModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addrClick, TextInputEditText addrInput, TextInputLayout addrLayout,
      CheckBox agreeCheckbox, LinearLayout agreeLayout, AppBarTitleBinding appbar,
      TextInputEditText areaInput, TextInputLayout areaLayout, TextInputEditText emailInput,
      TextInputLayout emailLayout, ImageView image, CardView imageCard, TextInputEditText jobInput,
      TextInputLayout jobLayout, TextInputEditText levelInput, TextInputLayout levelLayout,
      TextInputEditText nameInput, TextInputLayout nameLayout, NestedScrollView nested,
      LinearLayout parentLayout, TextInputEditText phoneInput, TextInputLayout phoneLayout,
      ConstraintLayout profileLayout, TextView profileTitle, ImageView profileUpload,
      AppCompatButton saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addrClick = addrClick;
    this.addrInput = addrInput;
    this.addrLayout = addrLayout;
    this.agreeCheckbox = agreeCheckbox;
    this.agreeLayout = agreeLayout;
    this.appbar = appbar;
    this.areaInput = areaInput;
    this.areaLayout = areaLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.image = image;
    this.imageCard = imageCard;
    this.jobInput = jobInput;
    this.jobLayout = jobLayout;
    this.levelInput = levelInput;
    this.levelLayout = levelLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.nested = nested;
    this.parentLayout = parentLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.profileLayout = profileLayout;
    this.profileTitle = profileTitle;
    this.profileUpload = profileUpload;
    this.saveBtn = saveBtn;
  }

  /**
   * The subclass stores the model in mViewModel, marks the binding dirty and schedules a rebind. A
   * null model leaves every bound input with a null value.
   */
  public abstract void setViewModel(@Nullable MypageModifyViewModel viewModel);

  @Nullable
  public MypageModifyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMypageModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMypageModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it with the given component. The explicit type
    // argument types the result, so no cast is needed.
    return ViewDataBinding.<ActivityMypageModifyBinding>inflateInternal(inflater, R.layout.activity_mypage_modify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMypageModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a window or
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMypageModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMypageModifyBinding>inflateInternal(inflater, R.layout.activity_mypage_modify, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityMypageModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMypageModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can choose the binding class for that layout. The
    // cast only narrows the returned ViewDataBinding.
    return (ActivityMypageModifyBinding)bind(component, view, R.layout.activity_mypage_modify);
  }
}
