/*
 * Loan calculator page that solves for whichever of principal, annual interest rate, number of
 * instalments or instalment amount is missing, given the other three plus an instalment frequency
 * and a compounding frequency picked from two combo boxes. Each button handler reads the four text
 * fields and maps both picks to occurrences per year. It then validates, computes the unknown and
 * writes it back into its field. Finally it calls _showloanschedule, which reads the fields again
 * to build an HTML amortization table, show it in the web view and save it as HTML and PDF for the
 * share button. The order matters: the schedule uses whatever the field holds after the handler
 * wrote it.
 */
package in.galvato;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class loanpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
           /**
            * Sub lookup table shared by every instance of the page; the first instance to
            * initialise fills it by reflection, and later instances find it set and reuse it.
            */
           private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Binds this page to the runtime on the first call only, since ba stays set afterwards, then
     * runs _class_globals so every view field gets a fresh wrapper; a repeat call reruns that
     * reset.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "in.galvato.loanpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked directly by reflection; otherwise it is raised
        // by name as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 	getClass().getMethod("_class_globals", in.galvato.loanpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * The four text fields are both inputs and outputs: each calculation button overwrites exactly one
 * of them, and _showloanschedule re-reads all four. Text that is not a number reads as 0.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _principal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _irate = null;
public anywheresoftware.b4a.objects.EditTextWrapper _period = null;
public anywheresoftware.b4a.objects.EditTextWrapper _instalment = null;
/**
 * Instalment frequency and compounding frequency pickers; every handler matches their selected
 * labels by exact text, so an item renamed in _b4xpage_created must be renamed in each switch too.
 */
public in.galvato.b4xcombobox _periodicity = null;
public in.galvato.b4xcombobox _compounding = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
/**
 * Share button; disabled until _showloanschedule has written a report, and disabled again by the
 * clear button.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public b4a.example.dateutils _dateutils = null;
public in.galvato.main _main = null;
public in.galvato.starter _starter = null;
public in.galvato.b4xpages _b4xpages = null;
public in.galvato.b4xcollections _b4xcollections = null;
public in.galvato.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs when the page is created. It loads the LoanPage layout, whose views back the fields above,
 * and fills both pickers. Selecting the first item of each means both frequencies start at 12 per
 * year.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4a.objects.collections.List _periodicitylist = null;
anywheresoftware.b4a.objects.collections.List _compoundinglist = null;
_root = _root1;
_root.LoadLayout("LoanPage",ba);
_b4xpages._settitle(ba,this,"Loan Section");
_periodicitylist = new anywheresoftware.b4a.objects.collections.List();
_compoundinglist = new anywheresoftware.b4a.objects.collections.List();
_periodicitylist.Initialize();
_periodicitylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Months","Quarters","Half Years","Years"}));
_periodicity._setitems(_periodicitylist);
_periodicity._setselectedindex((int) (0));
_compoundinglist.Initialize();
_compoundinglist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Monthly","Quarterly","Half Yearly","Yearly"}));
_compounding._setitems(_compoundinglist);
_compounding._setselectedindex((int) (0));
 // PDF button stays disabled until a schedule exists
_button6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_principal.RequestFocus();
return "";
}
/**
 * Computes the principal as the present value of the instalments: sum collects one discount factor
 * per instalment, so principal = sum × instalment. Needs positive instalment, rate and period; all
 * inputs come from the fields, none are passed in.
 */
public String  _button1_click() throws Exception{
double _r = 0;
double _n = 0;
String _compound = "";
String _periodtype = "";
int _m = 0;
int _pr = 0;
double _sum = 0;
double _a = 0;
int _nn = 0;
int _mm = 0;
int _k1 = 0;
double _dd = 0;
int _k2 = 0;
double _rr = 0;
_a = 0;
// IsNumber guards parseDouble, so blank or non-numeric text leaves the value at 0 and is caught by
// the validation below instead of throwing.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_instalment.getText())) { 
_a = Double.parseDouble(_instalment.getText());
 };
_r = 0.0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_irate.getText())) { 
_r = Double.parseDouble(_irate.getText());
 };
 // Annual interest rate
_r = _r/(double)100;
_n = 0.0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_period.getText())) { 
_n = Double.parseDouble(_period.getText());
 };
_compound = _compounding._getselecteditem();
_periodtype = _periodicity._getselecteditem();
 // Compounding interval as occurrences per year
