/*
 * RecyclerView adapter base that builds one LayoutInflater from the given context for subclasses
 * to inflate item views with.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 基类的Adapter
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter
        <VH> {

    public final LayoutInflater inflater;

    public BaseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


}
