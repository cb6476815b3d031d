/*
 * Gives callers typed, non-null references to every view of the member dialog layout, with its
 * ConstraintLayout root exposed through getRoot. Both inflate overloads end in bind, and bind is
 * the only path to an instance because the constructor is private. bind looks up each view by id
 * under the root. It either returns a binding that holds all of them or throws, naming the first
 * id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.or.elravia.R;

/**
 * 조합원 정보 다이얼로그 레이아웃에 대한 뷰 바인딩 클래스입니다.
 */
public final class DialogMemberBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is the same object that bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addr;

    @NonNull
    public final TextView addrTitle;

    @NonNull
    public final LinearLayout call;

    @NonNull
    public final CardView cancelBtn;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView emailTitle;

    @NonNull
    public final TextView group;

    @NonNull
    public final CardView infoCardview;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final TextView phone;

    @NonNull
    public final LinearLayout phoneSave;

    @NonNull
    public final TextView phoneTitle;

    @NonNull
    public final CardView profileCard;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final LinearLayout smsSend;

    @NonNull
    public final TextView type;

    private DialogMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addr,
            @NonNull TextView addrTitle, @NonNull LinearLayout call, @NonNull CardView cancelBtn,
            @NonNull TextView email, @NonNull TextView emailTitle, @NonNull TextView group,
            @NonNull CardView infoCardview, @NonNull View lineView, @NonNull TextView name,
            @NonNull LinearLayout nameLayout, @NonNull TextView phone, @NonNull LinearLayout phoneSave,
            @NonNull TextView phoneTitle, @NonNull CardView profileCard, @NonNull ImageView profileImage,
            @NonNull LinearLayout smsSend, @NonNull TextView type) {
        this.rootView = rootView;
        this.addr = addr;
        this.addrTitle = addrTitle;
        this.call = call;
        this.cancelBtn = cancelBtn;
        this.email = email;
        this.emailTitle = emailTitle;
        this.group = group;
        this.infoCardview = infoCardview;
        this.lineView = lineView;
        this.name = name;
        this.nameLayout = nameLayout;
        this.phone = phone;
        this.phoneSave = phoneSave;
        this.phoneTitle = phoneTitle;
        this.profileCard = profileCard;
        this.profileImage = profileImage;
        this.smsSend = smsSend;
        this.type = type;
    }

    /**
     * Returns the stored root itself, so a caller can hand it straight to a dialog as its content
     * view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and stays
        // detached, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the inflated root, and bind would then search the wrong view. Passing parent
        // still lets the inflater build the root's layout params from it.
        View root = inflater.inflate(R.layout.dialog_member, parent, false);
        // A true flag needs a non-null parent. The root is added as the parent's last child before
        // binding.
        if (attachToParent) {
            parent.addView(root);
        }
        // If the inflated layout lacks an expected id, bind throws here, and the root may already
        // have been added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogMemberBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a break it still holds the id of the view
        // that was missing.
        int id;
        // Each break leaves the labeled block and skips the return, so a binding is built only
        // when every lookup succeeded. Lookups stop at the first miss, so only that one id is
        // reported even if several are absent.
        missingId: {
            id = R.id.addr;
            // findViewById checks rootView and its descendants. If a view with this id has a
            // different class, the generic assignment fails with ClassCastException instead of the
            // exception below.
            TextView addr = rootView.findViewById(id);
            if (addr == null) {
                break missingId;
            }

            id = R.id.addr_title;
            TextView addrTitle = rootView.findViewById(id);
            if (addrTitle == null) {
                break missingId;
            }

            id = R.id.call;
            LinearLayout call = rootView.findViewById(id);
            if (call == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            CardView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_title;
            TextView emailTitle = rootView.findViewById(id);
            if (emailTitle == null) {
                break missingId;
            }

            id = R.id.group;
            TextView group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = R.id.info_cardview;
            CardView infoCardview = rootView.findViewById(id);
            if (infoCardview == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = rootView.findViewById(id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phone_save;
            LinearLayout phoneSave = rootView.findViewById(id);
            if (phoneSave == null) {
                break missingId;
            }

            id = R.id.phone_title;
            TextView phoneTitle = rootView.findViewById(id);
            if (phoneTitle == null) {
                break missingId;
            }

            id = R.id.profile_card;
            CardView profileCard = rootView.findViewById(id);
            if (profileCard == null) {
                break missingId;
            }

            id = R.id.profile_image;
            ImageView profileImage = rootView.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.sms_send;
            LinearLayout smsSend = rootView.findViewById(id);
            if (smsSend == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a ConstraintLayout. Any other root type
            // throws ClassCastException even when all the child ids exist.
            return new DialogMemberBinding((ConstraintLayout) rootView, addr, addrTitle, call, cancelBtn, email, emailTitle, group, infoCardview, lineView, name, nameLayout, phone, phoneSave, phoneTitle, profileCard, profileImage, smsSend, type);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view and not just a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException even though nothing was
        // dereferenced. A caller that catches other exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
