/*
 * Binds package entries to item_package rows: the icon drawable, app name, package name and submit
 * time are shown directly. A check image reflects the selection flag, and the button's background,
 * label and text color switch between a submitted and an unsubmitted look. Every branch sets its
 * view explicitly, so recycled rows never keep a previous entry's state.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.PackageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PackageAdapter extends BaseQuickAdapter<PackageBean, BaseViewHolder> {
	public PackageAdapter(List<PackageBean> dataList) {
		super(R.layout.item_package, dataList);
	}

	@Override
	public void convert(BaseViewHolder baseViewHolder, PackageBean item) {
		PackageBean packageBean = (PackageBean) item;
		ImageView iv = baseViewHolder.getView(R.id.item_package_iv);
		ImageView iv_check = baseViewHolder.getView(R.id.item_package_iv_check);
		TextView tv_time = baseViewHolder.getView(R.id.item_package_tv_time);
		iv.setImageDrawable(packageBean.getDrawable());
		baseViewHolder.setText(R.id.item_package_tv_name, packageBean.getAppName());
		baseViewHolder.setText(R.id.item_package_tv_package, packageBean.getAppPackageName());
		// An empty or null submit time clears the field explicitly instead of handing null to
		// setText.
		if (TextUtils.isEmpty(packageBean.getSubmitTime())) {
			tv_time.setText("");
		} else {
			tv_time.setText(packageBean.getSubmitTime());
		}
		Button btn = baseViewHolder.getView(R.id.item_package_btn);
		if(packageBean.isCheck()){
			iv_check.setImageDrawable(iv_check.getContext().getDrawable(R.drawable.bg_check_y));
		}else {
			iv_check.setImageDrawable(iv_check.getContext().getDrawable(R.drawable.bg_check_n));
		}
		// Submitted entries get shape_btn_shape_1 with color_B9C7D3; all others get
		// shape_btn_shape with color_2490DC, each with its own fixed label.
		if (packageBean.getSubmitState()) {
			btn.setBackground(btn.getContext().getDrawable(R.drawable.shape_btn_shape_1));
			btn.setText("已提交");
			btn.setTextColor(ContextCompat.getColor(btn.getContext(), R.color.color_B9C7D3));
		} else {
			btn.setBackground(btn.getContext().getDrawable(R.drawable.shape_btn_shape));
			btn.setText("未提交");
			btn.setTextColor(ContextCompat.getColor(btn.getContext(), R.color.color_2490DC));
		}
	}
}
