/*
 * Serializable holder for three strings, issue, title and url, each read and replaced through
 * plain accessors with no checks.
 */
package com.torlelix.thunderfire.bean;

import java.io.Serializable;

/**
 * All three fields start as null until their setters run.
 */
public class ComplainContent implements Serializable
{
    private String issue;
    private String title;
    private String url;

    public String getIssue() {
        return this.issue;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
