/*
 * Binds the month and year picker dialog layout. It gives callers its two NumberPickers, the OK
 * and cancel TextViews, and the CardView root. The inflate overloads inflate dialog_month_picker
 * without attaching it and pass the root to bind, which finds each view by id and throws on the
 * first one that is absent. The binding only holds references; picker ranges, values and click
 * handlers must be set by the caller.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import kr.or.elravia.R;

/**
 * 월/년 선택 다이얼로그 레이아웃에 대한 뷰 바인딩 클래스입니다.
 * <p>
 * 월과 년도를 선택할 수 있는 NumberPicker와
 * 확인/취소 버튼을 포함합니다.
 */
public final class DialogMonthPickerBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView cancelbtn;

    @NonNull
    public final TextView okbtn;

    @NonNull
    public final NumberPicker pickerMonth;

    @NonNull
    public final NumberPicker pickerYear;

    /**
     * Private, so every instance comes from bind with all four views already confirmed to be
     * present.
     */
    private DialogMonthPickerBinding(@NonNull CardView rootView, @NonNull TextView cancelbtn,
            @NonNull TextView okbtn, @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear) {
        this.rootView = rootView;
        this.cancelbtn = cancelbtn;
        this.okbtn = okbtn;
        this.pickerMonth = pickerMonth;
        this.pickerYear = pickerYear;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached with no parent layout params, for use as dialog content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMonthPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, which bind needs,
        // and not the parent. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_month_picker, parent, false);
        // With a true flag, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMonthPickerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cancelbtn, okbtn, picker_month, picker_year. If both pickers
        // were missing, only picker_month would appear in the message.
        missingId: {
            id = R.id.cancelbtn;
            TextView cancelbtn = rootView.findViewById(id);
            if (cancelbtn == null) {
                break missingId;
            }

            id = R.id.okbtn;
            TextView okbtn = rootView.findViewById(id);
            if (okbtn == null) {
                break missingId;
            }

            id = R.id.picker_month;
            NumberPicker pickerMonth = rootView.findViewById(id);
            if (pickerMonth == null) {
                break missingId;
            }

            id = R.id.picker_year;
            NumberPicker pickerYear = rootView.findViewById(id);
            if (pickerYear == null) {
                break missingId;
            }

            // Requires the layout's root element to be a CardView, otherwise the cast throws
            // ClassCastException.
            return new DialogMonthPickerBinding((CardView) rootView, cancelbtn, okbtn, pickerMonth, pickerYear);
        }
        // Runs only after a break, with id still set to the view that failed the lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