switch (BA.switchObjectToInt(_compound,"Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_m = (int) (12);
 break;
case 1:
_m = (int) (4);
 break;
case 2:
_m = (int) (2);
 break;
case 3:
_m = (int) (1);
 break;
// An empty selected label counts as 12 per year; a label matching none of the five cases leaves
// the value at 0, which the check below reports.
case 4:
_m = (int) (12);
 break;
}
;
 // Instalment periodicity as occurrences per year
switch (BA.switchObjectToInt(_periodtype,"Months","Quarters","Half Years","Years","")) {
case 0:
_pr = (int) (12);
 break;
case 1:
_pr = (int) (4);
 break;
case 2:
_pr = (int) (2);
 break;
case 3:
_pr = (int) (1);
 break;
case 4:
_pr = (int) (12);
 break;
}
;
// Only the first failing check shows its message, and nothing is computed or written in that case;
// MsgboxAsync does not wait, so the handler just returns.
if (_m==0 || _pr==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Select periodicity and interest compounding interval!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else 
if (_r<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Interest Rate!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else 
if (_n<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Period!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else 
if (_a<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Instalment Amount!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else {
// With the listed choices both pr/m and m/pr are whole numbers, so this branch handles one or more
// instalments per compounding cycle and the other branch several compoundings per instalment.
// Example: monthly instalments with quarterly compounding give pr/m = 12/4 = 3.
if (_pr>=_m) { 
 // Interest rate per instalment period
_rr = _r/(double)_pr;
 // Full compounding cycles and the instalments left over
_nn = (int) (anywheresoftware.b4a.keywords.Common.Floor(_n/(double)((double) (_pr)/(double) _m)));
// Example: with 3 instalments per cycle and n = 10, nn = floor(10/3) = 3 full cycles and mm =
// floor(10 − 9) = 1 leftover instalment.
_mm = (int) (anywheresoftware.b4a.keywords.Common.Floor(_n-(_nn*((double) (_pr)/(double) _m))));
// The cycle factor below takes the instalments inside a cycle at simple interest up to the cycle
// end, then discounts one compounding step: with 3 per cycle, rr = 0.01 and r/m = 0.03 it is (3 +
// 3·2/2·0.01)/1.03 = 3.03/1.03 ≈ 2.9417.
_sum = 0;
 // Present value factor of the instalments paid within one compounding cycle
_dd = ((double) (_pr)/(double) _m+(((double) (_pr)/(double) _m-1)*((double) (_pr)/(double) _m)/(double)2*_rr))/(1+_r/(double)_m);
// The leftover instalments form a partial cycle after the nn full ones. They are valued at simple
// interest to their last payment, brought back over mm periods at simple interest, then discounted
// nn compounding steps. Example: mm = 1, rr = 0.01, r/m = 0.03, nn = 3 gives 1/1.01/1.03³ ≈
// 0.9061.
if (_mm>0) { 
_sum = (_mm+(_mm-1)*_mm/(double)2*_rr)/(_rr*_mm+1)/anywheresoftware.b4a.keywords.Common.Power(1+_r/(double)_m,_nn);
 };
// When nn = 0, meaning fewer instalments than one cycle, only the partial-cycle term remains.
if (_nn>0) { 
_sum = _sum+_dd;
 };
{
// Cycles 2..nn each add the previous factor divided by (1 + r/m); the loop does nothing when nn is
// below 2. Continuing the example, 0.9061 + 2.9417 + 2.8561 + 2.7729 ≈ 9.4768, so an instalment of
// 1000 gives a principal of about 9476.78.
final int step46 = 1;
final int limit46 = _nn;
for (_k2 = (int) (2) ; (step46 > 0 && _k2 <= limit46) || (step46 < 0 && _k2 >= limit46); _k2 = ((int)(0 + _k2 + step46)) ) {
_dd = _dd/(double)(1+_r/(double)_m);
_sum = _sum+_dd;
 }
};
// Written without grouping and with exactly two decimals; _showloanschedule then reads this text
// back as the principal.
_principal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sum*_a,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
 // Interest rate per compounding interval
_r = _r/(double)_m;
 // Compounding intervals within one instalment period
_nn = (int) (anywheresoftware.b4a.keywords.Common.Floor(_m/(double)_pr));
_sum = 0;
_dd = 1;
{
final int step55 = 1;
final int limit55 = (int) (_n);
// The period is truncated to a whole count here, so a fractional period contributes only its whole
// instalments.
for (_k1 = (int) (1) ; (step55 > 0 && _k1 <= limit55) || (step55 < 0 && _k1 >= limit55); _k1 = ((int)(0 + _k1 + step55)) ) {
_dd = _dd/(double)anywheresoftware.b4a.keywords.Common.Power(1+_r,_nn);
_sum = _sum+_dd;
 }
};
_principal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sum*_a,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
// Reached only when every check passed, so the schedule and report always follow a successful
// calculation.
_showloanschedule();
 };
return "";
}
/**
 * Finds the annual rate by searching upward from 0.00001 until the instalments, discounted at the
 * trial rate, are worth less than the principal. The first such rate is written to the rate field.
 * Needs positive principal, period and instalment; the rate field is not read.
 */
public String  _button2_click() throws Exception{
double _p = 0;
double _r = 0;
double _n = 0;
String _compound = "";
String _periodtype = "";
int _m = 0;
int _pr = 0;
double _sum = 0;
double _a = 0;
int _nn = 0;
int _mm = 0;
int _k1 = 0;
double _dd = 0;
int _k2 = 0;
boolean _found = false;
_p = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_principal.getText())) { 
_p = Double.parseDouble(_principal.getText());
 };
_a = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_instalment.getText())) { 
_a = Double.parseDouble(_instalment.getText());
 };
_n = 0.0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_period.getText())) { 
_n = Double.parseDouble(_period.getText());
 };
