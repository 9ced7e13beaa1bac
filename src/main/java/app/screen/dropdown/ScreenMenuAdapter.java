/*
 * RecyclerView adapter for one drop-down filter list. Each row shows the left and right text of an
 * AcquisitionBean, and the row at selectedIndex is drawn in the highlight colour. Each
 * ItemViewHolder attaches an ItemClickListener that changes selectedIndex, the shared SortTypeBean
 * and, through filterCallback, the fragment's query.
 */
package app.screen.dropdown;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.screen.AcquisitionBean;

import app.base.BaseAdapter;
import app.screen.ScreenFilterListener;
import app.screen.SortTypeBean;

import java.util.List;

/**
 * 筛选适配
 */
public class ScreenMenuAdapter extends BaseAdapter {


    public final Context context;

    public final List<AcquisitionBean> data;

    /**
     * 对应筛选项的位置
     */
    public final int type;

    //初始化筛选对象
    public final SortTypeBean sortType;

    /**
     * May stay null; clicks then only move the highlight and update sortType.
     */
    public ScreenFilterListener filterCallback;

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    public int selectedIndex = 0;

    public ScreenMenuAdapter(Context context, List<AcquisitionBean> data, int type) {
        super(context);
        this.data = data;
        this.context = context;
        this.type = type;
        sortType = new SortTypeBean();
    }

    public void setCompleteSearchLisiener(ScreenFilterListener listener) {
        filterCallback = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The colour is reset to the normal value before the highlight check because recycled
        // holders may keep the highlight of another row.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).titleView.setText(((ItemViewHolder) holder).adapter.data.get(position).getLeftContent());
            ((ItemViewHolder) holder).rightView.setText(((ItemViewHolder) holder).adapter.data.get(position).getRightContent());
            ((ItemViewHolder) holder).titleView.setTextColor(((ItemViewHolder) holder).adapter.context.getResources().getColor(R.color.i_c_999));
            if (position == ((ItemViewHolder) holder).adapter.selectedIndex) {
                ((ItemViewHolder) holder).titleView.setTextColor(((ItemViewHolder) holder).adapter.context.getResources().getColor(R.color.i_pc_30));
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same screen_item_item layout, whatever the view type.
        return new ItemViewHolder(this.inflater.inflate(R.layout.screen_item_item, parent, false));
    }

    /**
     * Non-static so that each holder keeps its adapter, which the click listener reads and
     * updates.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final LinearLayout itemLayout;
        public final TextView rightView;

        //所属的适配器
        public final ScreenMenuAdapter adapter = ScreenMenuAdapter.this;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.menuItem_tv);
            itemLayout = view.findViewById(R.id.menuItem_ly);
            rightView = view.findViewById(R.id.menuRightItem_tv);
            // hotClickListener is already set here, because field initializers run before the rest
            // of the constructor body.
            itemLayout.setOnClickListener(hotClickListener);
        }

        //条目的点击事件
        private final View.OnClickListener hotClickListener = new ItemClickListener(this);

    }


}
