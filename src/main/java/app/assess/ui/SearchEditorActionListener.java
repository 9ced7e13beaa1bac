package app.assess.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ApplyFragment fragment;

    public SearchEditorActionListener(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isFinished = false;

        // 点击键盘搜索键时收起键盘并过滤列表
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Hides the keyboard before filtering.
            KeyboardUtils.hideSoftInput(fragment.getActivity());

            fragment.filterPackages();
            isFinished = true;
        }

        return isFinished;
    }
}
