package com.torlelix.thunderfire.bean;

import java.util.List;

/**
 * One page of warnings, paged like Assess.
 */
public class WarnInfo {
    /**
     * There are no setters; fields are filled from outside, so a renamed field stays null.
     */
    private List<RecordsBean> records;
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One warning about an app; riskLevel_dictText is the display text of its risk level.
     */
    public static class RecordsBean {
        private String id;
        private String appName;
        private String appPackageName;
        private String warnTime;
        private String riskLevel_dictText;
        private String content;

        public String getId() {
            return id;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public String getWarnTime() {
            return warnTime;
        }

        public String getRiskLevel_dictText() {
            return riskLevel_dictText;
        }

        public String getContent() {
            return content;
        }
    }
}
