/*
 * Base for the UI tests, which drive the app the way a user would. Before each test it starts main
 * under Robolectric. The test then acts only through views found by id on that one activity. Each
 * click drains the main looper, so handlers, dialogs and page switches finish before the test
 * reads the screen. Results are read from the fields, the latest alert dialog, the WebView's last
 * loaded HTML, and the PDF reports in main's files folder, which are parsed with PDFBox.
 */
package in.galvato;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Drives the app as a user does: starts main, clicks, types, chooses, and reads the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected main activity;

    @Before
    public void startApp() {
        // setup() takes main through create, start and resume, so the main page is showing before
        // any test acts. Subclasses override this method to open their section afterwards.
        activity = Robolectric.buildActivity(main.class).setup().get();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs everything the click posted, so an assertion on the very next line sees its
        // result.
        shadowOf(getMainLooper()).idle();
    }

    protected void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Selects the last item equal to item. If no item matches, the spinner keeps its current
     * selection and nothing fails.
     */
    protected void choose(int id, String item) {
        Spinner spinner = activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++)
            if (spinner.getItemAtPosition(i).equals(item))
                spinner.setSelection(i);
    }

    /** Types the four fields (the one to solve for empty), chooses the units and clicks the button. */
    protected void calc(int button, String principal, String rate, String period, String last, String unit, String compounding) {
        type(R.id.principal, principal);
        type(R.id.irate, rate);
        type(R.id.period, period);
        type(lastField(), last);
        choose(R.id.periodicity, unit);
        choose(R.id.compounding, compounding);
        click(button);
    }

    /** The maturity value's field, or the loan's instalment. */
    protected int lastField() {
        // Only the deposit layouts have a matvalue view, so its absence is taken to mean the loan
        // section.
        return activity.findViewById(R.id.matvalue) != null ? R.id.matvalue : R.id.instalment;
    }

    protected double number(int id) {
        return Double.parseDouble(text(id));
    }

    protected String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null before any dialog has been shown. If the last click showed no dialog, an
        // earlier message is returned again.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    protected String html() {
        return shadowOf((WebView) activity.findViewById(R.id.webview1)).getLastLoadDataWithBaseURL().data;
    }

    /** The closing balance of the schedule's last row. */
    protected double lastClosingBalance() {
        // Matches a number that ends a table row, so after the loop last holds the final row's
        // last cell. For example, a row ending ">1103.65</td></tr>" gives 1103.65. If no row
        // matches, parseDouble gets null and throws.
        Matcher row = Pattern.compile(">(-?[0-9.]+)</td></tr>").matcher(html());
        String last = null;
        while (row.find())
            last = row.group(1);
        return Double.parseDouble(last);
    }

    protected File report(String name) {
        // Reports live in main._safedir, which is the activity's files folder set on create.
        return new File(main._safedir, name);
    }

    protected String pdfText(String name) throws IOException {
        try (var document = Loader.loadPDF(report(name))) {
            return new PDFTextStripper().getText(document);
        }
    }
}
