/*
 * Binds the views of the activity_time_entry_new layout to typed, final fields so callers reach
 * each widget without looking it up themselves. A caller either uses inflate, which builds the
 * layout and hands its root to bind, or passes an already built root straight to bind. bind looks
 * up all 29 child views by id in a fixed order and stops at the first one absent, so a returned
 * object always has every field set. The root must be a ScrollView, because bind casts it to that
 * type.
 */
package com.prisanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanix.common.R;

/**
 * Instances come only from bind through the private constructor, and every field is final, so one
 * instance keeps pointing at the views of the single tree it was bound to.
 */
public final class ActivityTimeEntryNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a ScrollView rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final ImageView icActionClockOut;

  @NonNull
  public final ImageView imageViewCommentIcon;

  @NonNull
  public final ImageView imageViewJobcode;

  @NonNull
  public final LinearLayout jobcodeSection;

  @NonNull
  public final LinearLayout layoutClockIn;

  @NonNull
  public final LinearLayout layoutClockOut;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutJobcode;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout linearLayoutTimeEntryClockIn;

  @NonNull
  public final LinearLayout linearLayoutTimeEntryClockOut;

  @NonNull
  public final LinearLayout mapHistory;

  @NonNull
  public final Spinner staticSpinner;

  @NonNull
  public final TextView textViewClockInDate;

  @NonNull
  public final TextView textViewClockInLabel;

  @NonNull
  public final TextView textViewClockInTime;

  @NonNull
  public final TextView textViewClockOutDate;

  @NonNull
  public final TextView textViewClockOutLabel;

  @NonNull
  public final TextView textViewClockOutTime;

  @NonNull
  public final TextView textViewCommentLabel;

  @NonNull
  public final TextView textViewJobcode;

  @NonNull
  public final TextView textViewJobcodeLabel;

  /**
   * Both buttons are bound like any other child, and this class attaches no listeners to them, so
   * click handling is left to whoever holds the binding.
   */
  @NonNull
  public final Button timeEntryButtonCancel;

  @NonNull
  public final Button timeEntryButtonSave;

  @NonNull
  public final LinearLayout timeEntryLayout;

  @NonNull
  public final TextView timeEntryValue;

  @NonNull
  public final LinearLayout viewHistory;

  @NonNull
  public final LinearLayout viewMap;

  /**
   * Takes the views in the same order bind looks them up and only stores them. It makes no checks
   * of its own, so the non-null guarantee rests entirely on bind.
   */
  private ActivityTimeEntryNewBinding(@NonNull ScrollView rootView,
      @NonNull EditText editTextComment, @NonNull ImageView icActionClockOut,
      @NonNull ImageView imageViewCommentIcon, @NonNull ImageView imageViewJobcode,
      @NonNull LinearLayout jobcodeSection, @NonNull LinearLayout layoutClockIn,
      @NonNull LinearLayout layoutClockOut, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutJobcode, @NonNull TextView leftText,
      @NonNull LinearLayout linearLayoutTimeEntryClockIn,
      @NonNull LinearLayout linearLayoutTimeEntryClockOut, @NonNull LinearLayout mapHistory,
      @NonNull Spinner staticSpinner, @NonNull TextView textViewClockInDate,
      @NonNull TextView textViewClockInLabel, @NonNull TextView textViewClockInTime,
      @NonNull TextView textViewClockOutDate, @NonNull TextView textViewClockOutLabel,
      @NonNull TextView textViewClockOutTime, @NonNull TextView textViewCommentLabel,
      @NonNull TextView textViewJobcode, @NonNull TextView textViewJobcodeLabel,
      @NonNull Button timeEntryButtonCancel, @NonNull Button timeEntryButtonSave,
      @NonNull LinearLayout timeEntryLayout, @NonNull TextView timeEntryValue,
      @NonNull LinearLayout viewHistory, @NonNull LinearLayout viewMap) {
    this.rootView = rootView;
    this.editTextComment = editTextComment;
    this.icActionClockOut = icActionClockOut;
    this.imageViewCommentIcon = imageViewCommentIcon;
    this.imageViewJobcode = imageViewJobcode;
    this.jobcodeSection = jobcodeSection;
    this.layoutClockIn = layoutClockIn;
    this.layoutClockOut = layoutClockOut;
    this.layoutComment = layoutComment;
    this.layoutJobcode = layoutJobcode;
    this.leftText = leftText;
    this.linearLayoutTimeEntryClockIn = linearLayoutTimeEntryClockIn;
    this.linearLayoutTimeEntryClockOut = linearLayoutTimeEntryClockOut;
    this.mapHistory = mapHistory;
    this.staticSpinner = staticSpinner;
    this.textViewClockInDate = textViewClockInDate;
    this.textViewClockInLabel = textViewClockInLabel;
    this.textViewClockInTime = textViewClockInTime;
    this.textViewClockOutDate = textViewClockOutDate;
    this.textViewClockOutLabel = textViewClockOutLabel;
    this.textViewClockOutTime = textViewClockOutTime;
    this.textViewCommentLabel = textViewCommentLabel;
    this.textViewJobcode = textViewJobcode;
    this.textViewJobcodeLabel = textViewJobcodeLabel;
    this.timeEntryButtonCancel = timeEntryButtonCancel;
    this.timeEntryButtonSave = timeEntryButtonSave;
    this.timeEntryLayout = timeEntryLayout;
    this.timeEntryValue = timeEntryValue;
    this.viewHistory = viewHistory;
    this.viewMap = viewMap;
  }

  /**
   * Fulfils ViewBinding, and the narrowed return type lets callers use ScrollView methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree: with no parent, the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityTimeEntryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. When it is false, parent may be null and is passed only to the inflater.
   */
  @NonNull
  public static ActivityTimeEntryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent. Passing parent anyway still gives that root layout params suited to it, and
    // adding the view by hand afterwards keeps the returned root the same in both cases.
    View root = inflater.inflate(R.layout.activity_time_entry_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, not only one that came from inflate. It throws
   * NullPointerException naming the first id it cannot find, or ClassCastException if the root is
   * not a ScrollView.
   */
  @NonNull
  public static ActivityTimeEntryNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step assigns id first and then searches. A null result breaks out of the block,
    // skipping the constructor and falling through to the exception below. For example, if
    // static_spinner were absent, the first 13 lookups succeed, id is left at R.id.static_spinner,
    // and the message names that id.
    missingId: {
      id = R.id.editText_comment;
      // ViewBindings.findChildViewById searches below the root and returns null, rather than
      // throwing, when nothing matches. Its generic result is cast to the declared local type, so
      // a view of another class carrying this id fails here with ClassCastException.
      EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.ic_action_clock_out;
      ImageView icActionClockOut = ViewBindings.findChildViewById(rootView, id);
      if (icActionClockOut == null) {
        break missingId;
      }

      id = R.id.imageView_comment_icon;
      ImageView imageViewCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCommentIcon == null) {
        break missingId;
      }

      id = R.id.imageView_jobcode;
      ImageView imageViewJobcode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewJobcode == null) {
        break missingId;
      }

      id = R.id.jobcode_section;
      LinearLayout jobcodeSection = ViewBindings.findChildViewById(rootView, id);
      if (jobcodeSection == null) {
        break missingId;
      }

      id = R.id.layout_clockIn;
      LinearLayout layoutClockIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutClockIn == null) {
        break missingId;
      }

      id = R.id.layout_clockOut;
      LinearLayout layoutClockOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutClockOut == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_jobcode;
      LinearLayout layoutJobcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobcode == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.linearLayout_timeEntry_clock_in;
      LinearLayout linearLayoutTimeEntryClockIn = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTimeEntryClockIn == null) {
        break missingId;
      }

      id = R.id.linearLayout_timeEntry_clock_out;
      LinearLayout linearLayoutTimeEntryClockOut = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTimeEntryClockOut == null) {
        break missingId;
      }

      id = R.id.map_history;
      LinearLayout mapHistory = ViewBindings.findChildViewById(rootView, id);
      if (mapHistory == null) {
        break missingId;
      }

      id = R.id.static_spinner;
      Spinner staticSpinner = ViewBindings.findChildViewById(rootView, id);
      if (staticSpinner == null) {
        break missingId;
      }

      id = R.id.textView_clock_in_date;
      TextView textViewClockInDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewClockInDate == null) {
        break missingId;
      }

      id = R.id.textView_clock_in_label;
      TextView textViewClockInLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewClockInLabel == null) {
        break missingId;
      }

      id = R.id.textView_clock_in_time;
      TextView textViewClockInTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewClockInTime == null) {
        break missingId;
      }

      id = R.id.textView_clock_out_date;
      TextView textViewClockOutDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewClockOutDate == null) {
        break missingId;
      }

      id = R.id.textView_clock_out_label;
      TextView textViewClockOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewClockOutLabel == null) {
        break missingId;
      }

      id = R.id.textView_clock_out_time;
      TextView textViewClockOutTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewClockOutTime == null) {
        break missingId;
      }

      id = R.id.textView_comment_label;
      TextView textViewCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentLabel == null) {
        break missingId;
      }

      id = R.id.textView_jobcode;
      TextView textViewJobcode = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobcode == null) {
        break missingId;
      }

      id = R.id.textView_jobcode_label;
      TextView textViewJobcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewJobcodeLabel == null) {
        break missingId;
      }

      id = R.id.timeEntry_button_cancel;
      Button timeEntryButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (timeEntryButtonCancel == null) {
        break missingId;
      }

      id = R.id.timeEntry_button_save;
      Button timeEntryButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (timeEntryButtonSave == null) {
        break missingId;
      }

      id = R.id.time_entry_layout;
      LinearLayout timeEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeEntryLayout == null) {
        break missingId;
      }

      id = R.id.time_entry_value;
      TextView timeEntryValue = ViewBindings.findChildViewById(rootView, id);
      if (timeEntryValue == null) {
        break missingId;
      }

      id = R.id.view_history;
      LinearLayout viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      id = R.id.view_map;
      LinearLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned a view. The root is cast to ScrollView only at
      // this point, so a root of the wrong type fails after every child lookup has already run.
      return new ActivityTimeEntryNewBinding((ScrollView) rootView, editTextComment,
          icActionClockOut, imageViewCommentIcon, imageViewJobcode, jobcodeSection, layoutClockIn,
          layoutClockOut, layoutComment, layoutJobcode, leftText, linearLayoutTimeEntryClockIn,
          linearLayoutTimeEntryClockOut, mapHistory, staticSpinner, textViewClockInDate,
          textViewClockInLabel, textViewClockInTime, textViewClockOutDate, textViewClockOutLabel,
          textViewClockOutTime, textViewCommentLabel, textViewJobcode, textViewJobcodeLabel,
          timeEntryButtonCancel, timeEntryButtonSave, timeEntryLayout, timeEntryValue, viewHistory,
          viewMap);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view the layout lacks instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for the one id at which the
    // lookups stopped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
