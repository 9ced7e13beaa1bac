/*
 * Serializable record of one menu choice: ItemClickListener writes the chosen row into sortType,
 * the tab index into position and the row text into titleContent.
 */
package app.screen;

import java.io.Serializable;

/**
 * 排序的dataBean
 */
public class SortTypeBean implements Serializable {

    //排序类型
    public int sortType = 1;

    /**
     * 展示的文本内容
     */
    public String titleContent = "";

    /**
     * 对应第几个TAB
     */
    public int position = 0;

    @Override
    public String toString() {
        return "SortTypeBean{" +
                "sortType=" + sortType +
                ", titleContent='" + titleContent + '\'' +
                ", mPosition=" + position +
                '}';
    }
}
