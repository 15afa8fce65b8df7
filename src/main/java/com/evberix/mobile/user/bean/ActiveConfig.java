/*
 * Holds the settings of one turntable activity: title texts, start and end times, image
 * references, the tip, win and lose messages, and a nested PrizeSetting. Each value is stored and
 * returned by a plain accessor pair with no checks or conversion, so any field left unset reads as
 * null. The TurntableData passed to the constructor is kept for the object's whole life, because
 * no setter replaces it.
 */
package com.evberix.mobile.user.bean;

public class ActiveConfig {
    private String title;
    private String subtitle;
    /**
     * Start and end times stay as raw text: nothing here parses or compares them, so any check
     * that the activity is running must parse them first.
     */
    private String startTime;
    private String endTime;
    private String backgroundImage;
    private String buttonImage;
    private String pointerImage;
    private String tipText;
    private String winText;
    private String loseText;
    /**
     * Nested limits and odds; null until setPrizeSetting is called, so callers reading
     * getPrizeSetting() must handle null.
     */
    private PrizeSetting prizeSetting;
    /**
     * Package-private and final, so classes in this package can read it, but it is fixed by the
     * constructor and no getter exposes it.
     */
    final TurntableData owner;

    /**
     * A TurntableData is the only constructor argument; it is stored as given, and null is
     * accepted because nothing checks it.
     */
    public ActiveConfig(TurntableData owner) {
        this.owner = owner;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the caller's object itself, so later changes made through either reference are seen
     * by both.
     */
    public void setPrizeSetting(PrizeSetting prizeSetting) {
        this.prizeSetting = prizeSetting;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public PrizeSetting getPrizeSetting() {
        return prizeSetting;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public void setPointerImage(String pointerImage) {
        this.pointerImage = pointerImage;
    }

    public String getPointerImage() {
        return pointerImage;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public String getTipText() {
        return tipText;
    }

    public void setWinText(String winText) {
        this.winText = winText;
    }

    public String getWinText() {
        return winText;
    }

    public void setLoseText(String loseText) {
        this.loseText = loseText;
    }

    public String getLoseText() {
        return loseText;
    }
}
