/*
 * Exposes the five TextViews of the item_survey layout (endDate, name, state, title, wirteDate)
 * plus its root LinearLayout. inflate builds the layout and delegates to bind, which resolves each
 * view by id in a fixed order. bind throws on the first view that is absent, so a returned binding
 * has every field set.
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

public final class ItemSurveyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView endDate;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView wirteDate;

    private ItemSurveyBinding(@NonNull LinearLayout rootView, @NonNull TextView endDate,
            @NonNull TextView name, @NonNull TextView state, @NonNull TextView title,
            @NonNull TextView wirteDate) {
        this.rootView = rootView;
        this.endDate = endDate;
        this.name = name;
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
    public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to inflate; the root is added to parent by hand, so the
        // result is the inflated root in both cases, and parent must be non-null for that add.
        View root = inflater.inflate(R.layout.item_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSurveyBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, on a break, it names the view that was not
        // found; with all five views present the block returns and the throw after it is skipped.
        missingId: {
            id = R.id.end_date;
            TextView endDate = rootView.findViewById(id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = rootView.findViewById(id);
            if (state == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The resource id is wirte_date, matching the field wirteDate.
            id = R.id.wirte_date;
            TextView wirteDate = rootView.findViewById(id);
            if (wirteDate == null) {
                break missingId;
            }

            return new ItemSurveyBinding((LinearLayout) rootView, endDate, name, state, title, wirteDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