_compound = _compounding._getselecteditem();
_periodtype = _periodicity._getselecteditem();
switch (BA.switchObjectToInt(_compound,"Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_m = (int) (12);
 break;
case 1:
_m = (int) (4);
 break;
case 2:
_m = (int) (2);
 break;
case 3:
_m = (int) (1);
 break;
case 4:
_m = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_periodtype,"Months","Quarters","Half Years","Years","")) {
case 0:
_pr = (int) (12);
 break;
case 1:
_pr = (int) (4);
 break;
case 2:
_pr = (int) (2);
 break;
case 3:
_pr = (int) (1);
 break;
case 4:
_pr = (int) (12);
 break;
}
;
if (_m==0 || _pr==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Select periodicity and interest compounding interval!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else 
if (_p<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Principal!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else 
if (_n<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Period!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else 
if (_a<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Instalment Amount!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else {
// The cycle split does not depend on the rate, so it is computed once before the search rather
// than on every pass.
if (_pr>=_m) { 
_nn = (int) (anywheresoftware.b4a.keywords.Common.Floor(_n/(double)((double) (_pr)/(double) _m)));
_mm = (int) (anywheresoftware.b4a.keywords.Common.Floor(_n-(_nn*((double) (_pr)/(double) _m))));
_found = anywheresoftware.b4a.keywords.Common.False;
 // Step the annual rate up until the discounted instalments fall below the principal
_r = 0.00001;
while (anywheresoftware.b4a.keywords.Common.Not(_found)) {
_sum = 0;
// The per-instalment rate is written inline as _r/_pr because _r changes on every pass of the
// search.
_dd = ((double) (_pr)/(double) _m+(((double) (_pr)/(double) _m-1)*((double) (_pr)/(double) _m)/(double)2*_r/(double)_pr))/(1+_r/(double)_m);
if (_mm>0) { 
_sum = (_mm+(_mm-1)*_mm/(double)2*_r/(double)_pr)/(_r/(double)_pr*_mm+1)/anywheresoftware.b4a.keywords.Common.Power(1+_r/(double)_m,_nn);
 };
if (_nn>0) { 
_sum = _sum+_dd;
 };
{
final int step98 = 1;
final int limit98 = _nn;
for (_k2 = (int) (2) ; (step98 > 0 && _k2 <= limit98) || (step98 < 0 && _k2 >= limit98); _k2 = ((int)(0 + _k2 + step98)) ) {
_dd = _dd/(double)(1+_r/(double)_m);
_sum = _sum+_dd;
 }
};
// The discounted value falls as the rate rises, so the first rate that drops it below the
// principal ends the search. Each factor is below 1 per instalment for any positive rate, so when
// instalment × period does not exceed the principal this holds on the first pass and the result is
// the starting rate.
if (_sum*_a-_p<0) { 
_found = anywheresoftware.b4a.keywords.Common.True;
 }else 
if ((_sum*_a-_p)/(double)_p>0.01) { 
_r = _r+0.0001;
 }else {
_r = _r+0.00001;
 };
 }
;
// Shown as a percentage with two to four decimals, which _showloanschedule then reads back.
_irate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_r*100,(int) (0),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
// In this branch each instalment spans nn = m/pr compounding intervals, and the trial rate is
// applied per interval as r/m.
_nn = (int) (anywheresoftware.b4a.keywords.Common.Floor(_m/(double)_pr));
_found = anywheresoftware.b4a.keywords.Common.False;
_r = 0.00001;
while (anywheresoftware.b4a.keywords.Common.Not(_found)) {
_sum = 0;
_dd = 1;
{
final int step121 = 1;
final int limit121 = (int) (_n);
for (_k1 = (int) (1) ; (step121 > 0 && _k1 <= limit121) || (step121 < 0 && _k1 >= limit121); _k1 = ((int)(0 + _k1 + step121)) ) {
_dd = _dd/(double)anywheresoftware.b4a.keywords.Common.Power(1+_r/(double)_m,_nn);
_sum = _sum+_dd;
 }
};
if (_sum*_a-_p<0) { 
_found = anywheresoftware.b4a.keywords.Common.True;
 }else 
if ((_sum*_a-_p)/(double)_p>0.01) { 
_r = _r+0.0001;
 }else {
_r = _r+0.00001;
 }
;
 }
;
_irate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_r*100,(int) (0),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
_showloanschedule();
 };
return "";
}
/**
 * Finds the number of instalments by counting up from floor(principal / instalment) until the
 * instalments' discounted value exceeds the principal. Before searching, it returns early with a
 * message when one period's interest is at least the instalment. The period field is not read.
 */
public String  _button3_click() throws Exception{
double _p = 0;
double _r = 0;
String _compound = "";
String _periodtype = "";
int _m = 0;
int _pr = 0;
double _sum = 0;
double _a = 0;
int _nn = 0;
int _mm = 0;
int _k1 = 0;
double _dd = 0;
int _k2 = 0;
double _rr = 0;
double _t1 = 0;
double _bal = 0;
int _t2 = 0;
double _n1 = 0;
int _k = 0;
boolean _found = false;
_p = 0.0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_principal.getText())) { 
_p = Double.parseDouble(_principal.getText());
 };
_r = 0.0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_irate.getText())) { 
_r = Double.parseDouble(_irate.getText());
 };
_r = _r/(double)100;
_a = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_instalment.getText())) { 
_a = Double.parseDouble(_instalment.getText());
 };
