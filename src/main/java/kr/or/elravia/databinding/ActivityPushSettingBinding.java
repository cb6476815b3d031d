/*
 * A view binding for the activity_push_setting layout. bind looks up the app bar include and then
 * the push switch, and throws for the first one missing. inflate builds the tree and passes it to
 * bind.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import kr.or.elravia.R;

public final class ActivityPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarTitleBinding appbar;

  @NonNull
  public final SwitchCompat pushSwitch;

  private ActivityPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarTitleBinding appbar, @NonNull SwitchCompat pushSwitch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.pushSwitch = pushSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand; asking to attach with a null parent
    // throws.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the id of the missing view out of this block to the error path.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar include is bound through AppBarTitleBinding, which checks its inner views.
      AppBarTitleBinding binding_appbar = AppBarTitleBinding.bind(appbar);

      id = R.id.push_switch;
      // The view with this id must be a SwitchCompat, or the cast throws.
      SwitchCompat pushSwitch = (SwitchCompat) rootView.findViewById(id);
      if (pushSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout.
      return new ActivityPushSettingBinding((LinearLayout) rootView, binding_appbar, pushSwitch);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
