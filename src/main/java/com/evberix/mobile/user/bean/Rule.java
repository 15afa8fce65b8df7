/*
 * Holds one rule text pair, a title and its content, owned by a TurntableData.
 */
package com.evberix.mobile.user.bean;

public class Rule {

    private String content;

    private String title;

    /**
     * Package-private and final, set only by the constructor.
     */
    final TurntableData owner;

    public Rule(TurntableData owner) {
        this.owner = owner;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
