/*
 * Holds one page of URL records and its paging counters, with plain getters and setters and no
 * logic. The outer object carries the page position and totals, and records holds the rows as
 * RecordsBean items. Both classes implement Serializable, so a whole page can be serialized only
 * when the list given to setRecords is itself serializable.
 */
package com.torlelix.thunderfire.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessUserUrl implements Serializable {

    /**
     * 当前页
     */
    private int current;
    /**
     * hitCount, optimizeCountSql and searchCount are stored flags only, and nothing in this class
     * reads them or acts on them.
     */
    private boolean hitCount;
    private boolean optimizeCountSql;
    /**
     * 页总数
     */
    private int pages;
    /**
     * 数据列表
     */
    private List<RecordsBean> records;
    private boolean searchCount;
    /**
     * 每页数量(页面显示的数据条数)
     */
    private int size;
    /**
     * 数据总条数
     */
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this page. It
     * is null until setRecords is called.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Stored as given, with no check against pages and size. For example, total 45 with size 10
     * implies 5 pages, but pages holds only what setPages last received.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public static class RecordsBean implements Serializable {
        /**
         * 创建时间
         */
        private String createTime;
        private String url;
        /**
         * 是否被勾选中
         */
        private boolean check;

        public String getCreateTime() {
            return createTime;
        }

        public String getUrl() {
            return url;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * check is the only row field that is not record data. It starts false and changes only
         * through this setter.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
