/*
 * Exercises the feedback screen opened from a meeting row of a fund rep's schedule, which takes
 * the meeting details as intent extras. The screen also loads any stored feedback for the slot
 * from the service. The tests cover the header built from extras or from the stored record,
 * clearing and saving the text, a save that gets no answer, and the text filter.
 */
package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.seltetia.matrixmobile.CommonFunctions.CommonFunc;

import org.junit.Test;

public class FeedbackActivityTest extends AppHarness {

    /** The extras a meeting row of the fund rep's schedule opens the screen with. */
    private Intent meeting(String slot, String company, String companyName, String slottime) {
        // The same slot id is passed as both id_feedback and id_companyslot; isstarted "1" marks
        // the meeting as begun.
        return new Intent().putExtra("id_feedback", slot).putExtra("id_companyslot", slot).putExtra("id_company", company)
                .putExtra("id_frep", "1").putExtra("frep_contact", "+91 98200 11111").putExtra("frep_email", "meera@blueocean.example")
                .putExtra("slotday", "14 Jan 2027").putExtra("slottime", slottime).putExtra("pageName", "my_schedule")
                .putExtra("company_name", companyName).putExtra("feedback_by", "BOC").putExtra("Frep_name", "Meera Shah")
                .putExtra("fund_name", "BOC").putExtra("Rep_name", "Meera Shah").putExtra("isstarted", "1");
    }

    @Test
    public void feedbackShowsTheMeetingAndItsStoredTextAndSavesANewOne() throws Exception {
        session("id_user", "3", "uuqid", "U-3", "euqid", "EV-1");
        FeedbackActivity activity = start(FeedbackActivity.class, meeting("1", "1", "Acme Industries Ltd", "09:00 - 09:45"));
        EditText text = activity.findViewById(R.id.et_fundRepFeedback);
        // The day and the time range are joined with ", ".
        assertEquals("14 Jan 2027, 09:00 - 09:45", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("Acme Industries Ltd", ((TextView) activity.findViewById(R.id.tv_compName)).getText().toString());
        // With stored feedback, the header comes from the service record rather than from the
        // feedback_by and rep-name extras used in the last test.
        assertEquals("Blue Ocean Capital-ACME", ((TextView) activity.findViewById(R.id.tv_feedby)).getText().toString());
        assertEquals("Meeting Started", ((TextView) activity.findViewById(R.id.tv_meetingStatus)).getText().toString());
        assertEquals("Strong order book; follow up in Q2.", text.getText().toString());

        // Cancel only clears the field; nothing is sent.
        activity.findViewById(R.id.iv_cancel).performClick();
        assertEquals("", text.getText().toString());

        text.setText("Capex plan on track.");
        activity.findViewById(R.id.iv_save).performClick();
        settle();
        assertEquals("Your feedback saved sucessfully!", dialogMessage());
        // The saved text replaces the first feedback entry on the service.
        assertEquals("Capex plan on track.", service.data.getJSONArray("feedback").getJSONObject(0).getString("feedback_text"));
    }

    @Test
    public void aSaveThatGetsNoAnswerIsReportedAndNotShownAsSaved() {
        session("id_user", "3", "uuqid", "U-3", "euqid", "EV-1");
        FeedbackActivity activity = start(FeedbackActivity.class, meeting("1", "1", "Acme Industries Ltd", "09:00 - 09:45"));
        // The URL is broken only after start, so the stored feedback still loads and only the save
        // fails.
        CommonFunc.serviceURL = service.url().replace("/service", "/down");
        ((EditText) activity.findViewById(R.id.et_fundRepFeedback)).setText("Capex plan on track.");
        activity.findViewById(R.id.iv_save).performClick();
        settle();
        assertEquals("Something went wrong... please try again.", dialogMessage());
    }

    @Test
    public void aMeetingWithoutFeedbackIsHeadedFromItsRow() {
        session("id_user", "3", "uuqid", "U-3", "euqid", "EV-1");
        // Slot 2 has no stored feedback, and isstarted is overridden to "0" to get the not-started
        // heading.
        FeedbackActivity activity = start(FeedbackActivity.class, meeting("2", "2", "Bharat Power Corp", "10:00 - 10:45").putExtra("isstarted", "0"));
        assertEquals("14 Jan 2027, 10:00 - 10:45", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("Bharat Power Corp", ((TextView) activity.findViewById(R.id.tv_compName)).getText().toString());
        // Without a stored record, the header is the feedback_by extra, a hyphen, then the
        // rep-name extra.
        assertEquals("BOC-Meera Shah", ((TextView) activity.findViewById(R.id.tv_feedby)).getText().toString());
        assertEquals("NOT STARTED", ((TextView) activity.findViewById(R.id.tv_meetingStatus)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_fundRepFeedback)).getText().toString());
    }

    @Test
    public void aTypedBlockedCharacterIsDroppedButPastedTextIsKept() {
        FeedbackActivity activity = start(FeedbackActivity.class, meeting("2", "2", "Bharat Power Corp", "10:00 - 10:45"));
        EditText text = activity.findViewById(R.id.et_fundRepFeedback);
        text.setText("");
        // Each single-character append acts as typing, and the multi-character append as a paste.
        text.append("Q");
        text.append("#");
        text.append("%");
        text.append("a/b");
        assertEquals("Qa/b", text.getText().toString());
    }
}
