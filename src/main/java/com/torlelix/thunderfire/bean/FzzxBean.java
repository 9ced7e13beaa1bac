/*
 * Holds one page of records and its paging counters, with plain getters and setters and no logic.
 * Unlike BusinessUserUrl, SzxxjbBean and YjfkBean, neither this class nor its RecordsBean
 * implements Serializable. An instance therefore cannot go through standard Java serialization as
 * it stands.
 */
package com.torlelix.thunderfire.bean;

import java.util.List;

public class FzzxBean {
    private int current;
    private boolean hitCount;
    private boolean optimizeCountSql;
    private int pages;
    /**
     * The list is kept by reference and stays null until setRecords is called. An empty page can
     * arrive as a null list or as an empty one, so readers should handle both.
     */
    private List<RecordsBean> records;
    private boolean searchCount;
    private int size;
    /**
     * pages, size and total are independent ints and nothing derives one from another. For
     * example, total 0 with pages 3 is kept exactly as set.
     */
    private int total;

    public int getCurrent() {
        return current;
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

    public static class RecordsBean {
        /**
         * Every row field except sfSc is a String, so times, ids and attachments are kept as text
         * with no parsing or format check.
         */
        private String cjsj;
        private String fjtps;
        private String fknr;
        private String fksj;
        private String id;
        /**
         * sfSc is a plain int that defaults to 0, and no code here limits it to particular values.
         */
        private int sfSc;
        private String zxxx;

        public String getCjsj() {
            return cjsj;
        }

        public String getFjtps() {
            return fjtps;
        }

        public String getFknr() {
            return fknr;
        }

        public String getFksj() {
            return fksj;
        }

        public String getId() {
            return id;
        }

        public int getSfSc() {
            return sfSc;
        }

        public String getZxxx() {
            return zxxx;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public void setFjtps(String fjtps) {
            this.fjtps = fjtps;
        }

        public void setFknr(String fknr) {
            this.fknr = fknr;
        }

        public void setFksj(String fksj) {
            this.fksj = fksj;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSfSc(int sfSc) {
            this.sfSc = sfSc;
        }

        public void setZxxx(String zxxx) {
            this.zxxx = zxxx;
        }
    }
}
