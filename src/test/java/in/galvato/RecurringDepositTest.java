/*
 * Opens the Recurring Deposit section before each test. The principal field holds the deposit made
 * at the start of every period.
 */
package in.galvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.file.Files;

public class RecurringDepositTest extends AppTestBase {
    @Override
    public void startApp() {
        super.startApp();
        click(R.id.rdbutton);
    }

    @Test
    public void maturityValueShowsScheduleAndWritesReports() throws Exception {
        // The last row is 9458.15 plus the tenth deposit, giving 10458.15. One month's simple
        // interest of 104.58 brings it to 10562.74, so total deposits are 10000 and interest is
        // 562.74.
        calc(R.id.button4, "1000", "12", "10", "", "Months", "Quarterly");
        assertEquals("10562.74", text(R.id.matvalue));
        assertEquals(10562.74, lastClosingBalance(), 0.001);
        assertEquals(html(), Files.readString(report("RDReport.html").toPath()));
        String pdf = pdfText("RDReport.pdf");
        assertTrue(pdf, pdf.contains("10 9458.15 1000.00 10458.15 104.58 10562.74"));
        assertTrue(pdf, pdf.contains("Total 10000.00 562.74"));
    }

    @Test
    public void periodShorterThanOneCompoundingIntervalCountsTheLeftoverDeposits() {
        // Deposits that fall short of a full quarter earn simple monthly interest on the running
        // balance. Two months give 2000 + 10 + 20 = 2030, and five months with yearly compounding
        // give 5000 + 150 = 5150.
        calc(R.id.button4, "1000", "12", "2", "", "Months", "Quarterly");
        assertEquals("2030.00", text(R.id.matvalue));
        assertEquals(2030.00, lastClosingBalance(), 0.001);
        calc(R.id.button4, "1000", "12", "5", "", "Months", "Yearly");
        assertEquals("5150.00", text(R.id.matvalue));
        assertTrue(html().contains("<td>Maturity Value</td><td align=\"right\">5150.00</td>"));
    }

    @Test
    public void depositRateAndPeriodFromTheOtherThree() {
        calc(R.id.button1, "", "12", "10", "10562.74", "Months", "Quarterly");
        assertEquals("1000.00", text(R.id.principal));
        calc(R.id.button2, "1000", "", "10", "10562.74", "Months", "Quarterly");
        assertEquals(12, number(R.id.irate), 0.002);
        calc(R.id.button3, "1000", "12", "", "10562.73", "Months", "Quarterly");
        assertEquals("10", text(R.id.period));
        assertEquals("Deposit Period calculated is Approximate only!", message());
    }

    @Test
    public void periodUnitLongerThanCompoundingCompoundsEveryStep() {
        // Two yearly deposits, each compounded monthly through its year: (1000 × 1.01^12 + 1000) ×
        // 1.01^12 = 2396.56.
        calc(R.id.button4, "1000", "12", "2", "", "Years", "Monthly");
        assertEquals("2396.56", text(R.id.matvalue));
        calc(R.id.button1, "", "12", "2", "2396.56", "Years", "Monthly");
        assertEquals("1000.00", text(R.id.principal));
        calc(R.id.button2, "1000", "", "2", "2396.56", "Years", "Monthly");
        assertEquals(12, number(R.id.irate), 0.002);
        calc(R.id.button3, "1000", "12", "", "2396.55", "Years", "Monthly");
        assertEquals("2", text(R.id.period));
    }

    @Test
    public void badInputShowsItsMessageAndWritesNothing() {
        // With both the deposit and the rate empty, the deposit is reported, so it is checked
        // first.
        calc(R.id.button2, "", "", "10", "10562.74", "Months", "Quarterly");
        assertEquals("Invalid Deposit Amount!", message());
        calc(R.id.button4, "1000", "x", "10", "", "Months", "Quarterly");
        assertEquals("Invalid Interest Rate!", message());
        assertEquals("", text(R.id.matvalue));
        assertFalse(report("RDReport.html").exists());
        assertFalse(report("RDReport.pdf").exists());
    }
}
