/*
 * Inflates binder_home_space for each HomeSpaceBean item; the bean supplies nothing to display, so
 * binding leaves the view as the layout defines it.
 */
package app.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.HomeSpaceBean;

public class SpaceAdapter extends ItemViewBinder<HomeSpaceBean, SpaceAdapter.SpaceHolder> {

    public Activity activity;

    public SpaceAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public long getItemId(HomeSpaceBean item) {
        try {
            return (long) item.hashCode();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return super.getItemId(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SpaceHolder holder, @NonNull HomeSpaceBean item) {

    }

    @NonNull
    @Override
    public SpaceHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates through the stored Activity with attachToRoot false, so the parent's layout
        // params apply.
        return new SpaceHolder(LayoutInflater.from(activity).inflate(R.layout.binder_home_space, parent, false));
    }

    public class SpaceHolder extends RecyclerView.ViewHolder {

        public SpaceHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
