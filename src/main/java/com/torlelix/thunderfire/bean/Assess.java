/*
 * Holds a result made of ints, flags and a list of RecordsBean entries. Each entry carries string
 * fields and may point to one nested AppBusinessUserFeedback. All three types are plain mutable
 * holders: every getter returns the stored field and every setter replaces it, with no validation,
 * defaults or derived values. Until a setter runs, object fields read as null, ints as 0 and
 * booleans as false. Each type implements Serializable and both nested classes are static, so the
 * whole tree can be written with Java serialization without pulling in an enclosing instance.
 */
package com.torlelix.thunderfire.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an Assess succeeds only if the List instance stored in records, and each
 * element in it, is itself serializable, because the List interface does not require that.
 */
public class Assess implements Serializable
{
    /**
     * current, pages, size and total are stored independently; nothing here checks that they agree
     * with each other or with the length of records.
     */
    private int current;
    /**
     * The three booleans have no behaviour attached in this class; each stays false unless its
     * setter is called.
     */
    private boolean hitCount;
    private boolean optimizeCountSql;
    private int pages;
    private List<RecordsBean> records;
    private boolean searchCount;
    private int size;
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

    /**
     * Stores the caller's list reference rather than a copy, so later additions or removals on
     * that list show through getRecords, and passing null makes getRecords return null.
     */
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
     * Static, so a record holds no reference to an Assess and can be created, stored or serialized
     * on its own.
     */
    public static class RecordsBean
            implements Serializable
    {
        /**
         * The _dictText strings are stored apart from any similarly named field: estimateState and
         * riskLevel keep their own values, and alarmStatus_dictText and feedbackStatus_dictText
         * have no companion field here at all.
         */
        private String alarmStatus_dictText;
        /**
         * Null until setAppBusinessUserFeedback is called, so callers reading its fields must
         * check for null first.
         */
        private AppBusinessUserFeedback appBusinessUserFeedback;
        private String appIcon;
        private String appName;
        private String appPackageName;
        private String complainsRecords;
        private String estimateState;
        private String estimateState_dictText;
        /**
         * Kept as an unparsed string; no time format is enforced here.
         */
        private String estimateTime;
        private String feedbackStatus_dictText;
        private String riskContent;
        private String riskLevel;
        private String riskLevel_dictText;
        private String riskNotice;
        /**
         * This userAppId and the one inside appBusinessUserFeedback are separate fields; no code
         * here keeps them equal.
         */
        private String userAppId;

        public String getAlarmStatus_dictText() {
            return this.alarmStatus_dictText;
        }

        public AppBusinessUserFeedback getAppBusinessUserFeedback() {
            return this.appBusinessUserFeedback;
        }

        public String getAppIcon() {
            return this.appIcon;
        }

        public String getAppName() {
            return this.appName;
        }

        public String getAppPackageName() {
            return this.appPackageName;
        }

        public String getComplainsRecords() {
            return this.complainsRecords;
        }

        public String getEstimateState() {
            return this.estimateState;
        }

        public String getEstimateState_dictText() {
            return this.estimateState_dictText;
        }

        public String getEstimateTime() {
            return this.estimateTime;
        }

        public String getFeedbackStatus_dictText() {
            return this.feedbackStatus_dictText;
        }

        public String getRiskContent() {
            return this.riskContent;
        }

        public String getRiskLevel() {
            return this.riskLevel;
        }

        public String getRiskLevel_dictText() {
            return this.riskLevel_dictText;
        }

        public String getRiskNotice() {
            return this.riskNotice;
        }

        public String getUserAppId() {
            return this.userAppId;
        }

        public void setAlarmStatus_dictText(String alarmStatus_dictText) {
            this.alarmStatus_dictText = alarmStatus_dictText;
        }

        /**
         * Keeps the given object by reference, so changes made to it afterwards are seen through
         * this record.
         */
        public void setAppBusinessUserFeedback(AppBusinessUserFeedback appBusinessUserFeedback) {
            this.appBusinessUserFeedback = appBusinessUserFeedback;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setComplainsRecords(String complainsRecords) {
            this.complainsRecords = complainsRecords;
        }

        public void setEstimateState(String estimateState) {
            this.estimateState = estimateState;
        }

        public void setEstimateState_dictText(String estimateState_dictText) {
            this.estimateState_dictText = estimateState_dictText;
        }

        public void setEstimateTime(String estimateTime) {
            this.estimateTime = estimateTime;
        }

        public void setFeedbackStatus_dictText(String feedbackStatus_dictText) {
            this.feedbackStatus_dictText = feedbackStatus_dictText;
        }

        public void setRiskContent(String riskContent) {
            this.riskContent = riskContent;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public void setRiskLevel_dictText(String riskLevel_dictText) {
            this.riskLevel_dictText = riskLevel_dictText;
        }

        public void setRiskNotice(String riskNotice) {
            this.riskNotice = riskNotice;
        }

        public void setUserAppId(String userAppId) {
            this.userAppId = userAppId;
        }

        /**
         * Nested inside RecordsBean but static, so a feedback object can exist without any record,
         * and several records could share one instance.
         */
        public static class AppBusinessUserFeedback
                implements Serializable
        {
            /**
             * cheatFlag and transferFlag are strings, not booleans, so whatever text the caller
             * stores is kept unchanged.
             */
            private String cheatFlag;
            private String content;
            private String createTime;
            private String id;
            private String transferFlag;
            private String userAppId;

            public String getCheatFlag() {
                return this.cheatFlag;
            }

            public String getContent() {
                return this.content;
            }

            public String getCreateTime() {
                return this.createTime;
            }

            public String getId() {
                return this.id;
            }

            public String getTransferFlag() {
                return this.transferFlag;
            }

            public String getUserAppId() {
                return this.userAppId;
            }

            public void setCheatFlag(String cheatFlag) {
                this.cheatFlag = cheatFlag;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTransferFlag(String transferFlag) {
                this.transferFlag = transferFlag;
            }

            public void setUserAppId(String userAppId) {
                this.userAppId = userAppId;
            }
        }
    }
}
