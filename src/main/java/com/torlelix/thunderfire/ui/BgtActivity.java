/*
 * Screen that shows a vertical list of Assess.RecordsBean items fetched from /app/findNearestList.
 * initData wires the list and the back button and starts the request. The result list goes to
 * NearestListConsumer and failures go to NearestListErrorConsumer. initView looks up the same two
 * views again.
 */
package com.torlelix.thunderfire.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.Assess;

import app.ui.adapter.AssessAdapter;
import app.base.BaseActivity;
import lib.app.main.ui.NearestListConsumer;
import lib.app.main.ui.NearestListErrorConsumer;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;
import io.reactivex.internal.functions.Functions;

public class BgtActivity extends BaseActivity {

    public AssessAdapter adapter;
    /**
     * Starts empty and is the list the adapter is built with.
     */
    public List<Assess.RecordsBean> records = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageButton backButton;

    public void initListener() {

    }

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }


    /**
     * Runs before initView, so recyclerView and backButton are looked up here.
     */
    @Override
    public void initData() {
        recyclerView = findViewById(R.id.recycler);
        backButton = findViewById(R.id.back);
        adapter = new AssessAdapter(records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BgtActivity.this.finish();
            }
        });
        // asList parses the response body as a list of RecordsBean; RxLife.asOnMain binds the
        // request to this activity's lifecycle and delivers on the main thread.
        RxHttp.get("/app/findNearestList").asList(Assess.RecordsBean.class).as(RxLife.asOnMain(this))
                .subscribe(
                        new NearestListConsumer(this),
                        NearestListErrorConsumer.INSTANCE,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
    }

    @Override
    public void initView() {
        // Repeats the lookups made in initData, so both fields end up holding the same views
        // whichever method runs.
        recyclerView = findViewById(R.id.recycler);
        backButton = findViewById(R.id.back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bgt;
    }
}
