package app.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.ComplainContent;

import g.f.a.a.a.b;
import g.f.a.a.a.d_2;

import java.util.List;

/**
 * Binds a complaint entry with title, issue, an underlined URL and a 1-based index label.
 */
public class ComplainAdapter extends b {
	public ComplainAdapter(List<ComplainContent> dataList) {
		super(R.layout.item_complain, dataList);
	}

	@Override
	public void o(d_2 baseViewHolder, Object item) {
		ComplainContent complainContent = (ComplainContent) item;
		TextView tvTitle = (TextView) baseViewHolder.x(R.id.item_complain_tv_title);
		TextView tvContent = (TextView) baseViewHolder.x(R.id.item_complain_tv_content);
		TextView tvUrl = (TextView) baseViewHolder.x(R.id.item_complain_tv_url);
		TextView tvIndex = (TextView) baseViewHolder.x(R.id.item_complain_tv_index);
		tvTitle.setText(complainContent.getTitle());
		tvContent.setText(complainContent.getIssue());
		// setFlags replaces all paint flags with underline only, rather than adding it.
		tvUrl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		tvUrl.setText(complainContent.getUrl());
		// Holder position is 0-based, so the first row shows index 1.
		String format = String.format(m.getString(R.string.complain_tv_index),
				baseViewHolder.f() + 1);
		tvIndex.setText(format);
		baseViewHolder.w(R.id.item_complain_tv_url);
	}
}
