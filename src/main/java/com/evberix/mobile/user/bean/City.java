/*
 * Has no setters or constructor, so code and name stay null unless they are filled by
 * deserialization.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

/**
 * One entry of UserProfile.city_config.
 */
public class City implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
