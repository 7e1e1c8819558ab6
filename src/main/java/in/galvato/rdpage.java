/*
 * Runs a recurring-deposit calculator page. Each of four handlers reads three of the four amounts
 * (deposit per period, annual rate, number of deposit periods, maturity value) and solves for the
 * fourth, then writes it back into its text field. The two combo selections become counts per year
 * (360, 12, 4, 2 or 1), and each calculation uses one of two models, depending on whether deposits
 * come at least as often as compounding. After a valid solve, _showrdschedule rereads every field
 * and shows a period-by-period HTML table in the web view. It also saves that table as an HTML
 * file and a PDF under _main._safedir and enables the share button. _b4xpage_created must run
 * first to load the layout and fill the combo boxes.
 */
package in.galvato;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Holds the page's views as public fields and its event handlers as methods, tied to the runtime
 * through the BA instance built in innerInitialize.
 */
public class rdpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Method table shared by every instance through this static field; the first instance to
	 * initialize fills it from the class and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
    /**
     * Builds this instance's BA, then runs _class_globals to create fresh view wrappers: directly
     * by reflection in shell mode, or through raiseEvent2 otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // ba stays set after the first call, so calling _initialize again only reruns the globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "in.galvato.rdpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", in.galvato.rdpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Deposit amount per period; _button1_click writes it, and the other solvers read it as input.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _principal = null;
/**
 * Annual interest rate in percent; every reader divides it by 100 before use.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _irate = null;
/**
 * Number of deposits, counted in the unit chosen in _periodicity rather than in years.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _period = null;
/**
 * Deposit frequency; its selected text is mapped to deposits per year.
 */
public in.galvato.b4xcombobox _periodicity = null;
/**
 * Compounding frequency; its selected text is mapped to compounding intervals per year.
 */
public in.galvato.b4xcombobox _compounding = null;
/**
 * Maturity value; an input to the rate, deposit and term solvers and the output of _button4_click.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _matvalue = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
/**
 * Share button; _showrdschedule enables it, and the page starts with it disabled, as does
 * _button5_click.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public b4a.example.dateutils _dateutils = null;
public in.galvato.main _main = null;
public in.galvato.starter _starter = null;
public in.galvato.b4xpages _b4xpages = null;
public in.galvato.b4xcollections _b4xcollections = null;
public in.galvato.xuiviewsutils _xuiviewsutils = null;
/**
 * Loads the RDPage layout into the page root, sets the title, fills both combo boxes and starts
 * with sharing disabled, because no report exists yet.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
final anywheresoftware.b4a.objects.collections.List _periodnames = new anywheresoftware.b4a.objects.collections.List();
final anywheresoftware.b4a.objects.collections.List _compndnames = new anywheresoftware.b4a.objects.collections.List();
_root = _root1;
_root.LoadLayout("RDPage",ba);
_b4xpages._settitle(ba,this,"Recurring Deposit Section");
_periodnames.Initialize();
_compndnames.Initialize();
// These names must match the strings in every handler's switch; a name with no matching case would
// leave its count at 0 and fail validation.
_periodnames.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Days","Months","Quarters","Half Years","Years"}));
_periodicity._setitems(_periodnames);
// Index 1 is Months here and Monthly below, so a fresh page starts with monthly deposits
// compounded monthly.
_periodicity._setselectedindex((int) (1));
_compndnames.Initialize();
_compndnames.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Daily","Monthly","Quarterly","Half Yearly","Yearly"}));
_compounding._setitems(_compndnames);
_compounding._setselectedindex((int) (1));
_button6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_principal.RequestFocus();
return "";
}
/**
 * Solves for the deposit per period. It computes the maturity of a deposit of 1 under the chosen
 * rate, term and frequencies, then divides the entered maturity value by that factor. The checks
 * run in a fixed order, and the first failure shows one message and stops before any result or
 * schedule is produced.
 */
