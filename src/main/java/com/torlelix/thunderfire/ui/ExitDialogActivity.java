/*
 * Shows the exit dialog layout and hands taps on its exit text to the shared LogoutClickListener
 * instance; it also declares DEFAULT_CODE as zero and leaves initView empty.
 */
package com.torlelix.thunderfire.ui;

import android.widget.TextView;

import com.torlelix.thunderfire.R;

import app.base.BaseActivity;
import app.ui.callbacks.LogoutClickListener;

public class ExitDialogActivity extends BaseActivity {


    public TextView exitText;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        exitText = findViewById(R.id.tv_exit);
        exitText.setOnClickListener(LogoutClickListener.INSTANCE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit;
    }
}
