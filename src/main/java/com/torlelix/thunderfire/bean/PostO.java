/*
 * Holds one post with its text, creator and editor fields, timestamps, counters and images. Its
 * only behaviour is toggleLike, which flips sfDz and moves dzl to match. Everything else is a
 * plain getter or setter, so dzl and sfDz stay consistent only if callers change them through
 * toggleLike rather than through the separate setters.
 */
package com.torlelix.thunderfire.bean;

import java.io.Serializable;
import java.util.List;

public class PostO implements Serializable {
    /**
     * 标题
     */
    private String bt;
    private String cjrId;
    private String cjrXm;
    private String cjsj;
    /**
     * dcl is a counter stored as given, and unlike dzl, nothing in this class changes it.
     */
    private int dcl;
    /**
     * 点赞量
     */
    private int dzl;
    private String id;
    /**
     * 类型
     */
    private String lx;
    private String ly;
    /**
     * 内容
     */
    private String nr;
    /**
     * 是否点赞
     */
    private int sfDz;
    private int sfJy;
    /**
     * 是否收藏
     */
    private int sfSc;
    private String szlx;
    /**
     * tp1, tp2 and tp3 are separate String fields beside the images list. No code here builds
     * images from them or keeps the two in step.
     */
    private String tp1;
    private String tp2;
    private String tp3;
    private String xgrId;
    private String xgrXm;
    private String xgsj;

    /**
     * Held by reference and null until setImages is called. Serializing a PostO needs the assigned
     * list implementation to be serializable.
     */
    private List<String> images;//图片

    public String getBt() {
        return bt;
    }

    public String getCjrId() {
        return cjrId;
    }

    public String getCjrXm() {
        return cjrXm;
    }

    public String getCjsj() {
        return cjsj;
    }

    public int getDcl() {
        return dcl;
    }

    public int getDzl() {
        return dzl;
    }

    public String getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getLx() {
        return lx;
    }

    public String getLy() {
        return ly;
    }

    public String getNr() {
        return nr;
    }

    public int getSfDz() {
        return sfDz;
    }

    public int getSfJy() {
        return sfJy;
    }

    public int getSfSc() {
        return sfSc;
    }

    public String getSzlx() {
        return szlx;
    }

    public String getTp1() {
        return tp1;
    }

    public String getTp2() {
        return tp2;
    }

    public String getTp3() {
        return tp3;
    }

    public String getXgrId() {
        return xgrId;
    }

    public String getXgrXm() {
        return xgrXm;
    }

    public String getXgsj() {
        return xgsj;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public void setCjrId(String cjrId) {
        this.cjrId = cjrId;
    }

    public void setCjrXm(String cjrXm) {
        this.cjrXm = cjrXm;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setDcl(int dcl) {
        this.dcl = dcl;
    }

    public void setDzl(int dzl) {
        this.dzl = dzl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public void setSfDz(int sfDz) {
        this.sfDz = sfDz;
    }

    public void setSfJy(int sfJy) {
        this.sfJy = sfJy;
    }

    public void setSfSc(int sfSc) {
        this.sfSc = sfSc;
    }

    public void setSzlx(String szlx) {
        this.szlx = szlx;
    }

    public void setTp1(String tp1) {
        this.tp1 = tp1;
    }

    public void setTp2(String tp2) {
        this.tp2 = tp2;
    }

    public void setTp3(String tp3) {
        this.tp3 = tp3;
    }

    public void setXgrId(String xgrId) {
        this.xgrId = xgrId;
    }

    public void setXgrXm(String xgrXm) {
        this.xgrXm = xgrXm;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    /**
     * Treats only sfDz == 1 as liked. From liked, it sets sfDz to 0 and subtracts one from dzl.
     * From any other value, such as 0 or 2, it sets sfDz to 1 and adds one. For example, sfDz 1
     * with dzl 5 gives sfDz 0 and dzl 4, and a second call gives sfDz 1 and dzl 5.
     */
    public void toggleLike() {
        // Starts at -1 so that only the not-liked branch has to change it.
        int like = -1;
        if (sfDz == 1) {
            sfDz = 0;
        } else {
            sfDz = 1;
            like = 1;
        }
        // No bound is applied. sfDz 1 with dzl 0 gives dzl -1, and adding at the top of the int
        // range wraps around.
        dzl += like;
    }
}
