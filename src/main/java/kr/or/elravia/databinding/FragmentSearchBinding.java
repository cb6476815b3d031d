/*
 * Gives typed access to the fragment_search layout, whose root is a RelativeLayout holding an
 * image view, a floating action button, a LinearLayout, a RecyclerView and a text input. inflate
 * creates the tree and passes it to bind, and bind may also be called on an existing tree. bind
 * checks the five ids in turn and either returns a binding with every field set or throws
 * NullPointerException naming the first id not found.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.or.elravia.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final FloatingActionButton naverBtn;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText searchInput;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull FloatingActionButton naverBtn, @NonNull LinearLayout noDataLayout,
      @NonNull RecyclerView recyclerview, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.delete = delete;
    this.naverBtn = naverBtn;
    this.noDataLayout = noDataLayout;
    this.recyclerview = recyclerview;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // On any null result, the labelled break skips the constructor and id still names the missing
    // view. If only search_input is absent, for example, the first four checks pass and the
    // message names search_input.
    missingId: {
      id = R.id.delete;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.naver_btn;
      // The cast needs the Material FloatingActionButton class, so the layout must declare that
      // view or a subclass under this id.
      FloatingActionButton naverBtn = (FloatingActionButton) rootView.findViewById(id);
      if (naverBtn == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = (LinearLayout) rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = (EditText) rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root raises ClassCastException.
      return new FragmentSearchBinding((RelativeLayout) rootView, delete, naverBtn, noDataLayout,
          recyclerview, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
