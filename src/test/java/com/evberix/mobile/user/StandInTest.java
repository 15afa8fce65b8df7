package com.evberix.mobile.user;

import org.junit.After;
import org.junit.Before;
import standin.ApiStandIn;

/** A job test's setting: the app's process-wide state anew and a fresh API stand-in for each test. */
public abstract class StandInTest {
    protected ApiStandIn server;

    @Before
    public void startStandIn() throws Exception {
        Host.newProcess();
        server = ApiStandIn.start();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }
}
