/*
 * Binds the calendar fragment layout, exposing its calendar widget and a ProgressBar under a
 * RelativeLayout root. Both inflate overloads inflate fragment_calendar without attaching it and
 * defer to bind. bind requires both views to be present and throws naming the first missing id, so
 * any instance it returns holds non-null references to both.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.or.elravia.R;
import kr.or.elravia.custom.CalendarView;

/**
 * 캘린더 프래그먼트 레이아웃에 대한 뷰 바인딩 클래스입니다.
 * <p>
 * CalendarView 위젯 및 로딩 표시 뷰를 포함합니다.
 */
public final class FragmentCalendarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the app's own kr.or.elravia.custom.CalendarView, not
     * android.widget.CalendarView; the layout must use that class or bind throws
     * ClassCastException.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ProgressBar progressbar;

    /**
     * Private, so instances exist only after bind has located both views.
     */
    private FragmentCalendarBinding(@NonNull RelativeLayout rootView, @NonNull CalendarView calendarView,
            @NonNull ProgressBar progressbar) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.progressbar = progressbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Used when there is no container; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated root is returned for bind. A non-null parent
        // only provides its layout params.
        View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
        // Attaching needs a non-null parent, and the root is added before bind checks its
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalendarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The calendar is looked up first, so if both views are missing, the message names
            // only calendarView.
            id = R.id.calendarView;
            CalendarView calendarView = rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new FragmentCalendarBinding((RelativeLayout) rootView, calendarView, progressbar);
        }
        // Runs only after a break, when id holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
