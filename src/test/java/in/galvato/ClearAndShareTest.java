/*
 * Runs one round for each section. Sharing before any report exists must start no activity. After
 * a calculation, sharing must send ACTION_SEND carrying the report's content Uri with read
 * permission granted, and the shared copy must match the written report byte for byte. Clearing
 * must empty the four fields and the schedule and disable sharing.
 */
package in.galvato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;

public class ClearAndShareTest extends AppTestBase {
    @Test
    public void shareSendsTheSectionsPdfAndClearEmptiesTheSection() throws Exception {
        ShadowApplication application = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        int[] sections = {R.id.fdbutton, R.id.rdbutton, R.id.loanbutton};
        String[] reports = {"FDReport.pdf", "RDReport.pdf", "LoanReport.pdf"};
        for (int i = 0; i < sections.length; i++) {
            click(sections[i]);
            click(R.id.button6);
            assertNull("no report yet, nothing to share", application.getNextStartedActivity());
            // The fourth field is left empty, so button4 computes it and writes that section's
            // reports.
            calc(R.id.button4, "1000", "12", "10", "", "Months", "Quarterly");

            click(R.id.button6);
            Intent intent = application.getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, intent.getAction());
            // The Uri is the provider's authority followed by the shared folder's name and the
            // report's file name.
            assertEquals(Uri.parse("content://in.galvato.provider/shared/" + reports[i]), intent.getExtras().get(Intent.EXTRA_STREAM));
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
            File shared = new File(main._provider._sharedfolder, reports[i]);
            assertArrayEquals(Files.readAllBytes(report(reports[i]).toPath()), Files.readAllBytes(shared.toPath()));

            click(R.id.button5);
            for (int field : new int[] {R.id.principal, R.id.irate, R.id.period, lastField()})
                assertEquals("", text(field));
            assertEquals("", html());
            assertFalse(activity.findViewById(R.id.button6).isEnabled());
            // Going back to the main page lets the next round open the next section.
            click(R.id.button8);
        }
    }
}
