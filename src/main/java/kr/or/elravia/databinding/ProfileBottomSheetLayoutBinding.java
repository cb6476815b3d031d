/*
 * Gives typed access to the three TextViews of the profile_bottom_sheet_layout layout (basicImage,
 * camera and picture) and to its root LinearLayout. inflate creates the layout and hands it to
 * bind. bind finds the three views by id in that order and throws on the first one that is absent.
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

public final class ProfileBottomSheetLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView basicImage;

    @NonNull
    public final TextView camera;

    @NonNull
    public final TextView picture;

    private ProfileBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView basicImage, @NonNull TextView camera, @NonNull TextView picture) {
        this.rootView = rootView;
        this.basicImage = basicImage;
        this.camera = camera;
        this.picture = picture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; if attachToParent is true the root is added to parent below, so
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.profile_bottom_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBottomSheetLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early skips the constructor. The line after it turns the still-set id
        // into a resource name and throws, naming camera, for example, if only that view is
        // missing.
        missingId: {
            id = R.id.basic_image;
            TextView basicImage = rootView.findViewById(id);
            if (basicImage == null) {
                break missingId;
            }

            id = R.id.camera;
            TextView camera = rootView.findViewById(id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.picture;
            TextView picture = rootView.findViewById(id);
            if (picture == null) {
                break missingId;
            }

            return new ProfileBottomSheetLayoutBinding((LinearLayout) rootView, basicImage, camera, picture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
