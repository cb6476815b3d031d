/*
 * Gives typed access to the dialog_addr layout: a LinearLayout root with a close TextView and a
 * WebView. inflate builds the tree and hands it to bind, which checks close_btn then webview by id
 * and throws NullPointerException naming the first one missing, so every field of a returned
 * binding is set.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.or.elravia.R;

public final class DialogAddrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final WebView webview;

  private DialogAddrBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters here. The root is attached
    // afterward only on request, and attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = (TextView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new DialogAddrBinding((LinearLayout) rootView, closeBtn, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
