/*
 * Describes one prize slot on the turntable: name, image, type, value, probability, colour, unit,
 * remark and sort order, each kept as a string. Nothing here parses or checks them, so odds and
 * ordering logic must convert them first.
 */
package com.evberix.mobile.user.bean;

public class Prize {
    private String name;
    private String image;
    private String type;
    private String value;
    /**
     * Kept as text; summing or comparing probabilities needs parsing, and a null or non-numeric
     * value is only found when a caller parses it.
     */
    private String probability;
    private String color;
    private String unit;
    private String remark;
    /**
     * A string, so sorting by it directly puts "10" before "9"; parse it to a number before
     * ordering.
     */
    private String sortOrder;
    /**
     * Package-private and final, so no setter can move this prize to another owner.
     */
    final TurntableData owner;

    public Prize(TurntableData owner) {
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getProbability() {
        return probability;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