public String  _button1_click() throws Exception{
double _rate = 0;
double _maturity = 0;
double _depositperiodh = 0;
double _deposit = 0;
int _compndingvalueh = 0;
int _periodicityvalueh = 0;
String _compndintvl = "";
String _prdcity = "";
double _sum = 0;
double _k = 0;
// Text that is not a number reads as 0, which the checks below reject; the percent becomes a
// fraction, so 7.5 becomes 0.075.
_rate = (anywheresoftware.b4a.keywords.Common.IsNumber(_irate.getText())?Double.parseDouble(_irate.getText()):0.0)/(double)100;
_depositperiodh = (anywheresoftware.b4a.keywords.Common.IsNumber(_period.getText())?Double.parseDouble(_period.getText()):0.0);
_maturity = (anywheresoftware.b4a.keywords.Common.IsNumber(_matvalue.getText())?Double.parseDouble(_matvalue.getText()):0.0);
_compndintvl = _compounding._getselecteditem();
_prdcity = _periodicity._getselecteditem();
// compounding periods per year
switch (BA.switchObjectToInt(_compndintvl,"Daily","Monthly","Quarterly","Half Yearly","Yearly","")) {
// Daily counts as 360 per year. The last case treats an empty selection as 12, and text not in the
// list selects no case, leaving the count at 0.
case 0:
_compndingvalueh = (int) (360);
 break;
case 1:
_compndingvalueh = (int) (12);
 break;
case 2:
_compndingvalueh = (int) (4);
 break;
case 3:
_compndingvalueh = (int) (2);
 break;
case 4:
_compndingvalueh = (int) (1);
 break;
case 5:
_compndingvalueh = (int) (12);
 break;
}
;
// deposit periods per year
switch (BA.switchObjectToInt(_prdcity,"Days","Months","Quarters","Half Years","Years","")) {
case 0:
_periodicityvalueh = (int) (360);
 break;
case 1:
_periodicityvalueh = (int) (12);
 break;
case 2:
_periodicityvalueh = (int) (4);
 break;
case 3:
_periodicityvalueh = (int) (2);
 break;
case 4:
_periodicityvalueh = (int) (1);
 break;
case 5:
_periodicityvalueh = (int) (12);
 break;
}
;
// A count still at 0 means an unknown selection; checking it first also keeps the later divisions
// by these counts away from zero.
if (_compndingvalueh==0 || _periodicityvalueh==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Select periodicity and interest compounding interval!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else if(_rate<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Interest Rate!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else if(_depositperiodh<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Period!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else if(_maturity<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Maturity!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else {
// Deposits at least as often as compounding: deposits within a compounding interval earn simple
// interest per deposit period, and interval totals compound. Each count in the table divides every
// larger one, so periodicity/compounding is a whole number here, e.g. 12/4 = 3.
if (_periodicityvalueh>=_compndingvalueh) { 
// Simple interest per deposit period, e.g. 12% with monthly deposits gives 0.01.
double _int = _rate/(double)_periodicityvalueh;
// full compounding intervals and the deposits left over
int _intervals = (int) (anywheresoftware.b4a.keywords.Common.Floor((_depositperiodh/(double)((double)(_periodicityvalueh)/_compndingvalueh))));
int _rem = (int) (anywheresoftware.b4a.keywords.Common.Floor((_depositperiodh-_intervals*((double)(_periodicityvalueh)/_compndingvalueh))));
// With fewer deposits than one compounding interval, _sum stays 0 and only the leftover step below
// contributes.
if (_intervals>0) { 
// Value at the end of one compounding interval of 1 deposited each period: cf deposits plus
// interest for cf, cf-1, ... 1 periods, which sums to cf(cf+1)/2 periods. For 12% monthly with
// quarterly compounding, cf = 3 and _d = 3 + 6*0.01 = 3.06.
double _d = ((double)(_periodicityvalueh)/_compndingvalueh)+(1+((double)(_periodicityvalueh)/_compndingvalueh))*((double)(_periodicityvalueh)/_compndingvalueh)/2*(_rate/_periodicityvalueh);
_sum = _d;
{
final double step44 = 1;
final double limit44 = _intervals;
// Each further interval compounds the running total once at rate/compounding and adds a fresh
// interval's value. In the example, the second interval gives 3.06*1.03 + 3.06 = 6.2118; with a
// single interval the loop does not run.
for (_k = 2 ; (step44 > 0 && _k <= limit44) || (step44 < 0 && _k >= limit44); _k = ((double)(0 + _k + step44)) ) {
_sum = _sum*(1+_rate/(double)_compndingvalueh)+_d;
 }
};
 };
// Skipped when the term is an exact number of intervals, leaving _sum as computed above.
if (_rem>0) { 
// Handles deposits after the last full interval. The balance earns simple interest for _rem
// periods, and each leftover deposit earns from its own date. For 14 months with quarterly
// compounding, _intervals = 4 and _rem = 2.
_sum = _sum*(1+_int*_rem)+_rem+_int*((_rem*(_rem+1))/(double)2);
};
// _sum is the maturity of a deposit of 1, so the needed deposit is the entered maturity divided by
// it, shown with exactly two decimals and no grouping.
_deposit = _maturity/(double)_sum;
_principal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_deposit,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
// Compounding more often than deposits: every deposit compounds at rate/compounding, cf =
// compounding/periodicity times per deposit period.
double _int = _rate/(double)_compndingvalueh;
// Growth of 1 over one deposit period; for 8% compounded quarterly with half-yearly deposits it is
// 1.02^2 = 1.0404.
double _d = anywheresoftware.b4a.keywords.Common.Power(1+_int,(double) (_compndingvalueh)/(double) (_periodicityvalueh));
{
final double step84 = 1;
final double limit84 = _depositperiodh;
for (_k = 2 ; (step84 > 0 && _k <= limit84) || (step84 < 0 && _k >= limit84); _k = ((double)(0 + _k + step84)) ) {
// Each pass adds the next earlier deposit and grows the balance one more period, so after n
// periods _d is the sum of the growth factor raised to 1..n. Two half-yearly deposits in the
// example give (1.0404+1)*1.0404 ≈ 2.1228.
_d = (_d+1)*anywheresoftware.b4a.keywords.Common.Power(1+_int,(double) (_compndingvalueh)/(double) (_periodicityvalueh));
 }
};
_deposit = _maturity/(double)_d;
_principal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_deposit,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
// Reached only after a valid solve; the schedule rereads the fields, so it uses the deposit just
// written.
_showrdschedule();
 };
return "";
}
/**
 * Solves for the annual rate by search, using the same two maturity models as _button1_click. It
 * raises a trial rate until the entered deposit reaches the entered maturity. The loop stops at
 * the first rate at or above the target, so the result can exceed the exact rate by up to the last
 * step taken.
 */
public String  _button2_click() throws Exception{
double _deposit = 0;
double _maturity = 0;
double _depositperiodh = 0;
int _compndingvalueh = 0;
int _periodicityvalueh = 0;
String _compndintvl = "";
String _prdcity = "";
// The search starts at 0.001 percent rather than 0.
double _rate = 0.00001;
boolean _stp = anywheresoftware.b4a.keywords.Common.False;
double _k = 0;
_deposit = (anywheresoftware.b4a.keywords.Common.IsNumber(_principal.getText())?Double.parseDouble(_principal.getText()):0.0);
_depositperiodh = (anywheresoftware.b4a.keywords.Common.IsNumber(_period.getText())?Double.parseDouble(_period.getText()):0.0);
_maturity = (anywheresoftware.b4a.keywords.Common.IsNumber(_matvalue.getText())?Double.parseDouble(_matvalue.getText()):0.0);
_compndintvl = _compounding._getselecteditem();
_prdcity = _periodicity._getselecteditem();
switch (BA.switchObjectToInt(_compndintvl,"Daily","Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_compndingvalueh = (int) (360);
 break;
case 1:
_compndingvalueh = (int) (12);
 break;
case 2:
_compndingvalueh = (int) (4);
 break;
case 3:
_compndingvalueh = (int) (2);
 break;
case 4:
_compndingvalueh = (int) (1);
 break;
case 5:
_compndingvalueh = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_prdcity,"Days","Months","Quarters","Half Years","Years","")) {
case 0:
_periodicityvalueh = (int) (360);
 break;
case 1:
_periodicityvalueh = (int) (12);
 break;
case 2:
_periodicityvalueh = (int) (4);
 break;
case 3:
_periodicityvalueh = (int) (2);
 break;
case 4:
_periodicityvalueh = (int) (1);
 break;
case 5:
_periodicityvalueh = (int) (12);
 break;
}
;
if (_compndingvalueh==0 || _periodicityvalueh==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Select periodicity and interest compounding interval!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else if(_deposit<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Deposit Amount!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else if(_depositperiodh<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Term!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else if(_maturity<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Maturity!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else {
if (_periodicityvalueh>=_compndingvalueh) { 
// These depend only on the term and the frequencies, so they are computed once, before the rate
// search.
int _intervals = (int) (anywheresoftware.b4a.keywords.Common.Floor((_depositperiodh/((double)(_periodicityvalueh)/_compndingvalueh))));
int _rem = (int) (anywheresoftware.b4a.keywords.Common.Floor((_depositperiodh-_intervals*((double)(_periodicityvalueh)/_compndingvalueh))));
double _cf = (double)(_periodicityvalueh)/_compndingvalueh;
// raise the rate step by step until the deposits reach the maturity value
while (anywheresoftware.b4a.keywords.Common.Not(_stp)) {
// Per-period simple rate, recomputed for each trial rate.
double _int = _rate/(double)_periodicityvalueh;
double _sum = 0;
if (_intervals>0) { 
double _d = _cf+(1+_cf)*_cf/2*(_rate/_periodicityvalueh);
_sum = _d;
{
final double step78 = 1;
final double limit78 = _intervals;
for (_k = 2 ; (step78 > 0 && _k <= limit78) || (step78 < 0 && _k >= limit78); _k = ((double)(0 + _k + step78)) ) {
_sum = _sum*(1+_rate/(double)_compndingvalueh)+_d;
 }
};
};
// With _rem at 0 this reduces to _sum. With _intervals at 0, _sum stays 0 and only the leftover deposits
// count.
double _x = _sum*(1+_int*_rem)+_rem+(_rem+1)*_rem/(double)2*_int;
// While the shortfall is over 1000, the rate climbs by 0.01 percentage points per step; closer to
// the target it climbs by 0.001 to keep the overshoot small.
if (_x*_deposit>=_maturity) { 
_stp = anywheresoftware.b4a.keywords.Common.True;
 }else if(_maturity-_x*_deposit>1000) { 
_rate = _rate+0.0001;
 }else {
_rate = _rate+0.00001;
 };
 }
;
// Shown as a percentage with two to four decimals, so a found rate of 0.0725 reads 7.25.
_irate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(100*_rate,(int) (0),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
// Same search over the compounding-dominant model; the growth sum is rebuilt from scratch for
// every trial rate.
double _cf = (double) (_compndingvalueh)/(double) (_periodicityvalueh);
while (anywheresoftware.b4a.keywords.Common.Not(_stp)) {
double _int = _rate/(double)_compndingvalueh;
double _d = anywheresoftware.b4a.keywords.Common.Power(1+_int,_cf);
{
final double step103 = 1;
final double limit103 = _depositperiodh;
for (_k = 2 ; (step103 > 0 && _k <= limit103) || (step103 < 0 && _k >= limit103); _k = ((double)(0 + _k + step103)) ) {
_d = (_d+1)*anywheresoftware.b4a.keywords.Common.Power(1+_int,_cf);
 }
};
if (_d*_deposit>=_maturity) { 
_stp = anywheresoftware.b4a.keywords.Common.True;
 }else if(_maturity-_d*_deposit>1000) { 
_rate = _rate+0.0001;
 }else {
_rate = _rate+0.00001;
 };
 };
_irate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(100*_rate,(int) (0),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
_showrdschedule();
 };
return "";
}
/**
 * Solves for the number of deposits by trying terms 1, 2, 3 and so on until the entered deposit at
 * the entered rate reaches the entered maturity. It reports that whole count with a note that it
 * is approximate. The factor for one period is at least 1 in both models, so a maturity at or
 * below one deposit stops at 1.
 */
public String  _button3_click() throws Exception{
double _deposit = 0;
double _rate = 0;
double _maturity = 0;
int _compndingvalueh = 0;
int _periodicityvalueh = 0;
String _compndintvl = "";
String _prdcity = "";
boolean _stp = anywheresoftware.b4a.keywords.Common.False;
double _term = 1;
double _k = 0;
_deposit = (anywheresoftware.b4a.keywords.Common.IsNumber(_principal.getText())?Double.parseDouble(_principal.getText()):0.0);
_rate = (anywheresoftware.b4a.keywords.Common.IsNumber(_irate.getText())?Double.parseDouble(_irate.getText()):0.0)/(double)100;
_maturity = (anywheresoftware.b4a.keywords.Common.IsNumber(_matvalue.getText())?Double.parseDouble(_matvalue.getText()):0.0);
_compndintvl = _compounding._getselecteditem();
_prdcity = _periodicity._getselecteditem();
switch (BA.switchObjectToInt(_compndintvl,"Daily","Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_compndingvalueh = (int) (360);
 break;
case 1:
_compndingvalueh = (int) (12);
 break;
case 2:
_compndingvalueh = (int) (4);
 break;
case 3:
_compndingvalueh = (int) (2);
 break;
case 4:
_compndingvalueh = (int) (1);
 break;
case 5:
_compndingvalueh = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_prdcity,"Days","Months","Quarters","Half Years","Years","")) {
case 0:
_periodicityvalueh = (int) (360);
 break;
case 1:
_periodicityvalueh = (int) (12);
 break;
case 2:
_periodicityvalueh = (int) (4);
 break;
case 3:
_periodicityvalueh = (int) (2);
 break;
case 4:
_periodicityvalueh = (int) (1);
 break;
case 5:
_periodicityvalueh = (int) (12);
 break;
}
;
if (_compndingvalueh==0 || _periodicityvalueh==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Select periodicity and interest compounding interval!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else if(_deposit<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Deposit Amount!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else if(_rate<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Interest Rate!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else if(_maturity<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Maturity!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else {
if (_periodicityvalueh>=_compndingvalueh) { 
double _int = _rate/(double)_periodicityvalueh;
double _cf = (double)(_periodicityvalueh)/_compndingvalueh;
// add one deposit period at a time until the maturity value is reached
while (anywheresoftware.b4a.keywords.Common.Not(_stp)) {
// The split into full intervals and leftover periods is redone for each trial term, because it
// changes as the term grows.
int _intervals = (int) (anywheresoftware.b4a.keywords.Common.Floor((_term/((double)(_periodicityvalueh)/_compndingvalueh))));
int _remain = (int) (anywheresoftware.b4a.keywords.Common.Floor((_term-_intervals*((double)(_periodicityvalueh)/_compndingvalueh))));
double _sum = 0;
if (_intervals>0) { 
double _d = _cf+(1+_cf)*_cf/2*(_rate/_periodicityvalueh);
_sum = _d;
{
final double step130 = 1;
final double limit130 = _intervals;
for (_k = 2 ; (step130 > 0 && _k <= limit130) || (step130 < 0 && _k >= limit130); _k = ((double)(0 + _k + step130)) ) {
_sum = _sum*(1+_rate/(double)_compndingvalueh)+_d;
 }
};
 };
// Maturity of 1 from the interval total plus leftover deposits, times the deposit, as in
// _button2_click.
if ((_sum*(1+_int*_remain)+_remain+(_remain+1)*_remain/(double)2*_int)*_deposit>=_maturity) { 
_stp = anywheresoftware.b4a.keywords.Common.True;
 }else {
_term = _term+1;
 };
 }
;
// Term written as a whole number with no decimals.
_period.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_term,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Deposit Period calculated is Approximate only!"),BA.ObjectToCharSequence("Recurring Deposit"),ba);
 }else {
double _cf = (double) (_compndingvalueh)/(double) (_periodicityvalueh);
while (anywheresoftware.b4a.keywords.Common.Not(_stp)) {
double _int = _rate/(double)_compndingvalueh;
double _d = anywheresoftware.b4a.keywords.Common.Power(1+_int,_cf);
{
final double step155 = 1;
// The loop limit is the trial term, so a term of 1 leaves _d at one period's growth.
final double limit155 = _term;
for (_k = 2 ; (step155 > 0 && _k <= limit155) || (step155 < 0 && _k >= limit155); _k = ((double)(0 + _k + step155)) ) {
_d = (_d+1)*anywheresoftware.b4a.keywords.Common.Power(1+_int,_cf);
 }
};
if (_d*_deposit>=_maturity) { 
_stp = anywheresoftware.b4a.keywords.Common.True;
 }else {
_term = _term+1;
 };
 };
// Term reported in deposit periods of the selected unit.
_period.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_term,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Deposit Period calculated is Approximate only!"),BA.ObjectToCharSequence("Recurring Deposit"),ba);
 };
_showrdschedule();
 };
return "";
}
/**
 * Computes the maturity value directly from deposit, rate and number of periods, using the same
 * two models, and writes the deposit times the per-unit factor into the maturity field.
 */
public String  _button4_click() throws Exception{
double _deposit = 0;
double _rate = 0;
int _compndingvalueh = 0;
int _periodicityvalueh = 0;
String _compndintvl = "";
String _prdcity = "";
double _depprd = 0;
double _int = 0;
double _d = 0;
double _k = 0;
_deposit = (anywheresoftware.b4a.keywords.Common.IsNumber(_principal.getText())?Double.parseDouble(_principal.getText()):0.0);
_rate = (anywheresoftware.b4a.keywords.Common.IsNumber(_irate.getText())?Double.parseDouble(_irate.getText()):0.0)/(double)100;
_depprd = (anywheresoftware.b4a.keywords.Common.IsNumber(_period.getText())?Double.parseDouble(_period.getText()):0.0);
_compndintvl = _compounding._getselecteditem();
_prdcity = _periodicity._getselecteditem();
switch (BA.switchObjectToInt(_compndintvl,"Daily","Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_compndingvalueh = (int) (360);
 break;
case 1:
_compndingvalueh = (int) (12);
 break;
case 2:
_compndingvalueh = (int) (4);
 break;
case 3:
_compndingvalueh = (int) (2);
 break;
case 4:
_compndingvalueh = (int) (1);
 break;
case 5:
_compndingvalueh = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_prdcity,"Days","Months","Quarters","Half Years","Years","")) {
case 0:
_periodicityvalueh = (int) (360);
 break;
case 1:
_periodicityvalueh = (int) (12);
 break;
case 2:
_periodicityvalueh = (int) (4);
 break;
case 3:
_periodicityvalueh = (int) (2);
 break;
case 4:
_periodicityvalueh = (int) (1);
 break;
case 5:
_periodicityvalueh = (int) (12);
 break;
}
;
if (_compndingvalueh==0 || _periodicityvalueh==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Select periodicity and interest compounding interval!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else if(_deposit<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Deposit Amount!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else if(_rate<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Interest Rate!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else if(_depprd<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Invalid Period!"),BA.ObjectToCharSequence("Recurring Deposit Section"),ba);
 }else {
if (_periodicityvalueh>=_compndingvalueh) { 
_int = _rate/(double)_periodicityvalueh;
int _intervals = (int) (anywheresoftware.b4a.keywords.Common.Floor((_depprd/((double)(_periodicityvalueh)/_compndingvalueh))));
int _rem = (int) (anywheresoftware.b4a.keywords.Common.Floor((_depprd-_intervals*((double)(_periodicityvalueh)/_compndingvalueh))));
double _sum = 0;
if (_intervals>0) { 
double _cf = (double)(_periodicityvalueh)/_compndingvalueh;
_d = (1+_cf)*_cf/2*(_rate/_periodicityvalueh)+_cf;
_sum = _d;
{
final double step47 = 1;
final double limit47 = _intervals;
for (_k = 2 ; (step47 > 0 && _k <= limit47) || (step47 < 0 && _k >= limit47); _k = ((double)(0 + _k + step47)) ) {
_sum = _sum*(1+_rate/(double)_compndingvalueh)+_d;
 }
};
 };
// Leftover deposits after the last full compounding interval; skipped when the term is a whole
// number of intervals.
if (_rem>0) { 
_sum = _sum*(1+_int*_rem)+_rem+_int*((_rem*(_rem+1))/(double)2);
};
// Maturity is the deposit times the per-unit factor, with two decimals.
_matvalue.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_deposit*_sum,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
_int = _rate/(double)_compndingvalueh;
_d = anywheresoftware.b4a.keywords.Common.Power(1+_int,(double) (_compndingvalueh)/(double) (_periodicityvalueh));
{
final double step67 = 1;
final double limit67 = _depprd;
for (_k = 2 ; (step67 > 0 && _k <= limit67) || (step67 < 0 && _k >= limit67); _k = ((double)(0 + _k + step67)) ) {
_d = (_d+1)*anywheresoftware.b4a.keywords.Common.Power(1+_int,(double) (_compndingvalueh)/(double) (_periodicityvalueh));
 }
};
_matvalue.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_deposit*_d,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
_showrdschedule();
 };
return "";
}
/**
 * Clears the four amount fields and the shown schedule, and disables sharing because the report no
 * longer matches the inputs; files already saved are left on disk.
 */
public String  _button5_click() throws Exception{
_principal.setText(BA.ObjectToCharSequence(""));
_matvalue.setText(BA.ObjectToCharSequence(""));
_irate.setText(BA.ObjectToCharSequence(""));
_period.setText(BA.ObjectToCharSequence(""));
_webview1.LoadHtml("");
_button6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_principal.RequestFocus();
return "";
}
/**
 * Shares the last saved PDF report: copies it from _main._safedir into the provider's shared
 * folder, replacing any older copy, then starts a send intent for its URI. Nothing happens if no
 * PDF exists.
 */
public String  _button6_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._safedir,"RDReport.pdf")) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._provider._sharedfolder,"RDReport.pdf")) {
anywheresoftware.b4a.keywords.Common.File.Delete(_main._provider._sharedfolder,"RDReport.pdf");
 };
// The old shared copy is deleted first, so the shared folder holds the current report.
anywheresoftware.b4a.keywords.Common.File.Copy(_main._safedir,"RDReport.pdf",_main._provider._sharedfolder,"RDReport.pdf");
anywheresoftware.b4a.objects.IntentWrapper _it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize(_it.ACTION_SEND,"");
_it.SetType("application/pdf");
_it.PutExtra("android.intent.extra.STREAM",_main._provider._getfileuri("RDReport.pdf"));
// grant read access to the shared file
_it.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_it.getObject());
 };
return "";
}
/**
 * Closes this page by looking it up under the id RDPage.
 */
public String  _button8_click() throws Exception{
_b4xpages._closepage(ba,_b4xpages._getpage(ba,"RDPage"));
return "";
}
/**
 * Called from innerInitialize, so each new instance gets new view wrappers before _b4xpage_created
 * loads the layout.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_principal = new anywheresoftware.b4a.objects.EditTextWrapper();
_irate = new anywheresoftware.b4a.objects.EditTextWrapper();
_period = new anywheresoftware.b4a.objects.EditTextWrapper();
_periodicity = new in.galvato.b4xcombobox();
_compounding = new in.galvato.b4xcombobox();
_matvalue = new anywheresoftware.b4a.objects.EditTextWrapper();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Success event of the converter created with the event name htmltopdf in _showrdschedule; it
 * takes no action.
 */
public String  _htmltopdf_success() throws Exception{
return "";
}
/**
 * Stores the sender and dispatches only B4XPAGE_CREATED by name; any other sub yields SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Sets up the runtime context and globals through innerInitialize and returns this same instance.
 */
public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
		return this;
	}
/**
 * Builds the report from whatever the fields and combos hold now: a summary table, one row per
 * deposit (or per compounding interval when compounding is more frequent), then totals. Each row
 * shows opening balance, deposit, total, interest and closing balance. The HTML is shown and saved
 * with a PDF copy, the keyboard is hidden and sharing is enabled.
 */
public String  _showrdschedule() throws Exception{
double _deposit = 0;
double _rate = 0;
double _maturity = 0;
double _depositperiodh = 0;
int _compndingvalueh = 0;
int _periodicityvalueh = 0;
double _int = 0;
String _compndintvl = "";
String _prdcity = "";
String _str = "";
_deposit = (anywheresoftware.b4a.keywords.Common.IsNumber(_principal.getText())?Double.parseDouble(_principal.getText()):0.0);
_rate = (anywheresoftware.b4a.keywords.Common.IsNumber(_irate.getText())?Double.parseDouble(_irate.getText()):0.0)/(double)100;
_depositperiodh = (anywheresoftware.b4a.keywords.Common.IsNumber(_period.getText())?Double.parseDouble(_period.getText()):0.0);
_maturity = (anywheresoftware.b4a.keywords.Common.IsNumber(_matvalue.getText())?Double.parseDouble(_matvalue.getText()):0.0);
_compndintvl = _compounding._getselecteditem();
_prdcity = _periodicity._getselecteditem();
switch (BA.switchObjectToInt(_compndintvl,"Daily","Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_compndingvalueh = (int) (360);
 break;
case 1:
_compndingvalueh = (int) (12);
 break;
case 2:
_compndingvalueh = (int) (4);
 break;
case 3:
_compndingvalueh = (int) (2);
 break;
case 4:
_compndingvalueh = (int) (1);
 break;
case 5:
_compndingvalueh = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_prdcity,"Days","Months","Quarters","Half Years","Years","")) {
case 0:
_periodicityvalueh = (int) (360);
 break;
case 1:
_periodicityvalueh = (int) (12);
 break;
case 2:
_periodicityvalueh = (int) (4);
 break;
case 3:
_periodicityvalueh = (int) (2);
 break;
case 4:
_periodicityvalueh = (int) (1);
 break;
case 5:
_periodicityvalueh = (int) (12);
 break;
}
;
_str = "<HTML><h2>Interest(ing) Calculator</h2>";
_str = _str+"<h3>Recurring Deposit Section</h3>";
_str = _str+"<h3>RD Investment Schedule</h3><br>";
_str = _str+" <STYLE>table { border-collapse: collapse }td, th { border-style:outset border-width:1 padding: 2px }table-layout: fixed</STYLE>";
_str = _str+"<table><tr>";
_str = _str+"<td>Deposit Amount</td>";
// Summary values use at least one integer digit and two decimals, so 0.5 prints as 0.50.
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_deposit,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"</tr><tr>";
_str = _str+"<td>Interest Rate</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(100*_rate,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" %p.a.</td>";
_str = _str+"</tr><tr>";
_str = _str+"<td>Period</td>";
// Period shown as a whole count followed by the selected unit name.
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_depositperiodh,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+" "+_prdcity+"</td>";
_str = _str+"</tr><tr>";
_str = _str+"<td>Maturity Value</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_maturity,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"</tr><tr>";
_str = _str+"<td>Interest Compounding</td>";
_str = _str+"<td align=\"right\">"+_compndintvl+"</td>";
_str = _str+"</tr></table>";
_str = _str+"<br><br>";
_str = _str+"<table border=1 >";
_str = _str+"<tr>";
_str = _str+"<td align=\"right\">No.</td>";
_str = _str+"<td align=\"right\">Op. Balance</td>";
_str = _str+"<td align=\"right\">Deposit</td>";
_str = _str+"<td align=\"right\">Total</td>";
_str = _str+"<td align=\"right\">Interest</td>";
_str = _str+"<td align=\"right\">Cl.Balance</td>";
_str = _str+"</tr>";
double _totint = 0;
// Deposit-dominant schedule: one row per deposit, with interest credited only at the end of each
// compounding interval.
if (_periodicityvalueh>=_compndingvalueh) { 
_int = _rate/(double)_periodicityvalueh;
int _intervals = (int) (anywheresoftware.b4a.keywords.Common.Floor((_depositperiodh/((double)(_periodicityvalueh)/_compndingvalueh))));
int _rem = (int) (anywheresoftware.b4a.keywords.Common.Floor((_depositperiodh-_intervals*((double)(_periodicityvalueh)/_compndingvalueh))));
int _no = (int) (1);
double _total = 0;
double _x = 0;
double _interest = 0;
int _j = (int) (1);
double _totprincipal = 0;
while (_no<=_depositperiodh) {
// _x sums the balance carried in each period of the interval (opening total plus this deposit), so
// the interest at the interval end is that sum times the per-period rate. For 1000 monthly at 12%
// with quarterly compounding, _x reaches 1000 + 2000 + 3000 = 6000 and the interest is 60,
// matching the 3.06 factor.
_x = _x+_total+_deposit;
// interest is credited at the end of each compounding interval
if (_no%((double)(_periodicityvalueh)/_compndingvalueh)==0) { 
_interest = _x*_int;
_x = 0;
 };
// deposits after the last full compounding interval
if (_no>(double)(_intervals*_periodicityvalueh)/_compndingvalueh) { 
_x = 0;
// Writes every leftover row in one pass and advances _no itself; for a whole-number term, _no is
// then past the term, so the outer loop and the full-interval row below both stop.
while (_j<=_rem) {
_x = _x+_total+_deposit;
// Interest for the leftover deposits is credited once, on the final deposit, from the accumulated
// _x.
if (_no==_depositperiodh) { 
_interest = _x*_int;
_x = 0;
 };
_str = _str+"<tr>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_no,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_total,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_deposit,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2((_total+_deposit),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_interest,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2((_total+_interest+_deposit),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"</tr>";
_totprincipal = _totprincipal+_deposit;
_totint = _totint+_interest;
_total = _total+_interest+_deposit;
_j = (int) (_j+1);
_no = (int) (_no+1);
_interest = 0;
 }
 };
// Rows inside full compounding intervals; the interest column is nonzero only on each interval's
// last deposit.
if (_no<=(double)(_intervals*_periodicityvalueh)/_compndingvalueh) { 
_str = _str+"<tr>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_no,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_total,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_deposit,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2((_total+_deposit),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_interest,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2((_total+_interest+_deposit),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"</tr>";
_totint = _totint+_interest;
_total = _total+_interest+_deposit;
_no = (int) (_no+1);
_interest = 0;
_totprincipal = _totprincipal+_deposit;
 };
 }
;
_str = _str+"<tr>";
_str = _str+"<td align=\"right\"></td>";
_str = _str+"<td align=\"right\">Total</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totprincipal,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\"></td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totint,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\"></td>";
_str = _str+"</tr>";
_str = _str+"</table></HTML>";
 }else {
// Compounding-dominant schedule: one row per compounding interval, compounding*n/periodicity rows
// in all, e.g. 4 yearly deposits compounded quarterly give 16 rows.
_int = _rate/(double)_compndingvalueh;
double _cf = (double) (_compndingvalueh)/(double) (_periodicityvalueh);
double _totprincipal = 0;
int _j = (int) (1);
double _totalint = 0;
double _x = 0;
// one row per compounding interval; a deposit is made every _cf intervals
for (int _nm = 1 ; _nm<=_compndingvalueh*_depositperiodh/_periodicityvalueh; _nm++) {
double _dep;
// _j counts intervals since the last deposit; a deposit falls on row 1 and whenever _j reaches
// _cf, so with _cf = 3 deposits land on rows 1, 4, 7 and so on.
if (_j!=_cf && _nm!=1) { 
_dep = 0;
 }else {
_j = (int) (0);
_dep = _deposit;
_totprincipal = _totprincipal+_deposit;
 };
// Interest compounds every interval on the balance, including any deposit made at its start.
double _interest = (_x+_dep)*_int;
_totalint = _totalint+_interest;
_str = _str+"<tr>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_nm,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_x,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_dep,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2((_x+_dep),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_interest,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2((_x+_interest+_dep),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"</tr>";
_j = (int) (_j+1);
_x = _x+_interest+_dep;
 }
;
_str = _str+"<tr>";
_str = _str+"<td align=\"right\"></td>";
_str = _str+"<td align=\"right\">Total</td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totprincipal,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\"></td>";
_str = _str+"<td align=\"right\">"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalint,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"</td>";
_str = _str+"<td align=\"right\"></td>";
_str = _str+"</tr>";
_str = _str+"</table></HTML>";
 };
_webview1.LoadHtml(_str);
_webview1.RequestFocus();
// Old files are removed first, so _button6_click finds a PDF only once this run's conversion has
// produced one.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._safedir,"RDReport.html")) {
anywheresoftware.b4a.keywords.Common.File.Delete(_main._safedir,"RDReport.html");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._safedir,"RDReport.pdf")) {
anywheresoftware.b4a.keywords.Common.File.Delete(_main._safedir,"RDReport.pdf");
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(_main._safedir,"RDReport.html",_str);
com.palmosoft.palmohtmltopdf.HtmlToPdf _htmltopdf = new com.palmosoft.palmohtmltopdf.HtmlToPdf();
_htmltopdf.Initialize(ba,"htmltopdf");
// The converter takes the HTML string directly; the HTML file written above is a separate copy.
_htmltopdf.ConvertFromString(_str,_main._safedir,"RDReport.pdf");
anywheresoftware.b4a.phone.Phone _p = new anywheresoftware.b4a.phone.Phone();
// The root panel is wrapped as an activity so that Phone.HideKeyboard can be called on it.
_p.HideKeyboard((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_root.getObject()))));
// Sharing becomes possible only here, after a report has been built.
_button6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
