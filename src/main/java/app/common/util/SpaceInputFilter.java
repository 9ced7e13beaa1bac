package app.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 禁止输入空格
 */
public final class SpaceInputFilter implements InputFilter {

    public static final InputFilter instance = new SpaceInputFilter();

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the ASCII space is removed; tabs pass. null keeps the source as typed.
        return source.toString().contains(" ") ? source.toString().replace(" ", "") : null;
    }
}
