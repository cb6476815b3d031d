/*
 * Holds the date, image, name and title views of the item_video_vertical layout, with the same
 * fields as the horizontal item binding but a different layout. inflate creates the view tree and
 * hands it to bind. bind checks every id and either returns a complete binding or throws.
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

public final class ItemVideoVerticalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView title;

    private ItemVideoVerticalBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
            @NonNull ImageView image, @NonNull TextView name, @NonNull TextView title) {
        this.rootView = rootView;
        this.date = date;
        this.image = image;
        this.name = name;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching; the add below needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_video_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoVerticalBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup, control breaks out with id naming that view, and
        // getResourceName turns it into a readable name for the exception.
        missingId: {
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is assumed to be a LinearLayout; the cast throws otherwise.
            return new ItemVideoVerticalBinding((LinearLayout) rootView, date, image, name, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
