/*
 * Mutable request fields with preset defaults: current 1, riskLevel 3, sortType 1, timeFlag -1,
 * strings empty.
 */
package com.torlelix.thunderfire.bean;

public class AssessParams {
    public int current = 1;

    public String endTime = "";

    public int riskLevel = 3;

    public String searchKey = "";

    public int sortType = 1;

    public String startTime = "";

    public int timeFlag = -1;
}
