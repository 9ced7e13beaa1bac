/*
 * Holds a left and a right text value behind plain getters and setters; both start as empty
 * strings, so a new instance returns empty text rather than null.
 */
package com.torlelix.thunderfire.bean.screen;

public class AcquisitionBean {
    public String leftContent = "";
    public String rightContent = "";

    public String getLeftContent() {
        return leftContent;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setLeftContent(String leftContent) {
        this.leftContent = leftContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }
}
