package app.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 禁止输入Emoji表情
 */
public final class EmojiExcludeFilter implements InputFilter {

    public static final InputFilter instance = new EmojiExcludeFilter();

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            // Both halves of a surrogate pair are dropped, so every character outside the Basic
            // Multilingual Plane is removed, not only emoji.
            if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                kept.append(source.charAt(i));
            }
        }
        // null accepts the input unchanged.
        return kept.length() == end - start ? null : kept;
    }
}
