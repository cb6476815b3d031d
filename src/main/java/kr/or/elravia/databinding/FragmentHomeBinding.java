/*
 * Binds the home fragment layout under a LinearLayout root. It exposes an alarm ImageView, a
 * banner ViewPager2 with its ProgressBar, separate RecyclerViews and title RelativeLayouts for the
 * notice and video sections, a TextView and a plain divider-style View. The inflate overloads
 * inflate fragment_home without attaching it and pass the root to bind. bind looks up every view
 * by id, stops at the first one that is missing, and throws with that id's resource name instead
 * of returning a partial binding. Adapters, pages and listeners are not set here.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import kr.or.elravia.R;

/**
 * 홈 프래그먼트 레이아웃에 대한 뷰 바인딩 클래스입니다.
 * <p>
 * 배너 뷰페이저, 공지사항, 동영상 섹션, 알림 아이콘 등을 포함합니다.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the object passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView alarm;

    @NonNull
    public final ProgressBar bannerProgress;

    @NonNull
    public final ViewPager2 bannerViewpager;

    /**
     * Typed as plain View, so any view class with this id in the layout binds without a cast
     * failure.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final RecyclerView noticeRecyclerview;

    @NonNull
    public final RelativeLayout noticeTitleLayout;

    @NonNull
    public final TextView textHome;

    @NonNull
    public final RecyclerView videoRecyclerview;

    @NonNull
    public final RelativeLayout videoTitleLayout;

    /**
     * Only bind calls this, after every view has been found, so none of the stored references is
     * null.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView alarm,
            @NonNull ProgressBar bannerProgress, @NonNull ViewPager2 bannerViewpager, @NonNull View lineView,
            @NonNull RecyclerView noticeRecyclerview, @NonNull RelativeLayout noticeTitleLayout,
            @NonNull TextView textHome, @NonNull RecyclerView videoRecyclerview,
            @NonNull RelativeLayout videoTitleLayout) {
        this.rootView = rootView;
        this.alarm = alarm;
        this.bannerProgress = bannerProgress;
        this.bannerViewpager = bannerViewpager;
        this.lineView = lineView;
        this.noticeRecyclerview = noticeRecyclerview;
        this.noticeTitleLayout = noticeTitleLayout;
        this.textHome = textHome;
        this.videoRecyclerview = videoRecyclerview;
        this.videoTitleLayout = videoTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the root detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, because a true value would make LayoutInflater return
        // the parent rather than the layout root that bind has to search. The parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // A true flag needs a non-null parent. The root is attached first, and bind may still
        // throw afterwards.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order from alarm to video_title_layout. A break at any step
        // reports only that id and skips the constructor.
        missingId: {
            id = R.id.alarm;
            ImageView alarm = rootView.findViewById(id);
            if (alarm == null) {
                break missingId;
            }

            id = R.id.banner_progress;
            ProgressBar bannerProgress = rootView.findViewById(id);
            if (bannerProgress == null) {
                break missingId;
            }

            // If the layout holds a view of another class under banner_viewpager, this assignment
            // throws ClassCastException, not the NullPointerException below.
            id = R.id.banner_viewpager;
            ViewPager2 bannerViewpager = rootView.findViewById(id);
            if (bannerViewpager == null) {
                break missingId;
            }

            // line_view also appears in DialogMemberBinding. Each bind searches only its own root,
            // so the two layouts do not interfere.
            id = R.id.line_view;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.notice_recyclerview;
            RecyclerView noticeRecyclerview = rootView.findViewById(id);
            if (noticeRecyclerview == null) {
                break missingId;
            }

            id = R.id.notice_title_layout;
            RelativeLayout noticeTitleLayout = rootView.findViewById(id);
            if (noticeTitleLayout == null) {
                break missingId;
            }

            id = R.id.text_home;
            TextView textHome = rootView.findViewById(id);
            if (textHome == null) {
                break missingId;
            }

            id = R.id.video_recyclerview;
            RecyclerView videoRecyclerview = rootView.findViewById(id);
            if (videoRecyclerview == null) {
                break missingId;
            }

            id = R.id.video_title_layout;
            RelativeLayout videoTitleLayout = rootView.findViewById(id);
            if (videoTitleLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. Any other root type throws
            // ClassCastException even when all the children are found.
            return new FragmentHomeBinding((LinearLayout) rootView, alarm, bannerProgress, bannerViewpager, lineView, noticeRecyclerview, noticeTitleLayout, textHome, videoRecyclerview, videoTitleLayout);
        }
        // Converts the failing id to its package:type/entry name, so the message identifies which
        // of the home views was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
