/*
 * Gives typed access to the item_member layout: a LinearLayout root holding three TextViews and
 * one ImageView. Each inflate method creates the tree and hands it to bind, which finds
 * group_name, name, profile_image and type in that order and throws NullPointerException naming
 * the first missing id, so a returned binding has no null field.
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

public final class ItemMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView type;

    private ItemMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView groupName,
            @NonNull TextView name, @NonNull ImageView profileImage, @NonNull TextView type) {
        this.rootView = rootView;
        this.groupName = groupName;
        this.name = name;
        this.profileImage = profileImage;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout parameters; attachToParent
        // true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that a break leaves it on the failing id. With
        // profile_image absent, for example, group_name and name pass first and the message names
        // profile_image.
        missingId: {
            id = R.id.group_name;
            TextView groupName = rootView.findViewById(id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.profile_image;
            ImageView profileImage = rootView.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }

            // Three arguments share the TextView type, so their order must follow the
            // constructor's parameters. The root cast needs a LinearLayout.
            return new ItemMemberBinding((LinearLayout) rootView, groupName, name, profileImage, type);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
