/*
 * Opens the Fixed Deposit section before each test. Each of button1 to button4 computes one of the
 * principal, rate, period and maturity value from the other three fields.
 */
package in.galvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.file.Files;

public class FixedDepositTest extends AppTestBase {
    @Override
    public void startApp() {
        super.startApp();
        click(R.id.fdbutton);
    }

    @Test
    public void maturityValueShowsScheduleAndWritesReports() throws Exception {
        // Worked example at 3% per quarter: 1000 becomes 1030, then 1060.90, then 1092.73 after
        // nine months. The tenth month adds 1% simple interest, 10.93, which gives 1103.65 and a
        // total interest of 103.65.
        calc(R.id.button4, "1000", "12", "10", "", "Months", "Quarterly");
        assertEquals("1103.65", text(R.id.matvalue));
        // three quarters compound, the tenth month earns simple interest
        assertTrue(html().contains(">9</td><td align=\"right\">1060.90</td><td align=\"right\">31.83</td><td align=\"right\">1092.73<"));
        assertEquals(1103.65, lastClosingBalance(), 0.001);
        assertEquals(html(), Files.readString(report("FDReport.html").toPath()));
        String pdf = pdfText("FDReport.pdf");
        assertTrue(pdf, pdf.contains("10 1092.73 10.93 1103.65"));
        assertTrue(pdf, pdf.contains("Total 103.65"));
    }

    @Test
    public void depositRateAndPeriodFromTheOtherThree() {
        calc(R.id.button1, "", "12", "10", "1103.65", "Months", "Quarterly");
        assertEquals("1000.00", text(R.id.principal));
        calc(R.id.button2, "1000", "", "10", "1103.65", "Months", "Quarterly");
        assertEquals(12, number(R.id.irate), 0.001);
        // A maturity value one paisa off still gives 10 months, because the solved period is
        // rounded. The dialog warns that it is approximate, and the report is still written.
        calc(R.id.button3, "1000", "12", "", "1103.66", "Months", "Quarterly");
        assertEquals("10", text(R.id.period));
        assertEquals("Deposit Period calculated is Approximate only!", message());
        assertTrue(report("FDReport.pdf").exists());
    }

    @Test
    public void periodUnitLongerThanCompoundingCompoundsEveryStep() {
        // When the unit is a year and compounding is monthly, each year compounds twelve times:
        // 1000 × 1.01^24 = 1269.73. The three solvers must invert this same rule.
        calc(R.id.button4, "1000", "12", "2", "", "Years", "Monthly");
        assertEquals("1269.73", text(R.id.matvalue));
        calc(R.id.button1, "", "12", "2", "1269.73", "Years", "Monthly");
        assertEquals("1000.00", text(R.id.principal));
        calc(R.id.button2, "1000", "", "2", "1269.73", "Years", "Monthly");
        assertEquals(12, number(R.id.irate), 0.001);
        calc(R.id.button3, "1000", "12", "", "1269.73", "Years", "Monthly");
        assertEquals("2", text(R.id.period));
    }

    @Test
    public void badInputShowsItsMessageAndWritesNothing() {
        calc(R.id.button4, "1000", "", "10", "", "Months", "Quarterly");
        assertEquals("Invalid Interest Rate!", message());
        calc(R.id.button4, "1000", "12", "ten", "", "Months", "Quarterly");
        assertEquals("Invalid Period!", message());
        assertEquals("", text(R.id.matvalue));
        // Reaching 100000 from 1000 in two monthly steps would need far more than 500% a year. The
        // solver stops and leaves the rate field empty.
        calc(R.id.button2, "1000", "", "2", "100000", "Months", "Monthly");
        assertEquals("Interest Rate goes beyond 500%. Calculation Terminated!", message());
        assertEquals("", text(R.id.irate));
        // None of the three bad inputs may leave either report behind.
        assertFalse(report("FDReport.html").exists());
        assertFalse(report("FDReport.pdf").exists());
    }
}
