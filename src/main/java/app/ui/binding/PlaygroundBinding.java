/*
 * Wraps the activity_playground layout: a LinearLayout root that is also exposed as
 * playgroundLayout, a cancel ImageView and a puzzle RecyclerView. inflate builds the tree. bind
 * resolves btn_cancel and then puzzle_list by id, returning the holder when both exist and
 * otherwise throwing with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvonex.shanguoyun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PlaygroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout playgroundLayout;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final RecyclerView puzzleList;

  private PlaygroundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPlayground, @NonNull ImageView btnCancel,
      @NonNull RecyclerView puzzleList) {
    this.rootView = rootView;
    this.playgroundLayout = activityPlayground;
    this.cancelButton = btnCancel;
    this.puzzleList = puzzleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaygroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaygroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params derived from parent
    // while keeping it as the return value. addView then attaches it, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_playground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaygroundBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout playgroundLayout = (LinearLayout) rootView;

      id = R.id.btn_cancel;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.puzzle_list;
      RecyclerView puzzleList = rootView.findViewById(id);
      if (puzzleList == null) {
        break missingId;
      }

      return new PlaygroundBinding((LinearLayout) rootView, playgroundLayout, cancelButton,
          puzzleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
