/*
 * Gives typed access to the ten named views of the fragment_mypage layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which looks up each view by id in a fixed order
 * and either returns a binding with every field set or throws NullPointerException naming the
 * first id not found. findViewById searches all descendants, so the views need not be direct
 * children of the root.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.or.elravia.R;

public final class FragmentMypageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alarmLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView leave;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final TextView meminfoModify;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profileEdit;

  @NonNull
  public final LinearLayout useLayout;

  @NonNull
  public final TextView version;

  private FragmentMypageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alarmLayout,
      @NonNull ImageView image, @NonNull LinearLayout infoLayout, @NonNull TextView leave,
      @NonNull LinearLayout logoutLayout, @NonNull TextView meminfoModify, @NonNull TextView name,
      @NonNull ImageView profileEdit, @NonNull LinearLayout useLayout, @NonNull TextView version) {
    this.rootView = rootView;
    this.alarmLayout = alarmLayout;
    this.image = image;
    this.infoLayout = infoLayout;
    this.leave = leave;
    this.logoutLayout = logoutLayout;
    this.meminfoModify = meminfoModify;
    this.name = name;
    this.profileEdit = profileEdit;
    this.useLayout = useLayout;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mypage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it still holds the id that failed. If
    // only image is missing, for example, the alarm_layout check has already passed and the
    // message names image.
    missingId: {
      id = R.id.alarm_layout;
      LinearLayout alarmLayout = (LinearLayout) rootView.findViewById(id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.image;
      // Each cast throws ClassCastException if the view found under that id has another type, so a
      // type change in the layout must be matched in the corresponding field here.
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.leave;
      TextView leave = (TextView) rootView.findViewById(id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.logout_layout;
      LinearLayout logoutLayout = (LinearLayout) rootView.findViewById(id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.meminfo_modify;
      TextView meminfoModify = (TextView) rootView.findViewById(id);
      if (meminfoModify == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_edit;
      ImageView profileEdit = (ImageView) rootView.findViewById(id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.use_layout;
      LinearLayout useLayout = (LinearLayout) rootView.findViewById(id);
      if (useLayout == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = (TextView) rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. Several share a type, so swapping two
      // of the same type would still compile and bind the wrong views.
      return new FragmentMypageBinding((LinearLayout) rootView, alarmLayout, image, infoLayout,
          leave, logoutLayout, meminfoModify, name, profileEdit, useLayout, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
