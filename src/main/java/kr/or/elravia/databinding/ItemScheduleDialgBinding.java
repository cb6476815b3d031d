/*
 * Gives typed access to the contents, date and title TextViews of the item_schedule_dialg layout.
 * Both inflate overloads end in bind, which is also the entry point for a layout inflated
 * elsewhere. bind checks the ids in the order contents, date, title and stops at the first one
 * that is missing.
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

public final class ItemScheduleDialgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contents;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView title;

    private ItemScheduleDialgBinding(@NonNull LinearLayout rootView, @NonNull TextView contents,
            @NonNull TextView date, @NonNull TextView title) {
        this.rootView = rootView;
        this.contents = contents;
        this.date = date;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleDialgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleDialgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and then added by hand, so attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_schedule_dialg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleDialgBinding bind(@NonNull View rootView) {
        int id;
        // Break target for a missing view. The code after the block turns id into its resource
        // name and throws NullPointerException with it; if the contents lookup fails, for example,
        // the message names the contents id.
        missingId: {
            id = R.id.contents;
            TextView contents = rootView.findViewById(id);
            if (contents == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded.
            return new ItemScheduleDialgBinding((LinearLayout) rootView, contents, date, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
