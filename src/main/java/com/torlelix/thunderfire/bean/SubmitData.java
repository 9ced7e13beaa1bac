/*
 * Wraps a list of PackageBean as records; the setter keeps the caller's list itself, not a copy.
 */
package com.torlelix.thunderfire.bean;

import java.util.List;

public class SubmitData
{
    private List<PackageBean> records;

    public List<PackageBean> getRecords() {
        return this.records;
    }

    public void setRecords(List<PackageBean> records) {
        this.records = records;
    }
}
