/*
 * Checks the main page's title and each button's label. Each button must open its section under
 * the right title, with period and compounding spinners that default to Months and Monthly. The
 * back button must restore the main title.
 */
package in.galvato;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void mainPageOpensEachSectionAndBackReturns() {
        assertEquals("Interest Calculator", activity.getTitle());
        int[] buttons = {R.id.fdbutton, R.id.rdbutton, R.id.loanbutton};
        String[] labels = {"Fixed Deposit", "Recurring Deposit", "Loan"};
        String[] titles = {"Fixed Deposit Section", "Recurring Deposit Section", "Loan Section"};
        // Both deposit sections offer five units, while the loan section offers four.
        int[] units = {5, 5, 4};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(labels[i], ((Button) activity.findViewById(buttons[i])).getText().toString());
            click(buttons[i]);
            assertEquals(titles[i], activity.getTitle());
            Spinner periodicity = activity.findViewById(R.id.periodicity);
            Spinner compounding = activity.findViewById(R.id.compounding);
            assertEquals(units[i], periodicity.getCount());
            assertEquals(units[i], compounding.getCount());
            assertEquals("Months", periodicity.getSelectedItem());
            assertEquals("Monthly", compounding.getSelectedItem());
            click(R.id.button8);
            assertEquals("Interest Calculator", activity.getTitle());
        }
    }
}
