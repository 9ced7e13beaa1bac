// Stand-in for XPopup (com.lxj.xpopup.core, not served by any registry): a popup laid over its activity's
// window, a dimmed full-screen layer holding the layout of getImplLayoutId(); back and a touch outside the
// layout dismiss it unless its popupInfo says otherwise.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Where the layout sits on the screen.
     */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /**
     * Called once, after the layout is inflated, before the popup first shows.
     */
    protected void onCreate() {
    }

    /**
     * Called each time the popup has been shown.
     */
    protected void onShow() {
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            FrameLayout content = new FrameLayout(getContext());
            // touches on the layout stay there; only those outside it reach this layer
            content.setClickable(true);
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
            }
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, getPopupGravity()));
            onCreate();
        }
        ViewGroup window = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
        window.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        onShow();
        return this;
    }

    /**
     * Removed at once in this stub; XPopup plays its dismiss animation before taking the popup off
     * the screen.
     */
    public void dismiss() {
        if (isShow()) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShow()) {
            if (event.getAction() == KeyEvent.ACTION_UP && !Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an Activity context");
    }
}
