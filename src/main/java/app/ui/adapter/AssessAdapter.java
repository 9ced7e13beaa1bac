/*
 * Binds each assessment record to an item_assess row: five text fields come straight from the
 * record, the icon is loaded from the server's file download endpoint or replaced by a bundled
 * drawable, and the risk level picks one color that is applied to both the risk label and the
 * detail text. The constructor registers the report text, so taps on it reach the base adapter's
 * child-click callback rather than the row click.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.Assess;

import app.ImageLoader;
import app.api.Url;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AssessAdapter extends BaseQuickAdapter<Assess.RecordsBean, BaseViewHolder> {
	public AssessAdapter(List<Assess.RecordsBean> dataList) {
		super(R.layout.item_assess, dataList);
		// Registers the report text for the adapter's child-click callback.
		addChildClickViewIds(R.id.recommend_txt);
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, Assess.RecordsBean item) {
		Assess.RecordsBean recordsBean = (Assess.RecordsBean) item;
		baseViewHolder.setText(R.id.item_assess_tv_risk1, recordsBean.getRiskLevel_dictText());
		baseViewHolder.setText(R.id.item_assess_tv_state, recordsBean.getEstimateState_dictText());
		baseViewHolder.setText(R.id.item_package_tv_name, recordsBean.getAppName());
		baseViewHolder.setText(R.id.item_package_tv_package, recordsBean.getAppPackageName());
		baseViewHolder.setText(R.id.item_assess_tv_risk2, recordsBean.getRiskNotice());
		TextView detailText = baseViewHolder.getView(R.id.item_assess_tv_detail);
		TextView riskText = baseViewHolder.getView(R.id.item_assess_tv_risk1);
		ImageView iv = baseViewHolder.getView(R.id.item_package_iv);
		// An empty or null icon key falls back to bg_chrysanthemum; otherwise each backslash in
		// the key becomes a forward slash before it is appended as the key query parameter, e.g.
		// "a\b.png" is requested as "key=a/b.png".
		if (TextUtils.isEmpty(recordsBean.getAppIcon())) {
			iv.setImageDrawable(iv.getContext().getDrawable(R.drawable.bg_chrysanthemum));
		} else {
			ImageLoader.getInstance().loadImage(iv.getContext(), Url.baseUrl + "app/downloadOssFile?key=" + recordsBean.getAppIcon().replaceAll("\\\\", "/"), iv);
		}
		// Risk levels "0" and "1" each get their own color, and any other value, including null,
		// takes color_FC655D. Each branch recolors both views, so a recycled row never keeps the
		// previous record's color.
		String val = recordsBean.getRiskLevel();
		if ("0".equals(val)) {
			detailText.setTextColor(ContextCompat.getColor(detailText.getContext(), R.color.color_19AD8D));
			riskText.setTextColor(ContextCompat.getColor(detailText.getContext(), R.color.color_19AD8D));
		} else if ("1".equals(val)) {
			detailText.setTextColor(ContextCompat.getColor(detailText.getContext(), R.color.color_FF9200));
			riskText.setTextColor(ContextCompat.getColor(detailText.getContext(), R.color.color_FF9200));
		} else {
			detailText.setTextColor(ContextCompat.getColor(detailText.getContext(), R.color.color_FC655D));
			riskText.setTextColor(ContextCompat.getColor(detailText.getContext(), R.color.color_FC655D));
		}
	}
}
