package app.base.ui.util;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Colours a text view from a colour resource, resolved through the owner view's context.
 */
public final class UiUtil {

    /**
     * owner only supplies the context used to resolve colorRes. colorRes must be a colour resource
     * id, not a colour value.
     */
    public static void setText(View owner, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(owner.getContext(), colorRes));
    }

    public static void setBackground(View owner, int colorRes, TextView textView) {
        textView.setBackgroundColor(ContextCompat.getColor(owner.getContext(), colorRes));
    }
}
