/*
 * Shows a vertical list of AcquisitionBean items, with dividers, on a white background. The
 * constructor inflates view_screen_listview into this layout, finds its RecyclerView and binds a
 * ScreenMenuAdapter built from the given list and type. A ScreenFilterListener passed to
 * setCompleteSearchLisiener is handed on to that adapter.
 */
package app.filter.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.screen.ScreenFilterListener;
import app.screen.dropdown.ScreenMenuAdapter;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.screen.AcquisitionBean;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

public class AcquisitionListView extends LinearLayout {
    public RecyclerView recyclerView;
    public Context context;
    public List<AcquisitionBean> acquisitions;
    public ScreenMenuAdapter adapter;
    public int listType;
    public ScreenFilterListener searchListener;


    public AcquisitionListView(Context context, List<AcquisitionBean> list, int type) {
        super(context, null, 0);
        acquisitions = list;
        listType = type;
        this.context = context;
        setBackgroundColor(Color.WHITE);
        View view=inflate(context, R.layout.view_screen_listview,this);
        recyclerView=view.findViewById(R.id.rv_listview);
        // The adapter receives the list reference and the type exactly as they were passed to this
        // constructor.
        adapter = new ScreenMenuAdapter(this.context, this.acquisitions, listType);
        if( searchListener != null){
            adapter.setCompleteSearchLisiener(searchListener);
        }
        LinearLayoutManager layoutManager=new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The divider is VERTICAL to match the default vertical LinearLayoutManager, and its
        // drawable replaces the default divider.
        DividerItemDecoration decoration = new DividerItemDecoration(this.context, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(this.context.getDrawable(R.drawable.recyclerview_divider));    //设置divider
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Stores the listener and forwards it right away, since the adapter already exists once the
     * constructor has run; a null listener is stored but not forwarded.
     */
    public void setCompleteSearchLisiener(ScreenFilterListener listener){
        searchListener = listener;
        if(searchListener !=null && adapter!=null){
            adapter.setCompleteSearchLisiener(searchListener);
        }
    }
}
