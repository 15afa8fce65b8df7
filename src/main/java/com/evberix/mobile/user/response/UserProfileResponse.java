/*
 * Status response carrying one UserProfile payload in data, null until setData is called.
 */
package com.evberix.mobile.user.response;

import com.evberix.mobile.user.bean.UserProfile;

import java.io.Serializable;

public class UserProfileResponse extends StatusResponse implements Serializable {
    private UserProfile data;

    public UserProfile getData() {
        return data;
    }

    public void setData(UserProfile data) {
        this.data = data;
    }
}
