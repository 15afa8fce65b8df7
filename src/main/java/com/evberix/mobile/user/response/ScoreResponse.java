package com.evberix.mobile.user.response;

import java.io.Serializable;

/**
 * The get_user_score reply: data is the user's current score.
 */
public class ScoreResponse extends StatusResponse implements Serializable {
    private int data;

    public int getData() {
        return data;
    }
}
