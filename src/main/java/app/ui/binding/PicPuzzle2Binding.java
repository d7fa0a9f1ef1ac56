/*
 * Wraps the activity_pic_puzzle2 layout: a LinearLayout root that doubles as activityMain, two
 * ImageView buttons, and two RecyclerViews for photos and puzzles. inflate creates the tree and
 * passes its root to bind. bind searches for each id in turn and builds the holder only when all
 * four are found, otherwise throwing with the name of the first one missing.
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

public final class PicPuzzle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final RecyclerView puzzleList;

  private PicPuzzle2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
      @NonNull ImageView btnCancel, @NonNull ImageView btnMore, @NonNull RecyclerView photoList,
      @NonNull RecyclerView puzzleList) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnCancel = btnCancel;
    this.btnMore = btnMore;
    this.photoList = photoList;
    this.puzzleList = puzzleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicPuzzle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicPuzzle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView attaches the root afterwards, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pic_puzzle2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicPuzzle2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // activityMain is the root itself, cast before any lookup, so a root that is not a
      // LinearLayout throws ClassCastException before any id is checked. id is still unassigned at
      // this point, which Java allows because it is read only after a break that follows an
      // assignment.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.puzzle_list;
      RecyclerView puzzleList = rootView.findViewById(id);
      if (puzzleList == null) {
        break missingId;
      }

      // rootView and activityMain refer to the same view.
      return new PicPuzzle2Binding((LinearLayout) rootView, activityMain, btnCancel, btnMore,
          photoList, puzzleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
