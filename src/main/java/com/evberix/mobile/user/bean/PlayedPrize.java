/*
 * Records one prize a player has won: its name, image, type, description, win time and code, all
 * kept as strings with no validation.
 */
package com.evberix.mobile.user.bean;

public class PlayedPrize {
    private String name;
    private String image;
    private String type;
    private String description;
    /**
     * Kept as text; nothing here parses it.
     */
    private String winTime;
    private String code;

    /**
     * Package-private and final: set once by the constructor, with no getter or setter.
     */
    final TurntableData owner;

    /**
     * Null is accepted, since the argument is stored without a check.
     */
    public PlayedPrize(TurntableData owner) {
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWinTime() {
        return winTime;
    }

    public void setWinTime(String winTime) {
        this.winTime = winTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
