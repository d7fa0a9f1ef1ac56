package app.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b.b.i0;

import c.d.a.c_2;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.HomeSpaceBean;

public class SpaceAdapter extends c_2<HomeSpaceBean, SpaceAdapter.SpaceHolder> {

    public Activity activity;

    public SpaceAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public long c(HomeSpaceBean item) {
        try {
            // Equal beans share an id, and the superclass provides the id if hashCode throws.
            return (long) item.hashCode();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return super.c(item);
        }
    }

    /**
     * Nothing to bind because the inflated layout is a fixed spacer.
     */
    @Override
    public void f(@i0 SpaceHolder holder, @i0 HomeSpaceBean item) {

    }

    @i0
    @Override
    public SpaceHolder o(@i0 LayoutInflater inflater, @i0 ViewGroup parent) {
        return new SpaceHolder(LayoutInflater.from(activity).inflate(R.layout.binder_home_space, parent, false));
    }

    public class SpaceHolder extends RecyclerView.ViewHolder {

        public SpaceHolder(@i0 View itemView) {
            super(itemView);
        }
    }
}