_compound = _compounding._getselecteditem();
_periodtype = _periodicity._getselecteditem();
switch (BA.switchObjectToInt(_compound,"Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_m = (int) (12);
 break;
case 1:
_m = (int) (4);
 break;
case 2:
_m = (int) (2);
 break;
case 3:
_m = (int) (1);
 break;
case 4:
_m = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_periodtype,"Months","Quarters","Half Years","Years","")) {
case 0:
_pr = (int) (12);
 break;
case 1:
_pr = (int) (4);
 break;
case 2:
_pr = (int) (2);
 break;
case 3:
_pr = (int) (1);
 break;
case 4:
_pr = (int) (12);
 break;
}
;
if (_m==0 || _pr==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Select periodicity and interest compounding interval!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else 
if (_p<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Principal Amount!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else 
if (_r<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Interest Rate!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else 
if (_a<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Instalment!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else {
if (_pr>=_m) { 
 // Interest rate per instalment period
_rr = _r/(double)_pr;
// The guard compares one instalment period's simple interest on the full principal. Example: 1000
// at 12% with monthly instalments gives 10, so an instalment of 10 or less is refused.
if (_p*_rr>=_a) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Instalment Amount is less than Interest. Loan can never be repaid !"),BA.ObjectToCharSequence("Loan Section"),ba);
return "";
 };
 // Start from the undiscounted number of instalments and count up
_n1 = anywheresoftware.b4a.keywords.Common.Floor(_p/(double)_a);
_found = anywheresoftware.b4a.keywords.Common.False;
// Each pass recomputes the cycle split for the trial count n1 and rebuilds sum as in
// _button1_click; here the loop for cycles 2..nn sits inside the nn > 0 test.
while (anywheresoftware.b4a.keywords.Common.Not(_found)) {
_dd = ((double) (_pr)/(double) _m+(((double) (_pr)/(double) _m-1)*((double) (_pr)/(double) _m)/(double)2*_rr))/(1+_r/(double)_m);
_nn = (int) (anywheresoftware.b4a.keywords.Common.Floor(_n1/(double)((double) (_pr)/(double) _m)));
_mm = (int) (anywheresoftware.b4a.keywords.Common.Floor(_n1-(_nn*((double) (_pr)/(double) _m))));
_sum = 0;
if (_mm>0) { 
_sum = (_mm+(_mm-1)*_mm/(double)2*_rr)/(_mm*_rr+1)/anywheresoftware.b4a.keywords.Common.Power(1+_r/(double)_m,_nn);
 };
if (_nn>0) { 
_sum = _sum+_dd;
{
final int step160 = 1;
final int limit160 = _nn;
for (_k2 = (int) (2) ; (step160 > 0 && _k2 <= limit160) || (step160 < 0 && _k2 >= limit160); _k2 = ((int)(0 + _k2 + step160)) ) {
_dd = _dd/(double)(1+_r/(double)_m);
_sum = _sum+_dd;
 }
};
 };
// Stops at the first count whose discounted value strictly exceeds the principal, so the result is
// rounded up to a whole instalment.
if (_sum*_a-_p>0) { 
_found = anywheresoftware.b4a.keywords.Common.True;
 }else {
_n1 = _n1+1;
 };
 }
;
// Written with no decimals; _showloanschedule reads this count back.
_period.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_n1,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
 }else {
 // Compounding cycles within one instalment period
_t2 = (int) (_m/(double)_pr);
// With the listed choices m/pr is whole, so the int cast above loses nothing; the rate here is per
// compounding interval.
_rr = _r/(double)_m;
 // Interest accrued over one instalment period
_t1 = 0;
_bal = _p;
{
final int step171 = 1;
final int limit171 = _t2;
// Compounds the principal over one instalment period, so t1 ends as p·((1 + rr)^t2 − 1). Example:
// p = 1000, rr = 0.01, t2 = 3 gives 10, then 20.1, then 30.301.
for (_k = (int) (1) ; (step171 > 0 && _k <= limit171) || (step171 < 0 && _k >= limit171); _k = ((int)(0 + _k + step171)) ) {
_t1 = _t1+_bal*_rr;
_bal = _p+_t1;
 }
};
// An instalment that does not exceed one period's compound interest is refused before the search
// starts.
if (_a<=_t1) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Instalment Amount is less than Interest. Loan can never be repaid !"),BA.ObjectToCharSequence("Loan Section"),ba);
return "";
 };
// The start is floored, as in the branch above, so the count shown is whole.
_n1 = anywheresoftware.b4a.keywords.Common.Floor(_p/(double)_a);
_found = anywheresoftware.b4a.keywords.Common.False;
while (anywheresoftware.b4a.keywords.Common.Not(_found)) {
_dd = 1;
_sum = 0;
{
final int step183 = 1;
final int limit183 = (int) (_n1);
for (_k1 = (int) (1) ; (step183 > 0 && _k1 <= limit183) || (step183 < 0 && _k1 >= limit183); _k1 = ((int)(0 + _k1 + step183)) ) {
// Same per-period discount as in the second branch of _button1_click; sum is rebuilt from scratch
// for each trial count.
_dd = _dd/(double)anywheresoftware.b4a.keywords.Common.Power(1+_rr,_t2);
_sum = _sum+_dd;
 }
};
if (_sum*_a-_p>0) { 
_found = anywheresoftware.b4a.keywords.Common.True;
 }else {
_n1 = _n1+1;
 };
 }
;
_period.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_n1,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
 };
// Shown on both branches after the count is written and before the schedule is rebuilt.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Loan Period calculated is Approximate only!"),BA.ObjectToCharSequence("Loan Section"),ba);
_showloanschedule();
 };
return "";
}
/**
 * Computes the instalment as principal / sum, where sum is the same present-value factor that
 * _button1_click multiplies by. Apart from two-decimal rounding, the two handlers undo each other
 * for the same rate, period and frequencies. Needs positive principal, rate and period.
 */
public String  _button4_click() throws Exception{
double _p = 0;
double _r = 0;
double _n = 0;
String _compound = "";
String _periodtype = "";
int _m = 0;
int _pr = 0;
double _sum = 0;
int _nn = 0;
int _mm = 0;
int _k1 = 0;
double _dd = 0;
int _k2 = 0;
double _rr = 0;
_p = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_principal.getText())) { 
_p = Double.parseDouble(_principal.getText());
 };
