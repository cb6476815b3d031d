/*
 * Binds the schedule dialog layout. It exposes a date TextView, a RecyclerView, and CardViews for
 * the no-data area and the cancel button, under a ConstraintLayout root. Both inflate overloads
 * inflate dialog_schedule without attaching it and defer to bind. bind checks each id under the
 * root in turn and returns a binding only when all of them are found, otherwise it throws naming
 * the first missing id. Filling the list and switching between the list and the no-data card is
 * left to the caller.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.or.elravia.R;

/**
 * 일정 목록 다이얼로그 레이아웃에 대한 뷰 바인딩 클래스입니다.
 * <p>
 * 일정 리스트, 날짜 표시, 일정 없음 표시 뷰를 포함합니다.
 */
public final class DialogScheduleBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same object passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cancelBtn;

    @NonNull
    public final TextView date;

    @NonNull
    public final CardView noDataLayout;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Private constructor that only stores the views bind has already found.
     */
    private DialogScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cancelBtn,
            @NonNull TextView date, @NonNull CardView noDataLayout, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.date = date;
        this.noDataLayout = noDataLayout;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so that the inflated root, not the parent, comes back
        // for bind. The parent is used only for layout params.
        View root = inflater.inflate(R.layout.dialog_schedule, parent, false);
        // Attaching requires a non-null parent. The root is added after inflation and before
        // binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScheduleBinding bind(@NonNull View rootView) {
        int id;
        // Each miss breaks out with id still set to that view, so the lookups below stop there.
        // cancel_btn is also used in DialogMemberBinding, but each bind searches only under its
        // own root, so the shared id name causes no clash.
        missingId: {
            id = R.id.cancel_btn;
            CardView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.no_data_layout;
            CardView noDataLayout = rootView.findViewById(id);
            if (noDataLayout == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new DialogScheduleBinding((ConstraintLayout) rootView, cancelBtn, date, noDataLayout, recyclerview);
        }
        // Builds the message from the resource name of the id that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
