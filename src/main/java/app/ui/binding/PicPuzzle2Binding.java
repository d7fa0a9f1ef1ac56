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
 * Holds typed references to the views of activity_pic_puzzle2, looked up once when bound.
 */
public final class PicPuzzle2Binding implements c_2 {
  @b.b.i0
  private final LinearLayout rootView;

  @b.b.i0
  public final LinearLayout activityMain;

  @b.b.i0
  public final ImageView btnCancel;

  @b.b.i0
  public final ImageView btnMore;

  @b.b.i0
  public final RecyclerView photoList;

  @b.b.i0
  public final RecyclerView puzzleList;

  private PicPuzzle2Binding(@b.b.i0 LinearLayout rootView, @b.b.i0 LinearLayout activityMain,
      @b.b.i0 ImageView btnCancel, @b.b.i0 ImageView btnMore, @b.b.i0 RecyclerView photoList,
      @b.b.i0 RecyclerView puzzleList) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnCancel = btnCancel;
    this.btnMore = btnMore;
    this.photoList = photoList;
    this.puzzleList = puzzleList;
  }

  @Override
  @b.b.i0
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.b.i0
  public static PicPuzzle2Binding inflate(@b.b.i0 LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent to produce layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @b.b.i0
  public static PicPuzzle2Binding inflate(@b.b.i0 LayoutInflater inflater,
      @b.b.j0 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens below,
    // so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pic_puzzle2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.i0
  public static PicPuzzle2Binding bind(@b.b.i0 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // The root itself is activityMain, so it needs no lookup. A root of another type fails here
      // with ClassCastException.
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

      return new PicPuzzle2Binding((LinearLayout) rootView, activityMain, btnCancel, btnMore,
          photoList, puzzleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
