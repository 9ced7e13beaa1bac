/*
 * Binds warning records to item_wran rows, showing the risk level text and app name, plus the
 * warning time and content, each prefixed with a fixed label.
 */
package app.ui.adapter;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.WarnInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WarnAdapter extends BaseQuickAdapter<WarnInfo.RecordsBean, BaseViewHolder> {
	public WarnAdapter(List<WarnInfo.RecordsBean> dataList) {
		super(R.layout.item_wran, dataList);
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, WarnInfo.RecordsBean item) {
		WarnInfo.RecordsBean recordsBean = (WarnInfo.RecordsBean) item;
		baseViewHolder.setText(R.id.item_assess_tv_risk1, recordsBean.getRiskLevel_dictText());
		baseViewHolder.setText(R.id.item_package_tv_name, recordsBean.getAppName());
		// String concatenation turns a null time or content into the text "null" after its label.
		baseViewHolder.setText(R.id.item_package_tv_time, "时间：" + recordsBean.getWarnTime());
		baseViewHolder.setText(R.id.item_assess_tv_content, "内容：" + recordsBean.getContent());
	}
}
