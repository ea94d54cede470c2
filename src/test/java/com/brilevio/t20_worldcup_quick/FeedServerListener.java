/*
 * Starts the stand-in feed server (stubs/feedserver) once for the whole test run, outside
 * Robolectric's sandboxes; surefire registers it as a JUnit listener.
 */
package com.brilevio.t20_worldcup_quick;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import feedserver.FeedServer;

public class FeedServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        FeedServer.start();
    }
}
