/*
 * Checks the highlights viewer, which loads one image page at a time into a WebView from the
 * images folder beside the service. The next and previous buttons step through three pages, and
 * next hides on the last one.
 */
package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

public class HighlightsActivityTest extends AppHarness {

    @Test
    public void highlightsShowTheFirstPageAndStepWithNextAndPrevious() {
        session("uuqid", "U-3", "euqid", "EV-1");
        HighlightsActivity activity = start(HighlightsActivity.class, new Intent().putExtra("huqid", "H-1").putExtra("title", "Opening keynote"));
        WebView page = activity.findViewById(R.id.webview);
        View next = activity.findViewById(R.id.next);
        View previous = activity.findViewById(R.id.previous);
        // The service URL with its last path segment replaced by images/.
        String images = service.url().substring(0, service.url().lastIndexOf('/')) + "/images/";
        assertEquals("Opening keynote", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(images + "highlight1.png", shadowOf(page).getLastLoadedUrl());

        next.performClick();
        assertEquals(images + "highlight2.png", shadowOf(page).getLastLoadedUrl());
        next.performClick();
        assertEquals(images + "highlight3.png", shadowOf(page).getLastLoadedUrl());
        next.performClick();
        // A third next click on page 3 only hides the button.
        assertEquals(View.GONE, next.getVisibility());

        previous.performClick();
        // Previous now gives page 2, which proves that hidden-button click did not move past page
        // 3.
        assertEquals(images + "highlight2.png", shadowOf(page).getLastLoadedUrl());
        previous.performClick();
        assertEquals(images + "highlight1.png", shadowOf(page).getLastLoadedUrl());
        next.performClick();
        assertEquals(images + "highlight2.png", shadowOf(page).getLastLoadedUrl());
    }
}
