/*
 * A view binding for the activity_video layout. bind looks up the app bar include, the HTML
 * contents view, date, name, title and the imported YouTubePlayerView, in that order. It throws
 * for the first missing one and otherwise returns a binding holding them all. inflate builds the
 * tree and passes it to bind.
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

import kr.co.prnd.YouTubePlayerView;
import kr.or.elravia.R;
import kr.or.elravia.custom.HtmlTextView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarTitleBinding appbar;

  @NonNull
  public final HtmlTextView contents;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull AppBarTitleBinding appbar,
      @NonNull HtmlTextView contents, @NonNull TextView date, @NonNull TextView name,
      @NonNull TextView title, @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contents = contents;
    this.date = date;
    this.name = name;
    this.title = title;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added only if attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out of this block leaves the id of the first
    // missing view.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar include is bound through its own nested binding.
      AppBarTitleBinding binding_appbar = AppBarTitleBinding.bind(appbar);

      id = R.id.contents;
      // The view with this id must be an HtmlTextView, or the cast fails.
      HtmlTextView contents = (HtmlTextView) rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.youtube_player;
      // The player must be the imported YouTubePlayerView type, or the cast throws.
      YouTubePlayerView youtubePlayer = (YouTubePlayerView) rootView.findViewById(id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout before the binding is built.
      return new ActivityVideoBinding((LinearLayout) rootView, binding_appbar, contents, date, name,
          title, youtubePlayer);
    }
    // The message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
