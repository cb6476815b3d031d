/*
 * Binds the two-button confirm dialog layout. It exposes title and message TextViews and TextViews
 * used as OK and cancel buttons, under a CardView root. The inflate overloads inflate
 * dialog_two_btn without attaching it and pass the root to bind, which finds each view by id in
 * order and throws at the first one that is missing. The binding holds only the view references;
 * text and click handling come from the caller.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import kr.or.elravia.R;

/**
 * 2버튼 확인/취소 다이얼로그 레이아웃에 대한 뷰 바인딩 클래스입니다.
 * <p>
 * 제목, 메시지, 확인/취소 버튼을 포함합니다.
 */
public final class DialogTwoBtnBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView cancelbtn;

    @NonNull
    public final TextView msg;

    @NonNull
    public final TextView okbtn;

    @NonNull
    public final TextView title;

    /**
     * Reached only from bind, once every view has been found.
     */
    private DialogTwoBtnBinding(@NonNull CardView rootView, @NonNull TextView cancelbtn, @NonNull TextView msg,
            @NonNull TextView okbtn, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancelbtn = cancelbtn;
        this.msg = msg;
        this.okbtn = okbtn;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false so the inflated root, rather than parent, is what bind
        // receives. Attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.dialog_two_btn, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTwoBtnBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is cancelbtn, msg, okbtn, title, and the first miss stops the search with
        // id set to that view.
        missingId: {
            id = R.id.cancelbtn;
            TextView cancelbtn = rootView.findViewById(id);
            if (cancelbtn == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = rootView.findViewById(id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.okbtn;
            TextView okbtn = rootView.findViewById(id);
            if (okbtn == null) {
                break missingId;
            }

            id = androidx.loader.R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Requires a CardView at the layout root, otherwise the cast throws
            // ClassCastException.
            return new DialogTwoBtnBinding((CardView) rootView, cancelbtn, msg, okbtn, title);
        }
        // Reached only through a break. The id's resource name makes the exception message
        // identify the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
