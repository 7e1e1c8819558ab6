/*
 * Opens the Loan section before each test. The fourth field is the instalment, and each button
 * solves for the one empty field.
 */
package in.galvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.file.Files;

public class LoanTest extends AppTestBase {
    @Override
    public void startApp() {
        super.startApp();
        click(R.id.loanbutton);
    }

    @Test
    public void instalmentShowsScheduleAndWritesReports() throws Exception {
        // At 1% a month for 12 months, the instalment is 10000 × 0.01 / (1 − 1.01^−12) = 888.49.
        // Row 1 is 10000 + 100 − 888.49 = 9211.51. The total interest is 12 × 888.49 − 10000 =
        // 661.88, and only its prefix is checked.
        calc(R.id.button4, "10000", "12", "12", "", "Months", "Monthly");
        assertEquals("888.49", text(R.id.instalment));
        assertEquals(0, lastClosingBalance(), 0.5);
        assertEquals(html(), Files.readString(report("LoanReport.html").toPath()));
        String pdf = pdfText("LoanReport.pdf");
        assertTrue(pdf, pdf.contains("1 10000.00 100.00 888.49 9211.51"));
        assertTrue(pdf, pdf.contains("Total 661.8"));
    }

    @Test
    public void principalRateAndPeriodFromTheOtherThree() {
        calc(R.id.button1, "", "12", "12", "888.49", "Months", "Monthly");
        assertEquals(10000, number(R.id.principal), 0.05);
        calc(R.id.button2, "10000", "", "12", "888.49", "Months", "Monthly");
        assertEquals(12, number(R.id.irate), 0.002);
        // A 1500 instalment repays the loan in log(1 / (1 − 100/1500)) / log(1.01) ≈ 6.93 months,
        // which rounds to 7 and is flagged as approximate.
        calc(R.id.button3, "10000", "12", "", "1500", "Months", "Monthly");
        assertEquals("7", text(R.id.period));
        assertEquals("Loan Period calculated is Approximate only!", message());
        // With quarterly compounding, the monthly instalment of 888.49 still solves to 12 months.
        calc(R.id.button3, "10000", "12", "", "888.49", "Months", "Quarterly");
        assertEquals("12", text(R.id.period));
    }

    @Test
    public void instalmentPeriodLongerThanCompoundingCompoundsEveryStep() {
        // A yearly instalment compounds twelve months per step, so r = 1.01^12 − 1 ≈ 0.1268. The
        // instalment is then 10000r / (1 − (1 + r)^−2) = 5970.09.
        calc(R.id.button4, "10000", "12", "2", "", "Years", "Monthly");
        assertEquals("5970.09", text(R.id.instalment));
        assertEquals(0, lastClosingBalance(), 0.5);
        calc(R.id.button1, "", "12", "2", "5970.09", "Years", "Monthly");
        assertEquals(10000, number(R.id.principal), 0.05);
        calc(R.id.button2, "10000", "", "2", "5970.09", "Years", "Monthly");
        assertEquals(12, number(R.id.irate), 0.002);
        calc(R.id.button3, "10000", "12", "", "5970.10", "Years", "Monthly");
        assertEquals("2", text(R.id.period));
    }

    @Test
    public void badInputShowsItsMessageAndWritesNothing() {
        // An instalment of 100 only equals the first month's 100 interest, yet it is still
        // refused.
        calc(R.id.button3, "10000", "12", "", "100", "Months", "Monthly");
        assertEquals("Instalment Amount is less than Interest. Loan can never be repaid !", message());
        // A yearly instalment of 1268 is below the year's interest of about 1268.25.
        calc(R.id.button3, "10000", "12", "", "1268", "Years", "Monthly");
        assertEquals("Instalment Amount is less than Interest. Loan can never be repaid !", message());
        assertEquals("", text(R.id.period));
        calc(R.id.button4, "10000", "12", "", "", "Months", "Monthly");
        assertEquals("Invalid Period!", message());
        assertEquals("", text(R.id.instalment));
        assertFalse(report("LoanReport.html").exists());
        assertFalse(report("LoanReport.pdf").exists());
    }
}
