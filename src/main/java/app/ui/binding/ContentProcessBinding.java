/*
 * Holds typed references to the content_process layout: six image buttons, a degree seek bar and a
 * square puzzle view, under a LinearLayout root. Inflating creates the tree and hands it to bind.
 * bind resolves the buttons first, then the seek bar and the puzzle view, and stops at the first
 * missing id. The root is exposed twice, through getRoot and through processContent, and both
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.puzzle.DegreeSeekBar;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

/**
 * A view binding for the {@code content_process} layout.
 */
public final class ContentProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView borderButton;

  @NonNull
  public final ImageView cornerButton;

  @NonNull
  public final ImageView flipHorizontalButton;

  @NonNull
  public final ImageView flipVerticalButton;

  @NonNull
  public final ImageView replaceButton;

  @NonNull
  public final ImageView rotateButton;

  /**
   * The same object that getRoot returns. It is taken from the argument to bind, not found by id.
   */
  @NonNull
  public final LinearLayout processContent;

  /**
   * Filled from the view with id degree_seek_bar.
   */
  @NonNull
  public final DegreeSeekBar degreeSeekBar;

  /**
   * Filled from the view with id puzzle_view.
   */
  @NonNull
  public final SquarePuzzleView puzzleView;

  private ContentProcessBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBorder,
      @NonNull ImageView btnCorner, @NonNull ImageView btnFlipHorizontal,
      @NonNull ImageView btnFlipVertical, @NonNull ImageView btnReplace,
      @NonNull ImageView btnRotate, @NonNull LinearLayout contentProcess,
      @NonNull DegreeSeekBar degreeSeekBar, @NonNull SquarePuzzleView puzzleView) {
    this.rootView = rootView;
    this.borderButton = btnBorder;
    this.cornerButton = btnCorner;
    this.flipHorizontalButton = btnFlipHorizontal;
    this.flipVerticalButton = btnFlipVertical;
    this.replaceButton = btnReplace;
    this.rotateButton = btnRotate;
    this.processContent = contentProcess;
    this.degreeSeekBar = degreeSeekBar;
    this.puzzleView = puzzleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a parent here only shapes the layout parameters.
    // addView below attaches on request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.content_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProcessBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // The six button lookups run in constructor order, and the first one that returns null ends
      // the method. For example, a missing btn_replace is reported even if btn_rotate is also
      // absent.
      id = R.id.btn_border;
      ImageView btnBorder = rootView.findViewById(R.id.btn_border);
      if (btnBorder == null) {
        break missingId;
      }

      id = R.id.btn_corner;
      ImageView btnCorner = rootView.findViewById(R.id.btn_corner);
      if (btnCorner == null) {
        break missingId;
      }

      id = R.id.btn_flip_horizontal;
      ImageView btnFlipHorizontal = rootView.findViewById(R.id.btn_flip_horizontal);
      if (btnFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.btn_flip_vertical;
      ImageView btnFlipVertical = rootView.findViewById(R.id.btn_flip_vertical);
      if (btnFlipVertical == null) {
        break missingId;
      }

      id = R.id.btn_replace;
      ImageView btnReplace = rootView.findViewById(R.id.btn_replace);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageView btnRotate = rootView.findViewById(R.id.btn_rotate);
      if (btnRotate == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this slot. The id is not touched here,
      // and it is reassigned before the next lookup, so a later failure still reports its own id.
      LinearLayout contentProcess = (LinearLayout) rootView;

      id = R.id.degree_seek_bar;
      DegreeSeekBar degreeSeekBar = rootView.findViewById(R.id.degree_seek_bar);
      if (degreeSeekBar == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      SquarePuzzleView puzzleView = rootView.findViewById(R.id.puzzle_view);
      if (puzzleView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once for the root and once through contentProcess
      // above. A root of another type throws ClassCastException at the earlier cast, before any
      // button lookup.
      return new ContentProcessBinding((LinearLayout) rootView, btnBorder, btnCorner,
          btnFlipHorizontal, btnFlipVertical, btnReplace, btnRotate, contentProcess, degreeSeekBar,
          puzzleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
