/*
 * Serializable filter selection holding a display title, tab position, time flag and start and end
 * times.
 */
package app.screen;

import java.io.Serializable;

/**
 * 筛选对象Model
 */
public class ScreenBean implements Serializable {
    //展示的文本
    public String titleContent = "";

    //位置
    public int position = 0;

    //标志
    public int timeFlag = -1;

    //开始时间
    public String startTime = "";

    //结束时间
    public String endTime = "";

    @Override
    public String toString() {
        // Prints the field values; the strings default to empty and timeFlag to -1 until set.
        return "ScreenBean{" +
                "titleContent='" + titleContent + '\'' +
                ", mPosition=" + position +
                ", timeFlg=" + timeFlag +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
