package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvonex.shanguoyun.R;

import b.c0.c_2;

/**
 * Binding for activity_playground. The root LinearLayout is exposed both through getRoot() and as
 * playgroundLayout.
 */
public final class PlaygroundBinding implements c_2 {
  @b.b.i0
  private final LinearLayout rootView;

  @b.b.i0
  public final LinearLayout playgroundLayout;

  @b.b.i0
  public final ImageView cancelButton;

  @b.b.i0
  public final RecyclerView puzzleList;

  private PlaygroundBinding(@b.b.i0 LinearLayout rootView,
      @b.b.i0 LinearLayout activityPlayground, @b.b.i0 ImageView btnCancel,
      @b.b.i0 RecyclerView puzzleList) {
    this.rootView = rootView;
    this.playgroundLayout = activityPlayground;
    this.cancelButton = btnCancel;
    this.puzzleList = puzzleList;
  }

  @Override
  @b.b.i0
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.b.i0
  public static PlaygroundBinding inflate(@b.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.b.i0
  public static PlaygroundBinding inflate(@b.b.i0 LayoutInflater inflater,
      @b.b.j0 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, and
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_playground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.i0
  public static PlaygroundBinding bind(@b.b.i0 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // The root needs no lookup. A root that is not a LinearLayout throws ClassCastException
      // here, before any id is checked.
      LinearLayout playgroundLayout = (LinearLayout) rootView;

      // btn_cancel is checked before puzzle_list, and this order decides which id the exception
      // names when both are missing.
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
