/*
 * Binds complaint entries to item_complain rows, showing the title, the issue text, an underlined
 * URL and a numbered index. The URL view is registered in the constructor so its taps arrive
 * through the base adapter's child-click callback.
 */
package app.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.ComplainContent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ComplainAdapter extends BaseQuickAdapter<ComplainContent, BaseViewHolder> {
	public ComplainAdapter(List<ComplainContent> dataList) {
		super(R.layout.item_complain, dataList);
		addChildClickViewIds(R.id.item_complain_tv_url);
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, ComplainContent item) {
		ComplainContent complainContent = (ComplainContent) item;
		TextView tvTitle = baseViewHolder.getView(R.id.item_complain_tv_title);
		TextView tvContent = baseViewHolder.getView(R.id.item_complain_tv_content);
		TextView tvUrl = baseViewHolder.getView(R.id.item_complain_tv_url);
		TextView tvIndex = baseViewHolder.getView(R.id.item_complain_tv_index);
		tvTitle.setText(complainContent.getTitle());
		tvContent.setText(complainContent.getIssue());
		tvUrl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		tvUrl.setText(complainContent.getUrl());
		// The index is the 1-based layout position passed into the complain_tv_index format
		// string, so the first row is numbered 1.
		String format = String.format(getContext().getString(R.string.complain_tv_index),
				baseViewHolder.getLayoutPosition() + 1);
		tvIndex.setText(format);
	}
}
