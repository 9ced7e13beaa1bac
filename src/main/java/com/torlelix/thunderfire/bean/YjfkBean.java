/*
 * Holds one page of feedback records and its paging counters, where each record can carry image
 * attachments both as plain strings and as Fjtp objects. The classes form a tree: the page owns a
 * records list, and each RecordsBean owns fjtpList and fjtps. All three classes implement
 * Serializable and contain only getters and setters.
 */
package com.torlelix.thunderfire.bean;

import java.io.Serializable;
import java.util.List;

public class YjfkBean implements Serializable {
    private int current;
    private boolean hitCount;
    private boolean optimizeCountSql;
    /**
     * Wildcard list: through this reference, callers get elements back only as Object and can add
     * nothing but null.
     */
    private List<?> orders;
    private int pages;
    private List<RecordsBean> records;
    private boolean searchCount;
    private int size;
    /**
     * Kept as set with no cross-check. For example, total 0 with pages 1 and size 10 stays exactly
     * as given.
     */
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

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

    public void setOrders(List<?> orders) {
        this.orders = orders;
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

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One row of the page; Serializable like the outer bean, as are its images.
     */
    public static class RecordsBean implements Serializable {
        private String content;
        private String createBy;
        private String createTime;
        /**
         * delFag is a String, not a boolean, so its values are whatever the caller sets, and
         * nothing here interprets them.
         */
        private String delFag;
        /**
         * fjtpList and fjtps are two separate lists. No code builds one from the other, so they
         * can differ in length or content.
         */
        private List<String> fjtpList;
        private List<Fjtp> fjtps;
        private String fknr;
        private String id;
        private String phoneNumber;
        /**
         * userId and createBy are separate Strings, and nothing here requires them to match.
         */
        private String userId;

        public String getContent() {
            return content;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDelFag() {
            return delFag;
        }

        /**
         * Returns the stored list itself, so edits made through it change this record. It is null
         * until setFjtpList is called.
         */
        public List<String> getFjtpList() {
            return fjtpList;
        }

        public List<Fjtp> getFjtps() {
            return fjtps;
        }

        public String getFknr() {
            return fknr;
        }

        public String getId() {
            return id;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFag(String delFag) {
            this.delFag = delFag;
        }

        public void setFjtpList(List<String> fjtpList) {
            this.fjtpList = fjtpList;
        }

        public void setFjtps(List<Fjtp> fjtps) {
            this.fjtps = fjtps;
        }

        public void setFknr(String fknr) {
            this.fknr = fknr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Fjtp keeps suggestionId as a String beside its own id. No code here checks it against the id
     * of the RecordsBean that holds it.
     */
    public static class Fjtp implements Serializable {
        private String fileId;
        private String id;
        private String suggestionId;
        private String url;

        public String getFileId() {
            return fileId;
        }

        public String getId() {
            return id;
        }

        public String getSuggestionId() {
            return suggestionId;
        }

        /**
         * Returns the url exactly as set, and nothing here resolves or checks it.
         */
        public String getUrl() {
            return url;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSuggestionId(String suggestionId) {
            this.suggestionId = suggestionId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
