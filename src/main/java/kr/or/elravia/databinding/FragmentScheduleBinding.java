/*
 * Gives typed access to the fragment_schedule layout: a LinearLayout root holding a ViewPager2, a
 * title TextView, a RecyclerView and a LinearLayout. Either inflate method hands the new tree to
 * bind, which looks up calendar, date_title, recyclerview and title_layout in that order and
 * throws NullPointerException naming the first absent one.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import kr.or.elravia.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 calendar;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout titleLayout;

  private FragmentScheduleBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 calendar,
      @NonNull TextView dateTitle, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.dateTitle = dateTitle;
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so the message after the block can name it. A ViewPager2 is
      // required here, and any other view type under this id fails the cast.
      id = R.id.calendar;
      ViewPager2 calendar = (ViewPager2) rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = (TextView) rootView.findViewById(id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast needs a LinearLayout.
      return new FragmentScheduleBinding((LinearLayout) rootView, calendar, dateTitle, recyclerview,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
