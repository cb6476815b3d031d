/*
 * Gives typed access to the app_bar_title layout, an AppBarLayout root holding a title text view
 * and a Toolbar. The activity bindings reuse its bind on their included app bar view, so its
 * checks run as part of theirs. bind throws NullPointerException naming the first of app_bar_title
 * and toolbar that is absent.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import kr.or.elravia.R;

public final class AppBarTitleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatTextView appBarTitle;

  @NonNull
  public final Toolbar toolbar;

  private AppBarTitleBinding(@NonNull AppBarLayout rootView, @NonNull AppCompatTextView appBarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only sets layout parameters; a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_title;
      AppCompatTextView appBarTitle = (AppCompatTextView) rootView.findViewById(id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree itself to be an AppBarLayout; any other view
      // type raises ClassCastException.
      return new AppBarTitleBinding((AppBarLayout) rootView, appBarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
