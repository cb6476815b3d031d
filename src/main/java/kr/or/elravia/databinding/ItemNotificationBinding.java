/*
 * Holds direct references to the views of the item_notification layout. Both inflate overloads
 * inflate that layout and pass the root to bind. bind finds the date, name and title TextViews by
 * id and throws if any is absent. The root LinearLayout is kept twice, as rootView and as
 * rootlayout.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.or.elravia.R;

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout rootlayout;

    @NonNull
    public final TextView title;

    private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
            @NonNull TextView name, @NonNull LinearLayout rootlayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.date = date;
        this.name = name;
        this.rootlayout = rootlayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply only layout params; the view is
        // added by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        int id;
        // The first id that finds no view breaks out of this block with id still holding it, so
        // the exception names that id; a missing name view, for example, reports the resource name
        // of R.id.name.
        missingId: {
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The root itself serves as rootlayout with no lookup, so rootView and rootlayout are
            // the same object, and a root that is not a LinearLayout fails this cast.
            LinearLayout rootlayout = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ItemNotificationBinding((LinearLayout) rootView, date, name, rootlayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