_r = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_irate.getText())) { 
_r = Double.parseDouble(_irate.getText());
 };
_r = _r/(double)100;
_n = 0.0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_period.getText())) { 
_n = Double.parseDouble(_period.getText());
 };
_compound = _compounding._getselecteditem();
_periodtype = _periodicity._getselecteditem();
switch (BA.switchObjectToInt(_compound,"Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_m = (int) (12);
 break;
case 1:
_m = (int) (4);
 break;
case 2:
_m = (int) (2);
 break;
case 3:
_m = (int) (1);
 break;
case 4:
_m = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_periodtype,"Months","Quarters","Half Years","Years","")) {
case 0:
_pr = (int) (12);
 break;
case 1:
_pr = (int) (4);
 break;
case 2:
_pr = (int) (2);
 break;
case 3:
_pr = (int) (1);
 break;
case 4:
_pr = (int) (12);
 break;
}
;
if (_m==0 || _pr==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Select periodicity and interest compounding interval!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else 
if (_p<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Principal Amount!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else 
if (_r<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Interest Rate!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else 
if (_n<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Period!"),BA.ObjectToCharSequence("Loan Section"),ba);
 }else {
if (_pr>=_m) { 
 // Interest rate per instalment period
_rr = _r/(double)_pr;
_nn = (int) (anywheresoftware.b4a.keywords.Common.Floor(_n/(double)((double) (_pr)/(double) _m)));
_mm = (int) (anywheresoftware.b4a.keywords.Common.Floor(_n-(_nn*((double) (_pr)/(double) _m))));
_sum = 0;
_dd = ((double) (_pr)/(double) _m+(((double) (_pr)/(double) _m-1)*((double) (_pr)/(double) _m)/(double)2*_rr))/(1+_r/(double)_m);
if (_mm>0) { 
_sum = (_mm+(_mm-1)*_mm/(double)2*_rr)/(_rr*_mm+1)/anywheresoftware.b4a.keywords.Common.Power(1+_r/(double)_m,_nn);
 };
if (_nn>0) { 
_sum = _sum+_dd;
 };
{
final int step56 = 1;
final int limit56 = _nn;
for (_k2 = (int) (2) ; (step56 > 0 && _k2 <= limit56) || (step56 < 0 && _k2 >= limit56); _k2 = ((int)(0 + _k2 + step56)) ) {
_dd = _dd/(double)(1+_r/(double)_m);
_sum = _sum+_dd;
 }
};
// Example: with sum ≈ 9.4768 from the earlier case, a principal of 9476.78 gives an instalment of
// about 1000.00.
_instalment.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_p/_sum,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
 // Interest rate per compounding interval
_r = _r/(double)_m;
// Each instalment spans nn compounding intervals, and the loop below truncates the period to whole
// instalments.
_nn = (int) (anywheresoftware.b4a.keywords.Common.Floor(_m/(double)_pr));
_sum = 0;
_dd = 1;
{
final int step71 = 1;
final int limit71 = (int) (_n);
for (_k1 = (int) (1) ; (step71 > 0 && _k1 <= limit71) || (step71 < 0 && _k1 >= limit71); _k1 = ((int)(0 + _k1 + step71)) ) {
_dd = _dd/(double)anywheresoftware.b4a.keywords.Common.Power(1+_r,_nn);
_sum = _sum+_dd;
 }
};
_instalment.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_p/_sum,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
_showloanschedule();
 };
return "";
}
/**
 * Clears all four inputs and the schedule, disables sharing and returns focus to the principal
 * field; the picker choices and the saved report files stay as they are.
 */
public String  _button5_click() throws Exception{
_principal.setText(BA.ObjectToCharSequence(""));
_instalment.setText(BA.ObjectToCharSequence(""));
_irate.setText(BA.ObjectToCharSequence(""));
_period.setText(BA.ObjectToCharSequence(""));
_webview1.LoadHtml("");
_button6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_principal.RequestFocus();
return "";
}
/**
 * Shares the saved PDF through the app's file provider; does nothing when no report has been
 * saved.
 */
public String  _button6_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
// The report is kept in _main._safedir. A copy is placed in the provider's shared folder, and the
// URI handed to the receiver is requested from the provider by file name.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._safedir,"LoanReport.pdf")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._provider._sharedfolder,"LoanReport.pdf")) { 
// Any earlier copy is removed first, so the copy below starts from the current report.
anywheresoftware.b4a.keywords.Common.File.Delete(_main._provider._sharedfolder,"LoanReport.pdf");
 };
 // Share the report through the file provider
anywheresoftware.b4a.keywords.Common.File.Copy(_main._safedir,"LoanReport.pdf",_main._provider._sharedfolder,"LoanReport.pdf");
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("application/pdf");
// The stream extra carries the provider URI, and the read-permission flag lets the receiving app
// open it.
_in.PutExtra("android.intent.extra.STREAM",_main._provider._getfileuri("LoanReport.pdf"));
_in.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_in.getObject());
 };
