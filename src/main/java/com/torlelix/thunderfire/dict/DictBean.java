package com.torlelix.thunderfire.dict;

import java.io.Serializable;

/**
 * 字典项：显示文字和取值
 */
public class DictBean implements Serializable {

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Views that show items through toString, such as ArrayAdapter, display the text.
        return text;
    }
}
