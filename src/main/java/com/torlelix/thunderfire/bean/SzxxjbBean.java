/*
 * Holds one page of report records with paging counters and an orders list, with Serializable
 * getters and setters and no logic. The outer page keeps position and totals, while records
 * carries the RecordsBean rows. Each row stores its text fields as given, with coded values such
 * as jblx and wflx kept beside their name fields.
 */
package com.torlelix.thunderfire.bean;

import java.io.Serializable;
import java.util.List;

public class SzxxjbBean implements Serializable {
    private int current;
    private boolean hitCount;
    private boolean optimizeCountSql;
    /**
     * orders is typed List<?>, so its element type is unknown here. Through this reference,
     * callers can read elements only as Object and can add nothing but null.
     */
    private List<?> orders;
    private int pages;
    /**
     * The list is kept by reference, not copied, and is null until setRecords is called.
     */
    private List<RecordsBean> records;
    private boolean searchCount;
    private int size;
    /**
     * Stored as given, with no check tying total, size and pages together. For example, total 21
     * with size 10 implies 3 pages, but pages holds whatever setPages received.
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

    public static class RecordsBean implements Serializable {
        /**
         * cjrId, cjrXm and cjrLxfs are stored separately, and nothing here checks that they belong
         * together.
         */
        private String cjrId;
        /**
         * 创建人联系方式
         */
        private String cjrLxfs;
        private String cjrXm;
        /**
         * 创建时间
         */
        private String cjsj;
        /**
         * 反馈内容
         */
        private String fknr;
        /**
         * 附件图片
         */
        private String fjtps;
        private String id;
        private String jbnr;
        /**
         * 举报来源
         */
        private String jbly;
        /**
         * 举报类型
         */
        private String jblx;
        /**
         * 举报类型名称
         */
        private String jblxName;
        /**
         * 是否收藏
         */
        private int sfSc;
        /**
         * wflxName pairs with wflx the way jblxName pairs with jblx. Each field is set on its own,
         * so a code and its name can disagree if only one is updated.
         */
        private String wflx;
        private String wflxName;

        public String getCjrId() {
            return cjrId;
        }

        public String getCjrLxfs() {
            return cjrLxfs;
        }

        public String getCjrXm() {
            return cjrXm;
        }

        public String getCjsj() {
            return cjsj;
        }

        /**
         * Returns the stored String unchanged. Unlike YjfkBean, which keeps attachments in lists,
         * this row keeps fjtps as one String and splits nothing.
         */
        public String getFjtps() {
            return fjtps;
        }

        public String getFknr() {
            return fknr;
        }

        public String getId() {
            return id;
        }

        public String getJblx() {
            return jblx;
        }

        public String getJblxName() {
            return jblxName;
        }

        public String getJbly() {
            return jbly;
        }

        public String getJbnr() {
            return jbnr;
        }

        /**
         * sfSc is a plain int that defaults to 0, and no code here limits its range.
         */
        public int getSfSc() {
            return sfSc;
        }

        public String getWflx() {
            return wflx;
        }

        public String getWflxName() {
            return wflxName;
        }

        public void setCjrId(String cjrId) {
            this.cjrId = cjrId;
        }

        public void setCjrLxfs(String cjrLxfs) {
            this.cjrLxfs = cjrLxfs;
        }

        public void setCjrXm(String cjrXm) {
            this.cjrXm = cjrXm;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setJblx(String jblx) {
            this.jblx = jblx;
        }

        public void setJblxName(String jblxName) {
            this.jblxName = jblxName;
        }

        public void setJbly(String jbly) {
            this.jbly = jbly;
        }

        public void setJbnr(String jbnr) {
            this.jbnr = jbnr;
        }

        public void setSfSc(int sfSc) {
            this.sfSc = sfSc;
        }

        public void setWflx(String wflx) {
            this.wflx = wflx;
        }

        public void setWflxName(String wflxName) {
            this.wflxName = wflxName;
        }
    }
}
