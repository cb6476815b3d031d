/*
 * Declares the data-binding handle for the item_notice layout: three TextView fields and a
 * bindable Notice held in mViewData. The class is abstract, so a concrete subclass supplies
 * setViewData. Every inflate and bind overload here delegates to ViewDataBinding, passing the
 * default binding component when none is given.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.or.elravia.R;
import kr.or.elravia.data.dto.Notice;

public abstract class ItemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @Bindable
  protected Notice mViewData;

  protected ItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView name, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.name = name;
    this.title = title;
  }

  public abstract void setViewData(@Nullable Notice viewData);

  @Nullable
  public Notice getViewData() {
    return mViewData;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes layout item_notice so inflateInternal can create the layout and return the matching
    // binding; root and attachToRoot keep their usual LayoutInflater meaning here.
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, null, false, component);
  }

  public static ItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static ViewDataBinding bind with this layout's id, then casts its result to this
    // type.
    return (ItemNoticeBinding)bind(component, view, R.layout.item_notice);
  }
}
