/*
 * A view binding for the activity_survey_detail layout. bind looks up, in this order, the app bar
 * include, name, recyclerview, send button, state, title and wirteDate. It throws for the first
 * one missing and returns a binding holding all of them. inflate builds the tree first and then
 * passes it to bind. The RecyclerView field is where a survey screen would attach the adapter that
 * lists the questions.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.or.elravia.R;

public final class ActivitySurveyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarTitleBinding appbar;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatButton sendBtn;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wirteDate;

  private ActivitySurveyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarTitleBinding appbar, @NonNull TextView name,
      @NonNull RecyclerView recyclerview, @NonNull AppCompatButton sendBtn, @NonNull TextView state,
      @NonNull TextView title, @NonNull TextView wirteDate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.name = name;
    this.recyclerview = recyclerview;
    this.sendBtn = sendBtn;
    this.state = state;
    this.title = title;
    this.wirteDate = wirteDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching and added to parent only when attachToParent is true;
    // parent must not be null then.
    View root = inflater.inflate(R.layout.activity_survey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break reports the first view that is absent.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The included app bar gets its own binding, so its inner views are checked here too.
      AppBarTitleBinding binding_appbar = AppBarTitleBinding.bind(appbar);

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.send_btn;
      // send_btn must be an AppCompatButton, or the cast throws ClassCastException.
      AppCompatButton sendBtn = (AppCompatButton) rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The id is wirte_date in the layout, so the field keeps that spelling.
      id = R.id.wirte_date;
      TextView wirteDate = (TextView) rootView.findViewById(id);
      if (wirteDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here.
      return new ActivitySurveyDetailBinding((LinearLayout) rootView, binding_appbar, name,
          recyclerview, sendBtn, state, title, wirteDate);
    }
    // The thrown message gives the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
