/*
 * Replaces an empty page name with fund, then hands the call on to the shared schedule screen's
 * loadPage.
 */
package com.seltetia.matrixmobile;

/**
 * The schedule screen for client users, who arrive with pageName fund or Meeting_attendance.
 * Arriving from EventActivity, with no page chosen yet, they get fund, the page a relaunch gives
 * them.
 */
public class ClientSchedulesActivity extends MeetingSchedulesActivity {

    @Override
    public void loadPage(String page, String agenda) {
        // onCreate passes the session's pageName here, and an unset key reads as "", so a first
        // launch opens fund; menu taps always pass a non-empty name and go through unchanged.
        super.loadPage(page.equals("") ? "fund" : page, agenda);
    }
}
