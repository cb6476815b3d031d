/*
 * Collects typed references to the login screen's views: id and password text fields with their
 * surrounding input layouts, a login button, a logo, two text views and the root layout. inflate
 * loads the login layout and passes the result to bind. bind finds each child by id in a fixed
 * order and builds the instance only when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent id. The class keeps no other state, so each
 * instance only mirrors one view tree.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.or.elravia.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText idInput;

  @NonNull
  public final TextInputLayout idLayout;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView ment;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextInputEditText pwInput;

  @NonNull
  public final TextInputLayout pwLayout;

  @NonNull
  public final TextView title;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText idInput, @NonNull TextInputLayout idLayout,
      @NonNull AppCompatButton loginBtn, @NonNull ImageView logo, @NonNull TextView ment,
      @NonNull ConstraintLayout parentLayout, @NonNull TextInputEditText pwInput,
      @NonNull TextInputLayout pwLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.idInput = idInput;
    this.idLayout = idLayout;
    this.loginBtn = loginBtn;
    this.logo = logo;
    this.ment = ment;
    this.parentLayout = parentLayout;
    this.pwInput = pwInput;
    this.pwLayout = pwLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent and no attachment, so the caller must place getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
    // parameters on the root, while attachment is left to attachToParent. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // On break, id is the id of the lookup that returned null, and getResourceName turns it into a
    // readable resource name for the message.
    missingId: {
      id = R.id.id_input;
      TextInputEditText idInput = (TextInputEditText) rootView.findViewById(id);
      if (idInput == null) {
        break missingId;
      }

      id = R.id.id_layout;
      TextInputLayout idLayout = (TextInputLayout) rootView.findViewById(id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.login_btn;
      AppCompatButton loginBtn = (AppCompatButton) rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ment;
      TextView ment = (TextView) rootView.findViewById(id);
      if (ment == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, before the password and title lookups run.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.pw_input;
      TextInputEditText pwInput = (TextInputEditText) rootView.findViewById(id);
      if (pwInput == null) {
        break missingId;
      }

      id = R.id.pw_layout;
      TextInputLayout pwLayout = (TextInputLayout) rootView.findViewById(id);
      if (pwLayout == null) {
        break missingId;
      }

      // Unlike the other ids, this one is taken from the androidx.loader R class.
      id = androidx.loader.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, idInput, idLayout, loginBtn,
          logo, ment, parentLayout, pwInput, pwLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
