/*
 * Binds the item_survey_question layout to typed fields: an EditText for the answer, TextViews for
 * the number and the question, and a RadioGroup. bind resolves them in that order and throws
 * NullPointerException naming the first id with no view. Both inflate overloads end in bind.
 */
package kr.or.elravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.or.elravia.R;

public final class ItemSurveyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText answerInput;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView question;

  @NonNull
  public final RadioGroup radioGroup;

  private ItemSurveyQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText answerInput,
      @NonNull TextView number, @NonNull TextView question, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.answerInput = answerInput;
    this.number = number;
    this.question = question;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to parent only if attachToParent is true,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answerInput;
      // The explicit cast assumes the view with this id is an EditText; a view of another type
      // throws ClassCastException instead of reaching the missing-id path.
      EditText answerInput = (EditText) rootView.findViewById(id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be one.
      return new ItemSurveyQuestionBinding((LinearLayout) rootView, answerInput, number, question,
          radioGroup);
    }
    // Only reached through a break, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