return "";
}
/**
 * Closes this page through B4XPages, looking it up by the id "loanPage".
 */
public String  _button8_click() throws Exception{
_b4xpages._closepage(ba,_b4xpages._getpage(ba,"loanPage"));
return "";
}
/**
 * Replaces every view field with a new wrapper object; innerInitialize runs this before the page
 * is created.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_principal = new anywheresoftware.b4a.objects.EditTextWrapper();
_irate = new anywheresoftware.b4a.objects.EditTextWrapper();
_period = new anywheresoftware.b4a.objects.EditTextWrapper();
_instalment = new anywheresoftware.b4a.objects.EditTextWrapper();
_periodicity = new in.galvato.b4xcombobox();
_compounding = new in.galvato.b4xcombobox();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Entry point used to create the page object; returns this so the caller can assign it directly.
 */
public Object _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Builds the amortization report from the current field values and picker choices and does no
 * validation of its own. Each handler calls it only after its checks pass. It shows the HTML in
 * the web view, saves it and a PDF copy in _main._safedir, and enables the share button.
 */
public String  _showloanschedule() throws Exception{
String _oh = "";
String _rh = "";
String _html = "";
double _p = 0;
double _a = 0;
double _r = 0;
double _n = 0;
String _compound = "";
String _periodtype = "";
int _m = 0;
int _pr = 0;
double _rr = 0;
int _nn = 0;
int _mm = 0;
double _ip = 0;
double _acc = 0;
int _ctr = 0;
int _i = 0;
double _ta = 0;
double _ti = 0;
int _cnt = 0;
int _k = 0;
double _inst = 0;
com.palmosoft.palmohtmltopdf.HtmlToPdf _htmltopdf = null;
anywheresoftware.b4a.phone.Phone _phone = null;
// _oh collects the heading, input summary and table header, and _rh collects the schedule rows;
// the two are joined once at the end.
_oh = "<HTML><h2>Interest(ing) Calculator</h2><h3>Loan Section</h3><h3>Loan Amortization Schedule</h3><br><STYLE>table { border-collapse: collapse }td, th { border-style:outset; border-width:1; padding: 2px }table-layout: fixed</STYLE>        ";
_p = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_principal.getText())) { 
_p = Double.parseDouble(_principal.getText());};
_a = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_instalment.getText())) { 
_a = Double.parseDouble(_instalment.getText());};
_r = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_irate.getText())) { 
_r = Double.parseDouble(_irate.getText());};
_r = _r/(double)100;
_n = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_period.getText())) { 
_n = Double.parseDouble(_period.getText());};
_compound = _compounding._getselecteditem();
_periodtype = _periodicity._getselecteditem();
switch (BA.switchObjectToInt(_compound,"Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_m = (int) (12);
 break;
case 1:
_m = (int) (4);
 break;
case 2:
_m = (int) (2);
 break;
case 3:
_m = (int) (1);
 break;
case 4:
_m = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_periodtype,"Months","Quarters","Half Years","Years","")) {
case 0:
_pr = (int) (12);
 break;
case 1:
_pr = (int) (4);
 break;
case 2:
_pr = (int) (2);
 break;
case 3:
_pr = (int) (1);
 break;
case 4:
_pr = (int) (12);
 break;
}
;
 // Summary of the inputs
