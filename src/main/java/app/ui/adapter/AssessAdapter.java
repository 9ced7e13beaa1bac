package app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.Assess;

import app.ImageLoader;
import g.f.a.a.a.b;
import g.f.a.a.a.d_2;

import java.util.List;

/**
 * Binds an assessment record: app identity, risk texts, state, and an icon loaded from the
 * download endpoint.
 */
public class AssessAdapter extends b {
	public AssessAdapter(List<Assess.RecordsBean> dataList) {
		super(R.layout.item_assess, dataList);
	}

	@Override
	public void o(d_2 baseViewHolder, Object item) {
		Assess.RecordsBean recordsBean = (Assess.RecordsBean) item;
		baseViewHolder.z(R.id.item_assess_tv_risk1, recordsBean.getRiskLevel_dictText());
		baseViewHolder.z(R.id.item_assess_tv_state, recordsBean.getEstimateState_dictText());
		baseViewHolder.z(R.id.item_package_tv_name, recordsBean.getAppName());
		baseViewHolder.z(R.id.item_package_tv_package, recordsBean.getAppPackageName());
		baseViewHolder.z(R.id.item_assess_tv_risk2, recordsBean.getRiskNotice());
		// Registers the detail view for the adapter's child-click callback.
		baseViewHolder.w(R.id.item_assess_tv_detail);
		TextView tv_state = (TextView) baseViewHolder.x(R.id.item_assess_tv_detail);
		TextView tv_state2 = (TextView) baseViewHolder.x(R.id.item_assess_tv_risk1);
		ImageView iv = (ImageView) baseViewHolder.x(R.id.item_package_iv);
		// Without an icon key a placeholder drawable is set, so a recycled row does not show
		// another app's icon.
		if (TextUtils.isEmpty(recordsBean.getAppIcon())) {
			iv.setImageDrawable(iv.getContext().getDrawable(R.drawable.bg_chrysanthemum));
		} else {
			// Backslashes in the key become forward slashes, e.g. "a\\b.png" is requested as
			// "a/b.png".
			ImageLoader.getInstance().c(iv.getContext(), "https://app-server.example:8099/api/app/downloadOssFile?key=" + recordsBean.getAppIcon().replaceAll("\\\\", "/"), iv);
		}
		String val = recordsBean.getRiskLevel();
		// Risk "0" is green, "1" orange, and any other value including null is red, applied to
		// both detail and risk text.
		if ("0".equals(val)) {
			tv_state.setTextColor(f.j.b.a.b(tv_state.getContext(), R.color.color_19AD8D));
			tv_state2.setTextColor(f.j.b.a.b(tv_state.getContext(), R.color.color_19AD8D));
		} else if ("1".equals(val)) {
			tv_state.setTextColor(f.j.b.a.b(tv_state.getContext(), R.color.color_FF9200));
			tv_state2.setTextColor(f.j.b.a.b(tv_state.getContext(), R.color.color_FF9200));
		} else {
			tv_state.setTextColor(f.j.b.a.b(tv_state.getContext(), R.color.color_FC655D));
			tv_state2.setTextColor(f.j.b.a.b(tv_state.getContext(), R.color.color_FC655D));
		}
	}
}
