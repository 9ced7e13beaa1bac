/*
 * Shows short messages through one static Toast that is built once from appContext. appContext
 * must be set before the first showToast. Later calls reuse the same toast and swap its text, so
 * rapid messages replace each other rather than queue. The color constants are parsed once when
 * the class loads.
 */
package app.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import java.util.Objects;

@SuppressLint("InflateParams")
public class ToastUtils {

    public static final int WHITE_COLOR = Color.parseColor("#FFFFFF");
    public static final int ERROR_COLOR = Color.parseColor("#f04c62");
    public static final int INFO_COLOR = Color.parseColor("#3F51B5");
    public static final int SUCCESS_COLOR = Color.parseColor("#01D9AE");
    public static final int WARNING_COLOR = Color.parseColor("#FFA900");
    public static Toast toast;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static void showToast(String message) {
        if (toast == null) {
            Context applicationContext = ToastUtils.appContext;
            // Fails with a NullPointerException carrying this message if appContext was never set.
            Objects.requireNonNull(applicationContext, "请先调用init()方法");
            toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT);
        } else {
            // Reusing the toast replaces the visible text instead of stacking a new toast.
            toast.setText(message);
        }
        toast.show();
    }
}
