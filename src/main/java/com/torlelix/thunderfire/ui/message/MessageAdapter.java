package com.torlelix.thunderfire.ui.message;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.FzzxBean;
import com.torlelix.thunderfire.bean.SzxxjbBean;
import com.torlelix.thunderfire.bean.YjfkBean;

import java.util.List;

/**
 * One row per consultation, report or feedback: what was sent, when, and the reply (if any).
 */
public class MessageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public MessageAdapter(List<Object> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        String title, time, reply;
        // The branch is chosen by the item's class. Anything that is neither of the first two is
        // cast to YjfkBean.RecordsBean and throws ClassCastException if it is something else.
        if (item instanceof FzzxBean.RecordsBean) {
            FzzxBean.RecordsBean record = (FzzxBean.RecordsBean) item;
            title = record.getZxxx();
            time = record.getCjsj();
            reply = record.getFknr();
        } else if (item instanceof SzxxjbBean.RecordsBean) {
            SzxxjbBean.RecordsBean record = (SzxxjbBean.RecordsBean) item;
            // A report's title is its type name and its content, joined by a full-width colon.
            title = record.getJblxName() + "：" + record.getJbnr();
            time = record.getCjsj();
            reply = record.getFknr();
        } else {
            YjfkBean.RecordsBean record = (YjfkBean.RecordsBean) item;
            title = record.getContent();
            time = record.getCreateTime();
            reply = record.getFknr();
        }
        holder.setText(R.id.message_title, title);
        holder.setText(R.id.message_time, "时间：" + time);
        // A null or empty reply shows the pending text.
        holder.setText(R.id.message_reply, TextUtils.isEmpty(reply) ? "待回复" : "回复：" + reply);
    }
}
