/*
 * Binds the item_goods layout to typed fields, including a nested binding for the included price
 * view. The inflate overloads create the view and pass it to bind. bind resolves each required
 * child in a fixed order and throws on the first one it cannot find. The root itself is stored
 * twice, as root and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView pic;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView unLogin;

  @NonNull
  public final IncludePrice2022Binding price;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout innerContainer;

  private GoodsItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imvPic,
      @NonNull TextView tvName, @NonNull TextView tvUnLogin, @NonNull IncludePrice2022Binding vgPrice,
      @NonNull LinearLayout vgRoot, @NonNull LinearLayout vgRootInner) {
    this.root = rootView;
    this.pic = imvPic;
    this.name = tvName;
    this.unLogin = tvUnLogin;
    this.price = vgPrice;
    this.container = vgRoot;
    this.innerContainer = vgRootInner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so this method gets the item view back
    // rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imv_pic;
      RoundedImageView imvPic = (RoundedImageView) rootView.findViewById(id);
      if (imvPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_un_login;
      TextView tvUnLogin = (TextView) rootView.findViewById(id);
      if (tvUnLogin == null) {
        break missingId;
      }

      id = R.id.vg_price;
      // The price view is looked up as a plain View and handed to IncludePrice2022Binding.bind,
      // which resolves its own children. Anything that call throws passes up unchanged rather than
      // being named by the missing-ID message here.
      View vgPrice = rootView.findViewById(id);
      if (vgPrice == null) {
        break missingId;
      }
      IncludePrice2022Binding binding_vgPrice = IncludePrice2022Binding.bind(vgPrice);

      // container needs no lookup because it is rootView itself, cast to LinearLayout. A root of
      // another type fails here with ClassCastException rather than with the missing-view message.
      LinearLayout vgRoot = (LinearLayout) rootView;

      id = R.id.vg_root_inner;
      LinearLayout vgRootInner = (LinearLayout) rootView.findViewById(id);
      if (vgRootInner == null) {
        break missingId;
      }

      return new GoodsItemBinding((LinearLayout) rootView, imvPic, tvName, tvUnLogin,
          binding_vgPrice, vgRoot, vgRootInner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