_oh = _oh+"<table><tr>";
_oh = _oh+"<td>Principal</td><td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_p,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_oh = _oh+"</tr><tr>";
_oh = _oh+"<td>Interest Rate</td><td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_r*100,(int) (1),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" %p.a."+"</td>";
_oh = _oh+"</tr><tr>";
_oh = _oh+"<td>Period</td><td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_n,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+" "+_periodtype+"</td>";
_oh = _oh+"</tr><tr>";
_oh = _oh+"<td>Instalment Amount</td><td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_a,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_oh = _oh+"</tr><tr>";
_oh = _oh+"<td>Interest Compounding</td><td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+_compound+"</td>";
_oh = _oh+"</tr></table>";
_oh = _oh+"<br><br>";
 // Schedule table header
_oh = _oh+"<table border=1 >";
_oh = _oh+"<tr>";
_oh = _oh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">No."+"</td>";
_oh = _oh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">Op. Balance"+"</td>";
_oh = _oh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">Interest"+"</td>";
_oh = _oh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">Instal."+"</td>";
_oh = _oh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">Cl.Balance"+"</td>";
_oh = _oh+"</tr>";
// Same branch rule as the handlers: here one row per instalment, and in the else branch one row
// per compounding interval.
if (_pr>=_m) { 
 // Interest rate per instalment period
_rr = _r/(double)_pr;
_nn = (int) (anywheresoftware.b4a.keywords.Common.Floor(_n/(double)((double) (_pr)/(double) _m)));
_mm = (int) (anywheresoftware.b4a.keywords.Common.Floor(_n-(_nn*((double) (_pr)/(double) _m))));
_ip = 0;
_acc = 0;
_ctr = (int) (1);
_i = (int) (1);
_ta = 0;
_ti = 0;
// Each row adds its opening balance to _acc. On the row that closes a compounding cycle, interest
// = _acc × rr, which is simple interest on each period's balance in the cycle, charged only on
// that row. Other rows show zero interest because _ip is reset after every row.
while (_i<=_n) {
_acc = _acc+_p;
 // Interest is charged at the end of each compounding cycle
if (_i%((double) (_pr)/(double) _m)==0) { 
_ip = _acc*_rr;
_acc = 0;
 };
// Past the last full cycle, for example row 10 when n = 10 with 3 per cycle, the inner loop writes
// the mm leftover rows and charges their accumulated interest on the final row, where i = n.
if (_i>_nn*((double) (_pr)/(double) _m)) { 
 // Instalments after the last full compounding cycle
_acc = 0;
while (_ctr<=_mm) {
_acc = _acc+_p;
if (_i==_n) { 
_ip = _acc*_rr;
_acc = 0;
 };
_rh = _rh+"<tr>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_i,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_p,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ip,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_a,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_p+_ip-_a,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"</tr>";
_ti = _ti+_ip;
_ta = _ta+_a;
// The balance carries to the next row as opening + interest − instalment, while the totals collect
// interest and instalments.
_p = _p+_ip-_a;
_ctr = (int) (_ctr+1);
_i = (int) (_i+1);
_ip = 0;
 }
;
 };
// Rows inside the full cycles, written one per pass of the outer loop.
if (_i<=_nn*((double) (_pr)/(double) _m)) { 
_rh = _rh+"<tr>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_i,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_p,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ip,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_a,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_p+_ip-_a,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"</tr>";
_i = (int) (_i+1);
_ta = _ta+_a;
_p = _p+_ip-_a;
_ti = _ti+_ip;
_ip = 0;
 };
 }
;
// Totals row with total interest and total instalments; the number and closing balance columns
// stay blank.
_rh = _rh+"<tr>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+"Total"+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ti,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ta,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+"</td>";
_rh = _rh+"</tr>";
 }else {
 // Interest rate per compounding interval
_rr = _r/(double)_m;
 // Compounding intervals within one instalment period
_nn = (int) (_m/(double)_pr);
_ti = 0;
_cnt = (int) (1);
_ta = 0;
 // One row per compounding interval; the instalment falls due at the end of each period
for (_k = 1; _k <= _m*_n/(double)_pr; _k++) {
// Interest compounds each interval on the running balance.
_ip = _p*_rr;
_ti = _ti+_ip;
// The instalment is paid on every nn-th interval: _cnt starts at 1 and is reset to 0 before the
// increment. Example: monthly compounding, quarterly instalments and n = 2 give 6 rows, with the
// instalment on rows 3 and 6.
if (_cnt==_nn) { 
_inst = _a;
_cnt = (int) (0);
_ta = _ta+_a;
 }else {
_inst = 0;
 };
_rh = _rh+"<tr>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_k,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_p,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ip,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_inst,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_p+_ip-_inst,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"</tr>";
_cnt = (int) (_cnt+1);
_p = _p+_ip-_inst;
 }
;
_rh = _rh+"<tr>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+"Total"+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ti,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ta,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_rh = _rh+"<td align="+anywheresoftware.b4a.keywords.Common.QUOTE+"right"+anywheresoftware.b4a.keywords.Common.QUOTE+">"+"</td>";
_rh = _rh+"</tr>";
 };
