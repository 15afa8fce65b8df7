/*
 * Holds an image string and a noticeUrl string for one notice, both null until set and stored
 * without any validation.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

/**
 * 公告弹窗
 */

public class Notice implements Serializable {

    private String img;
    private String noticeUrl;

    public String getImg() {
        return img;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }
}
