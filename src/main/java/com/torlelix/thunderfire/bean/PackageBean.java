/*
 * Describes one app entry with string metadata, an optional icon Drawable and three flags, and
 * orders entries by their lastUpdateTime text. Fields are public, so code may read or write them
 * directly as well as through the accessors, which add no logic. compareTo parses lastUpdateTime
 * with the pattern yyyy-MM-dd HH:mm:ss, so lists sorted with it need that field in this form on
 * every element.
 */
package com.torlelix.thunderfire.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PackageBean
        implements Serializable, Comparable<PackageBean> {
    public String appIcon;
    public String appId;
    public String appName;
    public String appPackageName;
    public String createTime;
    /**
     * Transient, so Java serialization skips the icon and a deserialized PackageBean has drawable
     * null; it must be set again before use.
     */
    public transient Drawable drawable;
    public String estimateTime;
    public String firstInstallTime;
    public String lastUpdateTime;
    public String md5;
    public String sourceDir;
    /**
     * submitState, isAssessTrue and isCheck default to false; the last two are read through
     * is-prefixed getters but written through setAssessTrue and setCheck.
     */
    public boolean submitState;
    public String submitTime;
    public String ysResult;
    public boolean isAssessTrue;
    public boolean isCheck;

    public String getAppIcon() {
        return this.appIcon;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppPackageName() {
        return this.appPackageName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public String getEstimateTime() {
        return this.estimateTime;
    }

    public String getFirstInstallTime() {
        return this.firstInstallTime;
    }

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getSourceDir() {
        return this.sourceDir;
    }

    public boolean getSubmitState() {
        return this.submitState;
    }

    public String getSubmitTime() {
        return this.submitTime;
    }

    public String getYsResult() {
        return this.ysResult;
    }

    public boolean isAssessTrue() {
        return this.isAssessTrue;
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setAssessTrue(boolean assessTrue) {
        this.isAssessTrue = assessTrue;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public void setFirstInstallTime(String firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public void setSubmitState(boolean submitState) {
        this.submitState = submitState;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setYsResult(String ysResult) {
        this.ysResult = ysResult;
    }

    public String toString() {
        // Includes only the package name, app name, estimateTime and submitTime; the other
        // strings, the drawable and the flags are left out of the text.
        return "PackageBean{appPackageName='" + this.appPackageName + '\'' + ", appName='" + this.appName + '\'' + ", estimateTime='" + this.estimateTime + '\'' + ", submitTime='" + this.submitTime + '\'' + '}';
    }

    // Most recently updated first.
    public int compareTo(PackageBean o) {
        // A fresh SimpleDateFormat per call avoids sharing one instance across threads, since that
        // class keeps mutable parse state.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // The argument's date is compared with this one's, reversing natural order: if this
            // entry was updated later, o's date is earlier, the result is negative and this entry
            // sorts first.
            return sdf.parse(o.getLastUpdateTime()).compareTo(sdf.parse(getLastUpdateTime()));
        } catch (ParseException e) {
            // An unparseable time only prints a stack trace; the method then returns 0, so that
            // pair counts as equal and gets no defined order.
            e.printStackTrace();
        }
        return 0;
    }
}