// The schedule table and HTML element are closed once here, after either branch's rows.
_html = _oh+_rh+"</table></HTML>";
_webview1.LoadHtml(_html);
_webview1.RequestFocus();
// Earlier report files are removed first, so the share button's existence check can only find a
// PDF produced for this schedule.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._safedir,"LoanReport.html")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_main._safedir,"LoanReport.html");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._safedir,"LoanReport.pdf")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_main._safedir,"LoanReport.pdf");
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(_main._safedir,"LoanReport.html",_html);
_htmltopdf = new com.palmosoft.palmohtmltopdf.HtmlToPdf();
_htmltopdf.Initialize(ba,"htmltopdf");
// The PDF is converted from the same HTML string, using a converter set up with the event prefix
// htmltopdf.
_htmltopdf.ConvertFromString(_html,_main._safedir,"LoanReport.pdf");
_phone = new anywheresoftware.b4a.phone.Phone();
// Hides the keyboard by wrapping the page root as an activity.
_phone.HideKeyboard((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_root.getObject()))));
// Sharing becomes available once the report has been written and its conversion requested.
_button6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Dispatches subs called by name; only B4XPAGE_CREATED is handled, and any other name returns
 * SubNotFound.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Stores the sender first so code run from the dispatched sub can read it.
BA.senderHolder.set(_sender);
return BA.fastSubCompare(_sub, "B4XPAGE_CREATED") ? _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]) : BA.SubDelegator.SubNotFound;
}
}
