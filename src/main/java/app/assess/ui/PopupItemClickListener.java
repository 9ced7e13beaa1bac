/*
 * Handles taps on child views of assessment rows; only recommend_txt does anything. It gives the
 * shared popup a fresh PopupInfo, shows it, then sets its click action to an
 * ItemReportClickListener for the tapped position.
 */
package app.assess.ui;

import android.view.View;

import com.torlelix.thunderfire.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.core.PopupInfo;

public final class PopupItemClickListener implements OnItemChildClickListener {
    public final AssessListFragment owner;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        AssessListFragment assessListFragment = this.owner;
        if (view.getId() == R.id.recommend_txt) {
            assessListFragment.getContext();
            PopupInfo popupInfo = new PopupInfo();
            BasePopupView popupView = assessListFragment.popup;
            if (!(popupView instanceof CenterPopupView) && !(popupView instanceof BottomPopupView)
                    && !(popupView instanceof AttachPopupView) && !(popupView instanceof ImageViewerPopupView)) {
                boolean isPositionPopup = popupView instanceof PositionPopupView;
            }
            popupView.popupInfo = popupInfo;
            popupView.show();
            // The listener is replaced on every show, so confirming always reports the row that
            // opened the popup last.
            assessListFragment.popup.setOnClickListener(new ItemReportClickListener(assessListFragment, i));
        }
    }

    public PopupItemClickListener(AssessListFragment assessListFragment) {
        this.owner = assessListFragment;
    }
}
