package com.torlelix.thunderfire.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.Assess;

import lib.app.main.adapter.AssessAdapter;
import lib.app.main.base.BaseActivity;
import lib.app.main.ui.NearestListConsumer;
import lib.app.main.ui.NearestListErrorConsumer;
import lib.dispose.core.SubscribeProxy;
import lib.media.picker.core.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import net.http.request.Http;
import rx.core.internal.functions.EmptyFunctions;

public class BgtActivity extends BaseActivity {

    public AssessAdapter adapter;
    public List<Assess.RecordsBean> records = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageButton backButton;

    @Override
    public void initListener() {

    }

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }


    /**
     * Runs after initView, because recyclerView and backButton must already be found here.
     */
    @Override
    public void initData() {
        // The adapter wraps the same records list, so the consumer can fill records and refresh
        // the adapter without replacing it.
        adapter = new AssessAdapter(records);
        // 1 is passed as the orientation and false as reverseLayout.
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        recyclerView.setAdapter(adapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BgtActivity.this.finish();
            }
        });
        ((SubscribeProxy) Http.get("/app/findNearestList").asList(Assess.RecordsBean.class).as(CommonUtils.bindLifecycle(this)))
                .subscribe(
                        new NearestListConsumer(this),
                        NearestListErrorConsumer.INSTANCE,
                        EmptyFunctions.EMPTY_ACTION,
                        EmptyFunctions.EMPTY_CONSUMER);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler);
        backButton = findViewById(R.id.back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bgt;
    }
}
