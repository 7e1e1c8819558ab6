/*
 * Fixed deposit calculator page that works out whichever of principal, annual rate, period or
 * maturity value is asked for from the other three fields and two combo selections. Interest
 * compounds at the chosen frequency, and when the period unit is finer than the compounding step,
 * periods left after the last full step earn simple interest. Each successful calculation writes
 * its result into a field and calls _showfdschedule, which reads all fields back, shows an HTML
 * schedule, saves FDReport.html and FDReport.pdf to _main._safedir and enables button6 for
 * sharing. _initialize must run before _b4xpage_created, because it creates the view wrappers that
 * the page uses.
 */
package in.galvato;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class fdpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it; the first instance to initialize fills it through
     * loadHtSubs.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Builds the BA context only once, so calling _initialize again on the same instance
        // reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "in.galvato.fdpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs _class_globals, creating the wrapper fields before any page event uses
        // them.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", in.galvato.fdpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * The four edit texts serve as input and output: each calculation button fills one of them from
 * the other three, and _showfdschedule reads all four back.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _principal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _irate = null;
public anywheresoftware.b4a.objects.EditTextWrapper _period = null;
/**
 * The selected item text of each combo must match the strings in the switches below; the switches
 * only test these exact strings.
 */
public in.galvato.b4xcombobox _periodicity = null;
public in.galvato.b4xcombobox _compounding = null;
public anywheresoftware.b4a.objects.EditTextWrapper _matvalue = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public b4a.example.dateutils _dateutils = null;
/**
 * _main supplies _safedir, where reports are written, and _provider, whose shared folder and file
 * URI are used for sharing.
 */
public in.galvato.main _main = null;
public in.galvato.starter _starter = null;
public in.galvato.b4xpages _b4xpages = null;
public in.galvato.b4xcollections _b4xcollections = null;
public in.galvato.xuiviewsutils _xuiviewsutils = null;
/**
 * Loads the layout, sets the title and fills both combos, preselecting index 1 ("Months" and
 * "Monthly"). Sharing starts disabled because no report exists yet for this page.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstperiod = null;
anywheresoftware.b4a.objects.collections.List _lstcompound = null;
_lstperiod = new anywheresoftware.b4a.objects.collections.List();
_lstcompound = new anywheresoftware.b4a.objects.collections.List();
_root = _root1;
_root.LoadLayout("FDPage",ba);
_b4xpages._settitle(ba,this,"Fixed Deposit Section");
_lstperiod.Initialize();
_lstcompound.Initialize();
_lstperiod.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"Days","Months","Quarters","Half Years","Years"}));
_periodicity._setitems(_lstperiod);
_periodicity._setselectedindex((int) (1));
_lstcompound.Initialize();
_lstcompound.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"Daily","Monthly","Quarterly","Half Yearly","Yearly"}));
_compounding._setitems(_lstcompound);
_compounding._setselectedindex((int) (1));
_button6.setEnabled(__c.False);
_principal.RequestFocus();
return "";
}
/**
 * Solves for the deposit by undoing the maturity formula that _button4_click applies. Example with
 * Months and Quarterly: one cycle is 12/4 = 3 periods, so a period of 10 gives cycles = 3 and
 * leftover = 1, and the result is mvr / (1 + rate/12) / (1 + rate/4)^3.
 */
public String  _button1_click() throws Exception{
double _interestrate = 0;
double _periodcount = 0;
String _intcompounding = "";
String _period1 = "";
int _intinterval = 0;
int _periodsperyear = 0;
double _mvr = 0;
int _cycles = 0;
int _leftover = 0;
double _mr = 0;
_interestrate = 0;
_periodcount = 0;
_cycles = 0;
_leftover = 0;
_mr = 0;
_intcompounding = "";
_period1 = "";
_intinterval = 0;
// Text that is not a number becomes 0, which the validation below then rejects.
if (__c.IsNumber(_matvalue.getText())) { 
_mvr = Double.parseDouble(_matvalue.getText());
 }else {
_mvr = 0;
 };
// The rate is typed as a percent: 8 becomes 0.08.
_interestrate = (__c.IsNumber(_irate.getText())?Double.parseDouble(_irate.getText()):0)/(double)100;
_periodcount = (__c.IsNumber(_period.getText())?Double.parseDouble(_period.getText()):0);
_intcompounding = _compounding._getselecteditem();
_period1 = _periodicity._getselecteditem();
// Daily compounding counts 360 days a year. An empty selection maps to 12, the same as Monthly; a
// string matching no case leaves the value 0, which the first validation check catches.
switch (BA.switchObjectToInt(_intcompounding,"Daily","Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_intinterval = (int) (360);
 break;
case 1:
_intinterval = (int) (12);
 break;
case 2:
_intinterval = (int) (4);
 break;
case 3:
_intinterval = (int) (2);
 break;
case 4:
_intinterval = (int) (1);
 break;
case 5:
_intinterval = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_period1,"Days","Months","Quarters","Half Years","Years","")) {
case 0:
_periodsperyear = (int) (360);
 break;
case 1:
_periodsperyear = (int) (12);
 break;
case 2:
_periodsperyear = (int) (4);
 break;
case 3:
_periodsperyear = (int) (2);
 break;
case 4:
_periodsperyear = (int) (1);
 break;
case 5:
_periodsperyear = (int) (12);
 break;
}
;
// Checks run in order and only the first failure is reported; nothing is calculated or written
// until all of them pass.
if (_intinterval==0 || _periodsperyear==0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Select periodicity and interest compounding interval!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else if(_interestrate<=0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Invalid Interest Rate!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else if(_periodcount<=0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Invalid Period!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else if(_mvr<=0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Invalid Maturity Value!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else {
// Taken when a period is no longer than one compounding step (for example Months with Quarterly).
// Otherwise, for example Years with Monthly, the else branch uses a possibly fractional exponent,
// such as 1.5 years × 12 = 18 steps.
if (_periodsperyear>=_intinterval) { 
// full compounding cycles plus simple interest on the remaining periods
_cycles = (int) (__c.Floor(_periodcount/((double)_periodsperyear/(double)_intinterval)));
_leftover = (int) (__c.Floor((_periodcount)-(_cycles*((double)_periodsperyear/(double)_intinterval))));
// Divides out the simple interest on the leftover periods first, then the compound growth over the
// full cycles.
_mr = _mvr/(_leftover*(_interestrate/_periodsperyear)+1)/__c.Power(1+_interestrate/_intinterval,_cycles);
// Two decimals with no grouping separators, so the text can be parsed back as a number later.
_principal.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_mr,(int) (0),(int) (2),(int) (2),__c.False)));
 }else {
_mr = _mvr/__c.Power(1+_interestrate/_intinterval,_periodcount/_periodsperyear*_intinterval);
_principal.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_mr,(int) (0),(int) (2),(int) (2),__c.False)));
 };
// Called after the result is written, because the schedule reads its inputs from the fields.
_showfdschedule();
 };
return "";
}
/**
 * Solves for the annual rate. With whole cycles, the compound-only rate ((mvr/deposit)^(1/cycles)
 * − 1) × steps per year is the starting point. Example: deposit 1000, maturity 1100, Months with
 * Quarterly and 6 periods give cycles 2, leftover 0 and a rate of about (1.0488 − 1) × 4 = 19.52%.
 */
public String  _button2_click() throws Exception{
double _deposit = 0;
double _interestrate = 0;
double _periodcount = 0;
String _intcompounding = "";
String _period1 = "";
int _intinterval = 0;
int _periodsperyear = 0;
double _mvr = 0;
int _cycles = 0;
int _leftover = 0;
double _mr = 0;
boolean _bval = false;
_deposit = 0;
_mvr = 0;
_periodcount = 0;
_interestrate = 0;
_intinterval = 0;
_mr = 0;
_cycles = 0;
_leftover = 0;
_intcompounding = "";
_period1 = "";
_deposit = (__c.IsNumber(_principal.getText())?Double.parseDouble(_principal.getText()):0);
_mvr = (__c.IsNumber(_matvalue.getText())?Double.parseDouble(_matvalue.getText()):0);
_periodcount = (__c.IsNumber(_period.getText())?Double.parseDouble(_period.getText()):0);
_intcompounding = _compounding._getselecteditem();
_period1 = _periodicity._getselecteditem();
switch (BA.switchObjectToInt(_intcompounding,"Daily","Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_intinterval = (int) (360);
 break;
case 1:
_intinterval = (int) (12);
 break;
case 2:
_intinterval = (int) (4);
 break;
case 3:
_intinterval = (int) (2);
 break;
case 4:
_intinterval = (int) (1);
 break;
case 5:
_intinterval = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_period1,"Days","Months","Quarters","Half Years","Years","")) {
case 0:
_periodsperyear = (int) (360);
 break;
case 1:
_periodsperyear = (int) (12);
 break;
case 2:
_periodsperyear = (int) (4);
 break;
case 3:
_periodsperyear = (int) (2);
 break;
case 4:
_periodsperyear = (int) (1);
 break;
case 5:
_periodsperyear = (int) (12);
 break;
}
;
if (_intinterval==0 || _periodsperyear==0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Select periodicity and interest compounding interval!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else if(_deposit<=0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Invalid Deposit Amount!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else if(_periodcount<=0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Invalid Period!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else if(_mvr<=0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Invalid Maturity Value!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else {
if (_periodsperyear>=_intinterval) { 
_cycles = (int) (__c.Floor(_periodcount/((double)_periodsperyear/(double)_intinterval)));
_leftover = (int) (__c.Floor(_periodcount-_cycles*((double)_periodsperyear/(double)_intinterval)));
// _bval starts false and is set only inside whichever of the two search loops runs; the two loops
// sit in separate branches, so no search inherits a finished flag.
if (_cycles>0) { 
_interestrate = (Math.pow(_mvr/_deposit,1/(double)_cycles)-1)*_intinterval;
// Above 5, that is 500% a year, the handler stops without writing a rate or building a schedule.
if (_interestrate>5) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Interest Rate goes beyond 500%. Calculation Terminated!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 return "";};
if (_leftover>0) { 
// lower the rate step by step until the maturity value is no longer exceeded
while (__c.Not(_bval)) {
_mr = _deposit*__c.Power(1+_interestrate/_intinterval,_cycles);
_mr = _mr*(1+_interestrate/_periodsperyear*_leftover);
if (_mr<=_mvr) { 
_bval = __c.True;
 }else {
_interestrate = _interestrate-0.000001;
 };
 }
;
 };
 }else if(_leftover>0) { 
// raise the rate step by step until the maturity value is reached
_interestrate = 0.000001;
while (__c.Not(_bval)) {
_mr = _deposit*(1+_interestrate/_periodsperyear*_leftover);
if (_mr>=_mvr) { 
_bval = __c.True;
 }else {
_interestrate = _interestrate+0.000001;
if (_interestrate>5) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Interest Rate goes beyond 500%. Calculation Terminated!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 return "";};
 };
 }
;
 };
// The rate found here is already annual, so it is only scaled to a percent and shown with up to
// four decimals.
_irate.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_interestrate*100,(int) (0),(int) (4),(int) (2),__c.False)));
 }else {
// This gives the rate per compounding step; the next line multiplies it by the steps per year to
// show an annual percent.
_interestrate = Math.pow(_mvr/_deposit,1/(_periodcount/_periodsperyear*_intinterval))-1;
_irate.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_interestrate*_intinterval*100,(int) (0),(int) (4),(int) (2),__c.False)));
 };
_showfdschedule();
 };
return "";
}
/**
 * Solves for the period. _yr is the fractional number of compounding steps, ln(mvr/deposit) / ln(1
 * + r/n). Example: 1000 to 1100 at 8%, Months with Quarterly: _yr ≈ 4.81, so 4 steps give 12
 * months and 1082.43; (1100/1082.43 − 1) / (0.08/12) ≈ 2.43 adds 2 months, so the period shown is
 * 14.
 */
public String  _button3_click() throws Exception{
double _deposit = 0;
double _interestrate = 0;
double _periodcount = 0;
String _intcompounding = "";
String _period1 = "";
int _intinterval = 0;
int _periodsperyear = 0;
double _mvr = 0;
double _yr = 0;
double _cl = 0;
double _leftover = 0;
_deposit = 0;
_mvr = 0;
_interestrate = 0;
_yr = 0;
_periodcount = 0;
_intinterval = 0;
_leftover = 0;
_cl = 0;
_period1 = "";
_intcompounding = "";
_deposit = (__c.IsNumber(_principal.getText())?Double.parseDouble(_principal.getText()):0);
_mvr = (__c.IsNumber(_matvalue.getText())?Double.parseDouble(_matvalue.getText()):0);
_interestrate = (__c.IsNumber(_irate.getText())?Double.parseDouble(_irate.getText()):0)/(double)100;
_intcompounding = _compounding._getselecteditem();
_period1 = _periodicity._getselecteditem();
switch (BA.switchObjectToInt(_intcompounding,"Daily","Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_intinterval = (int) (360);
 break;
case 1:
_intinterval = (int) (12);
 break;
case 2:
_intinterval = (int) (4);
 break;
case 3:
_intinterval = (int) (2);
 break;
case 4:
_intinterval = (int) (1);
 break;
case 5:
_intinterval = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_period1,"Days","Months","Quarters","Half Years","Years","")) {
case 0:
_periodsperyear = (int) (360);
 break;
case 1:
_periodsperyear = (int) (12);
 break;
case 2:
_periodsperyear = (int) (4);
 break;
case 3:
_periodsperyear = (int) (2);
 break;
case 4:
_periodsperyear = (int) (1);
 break;
case 5:
_periodsperyear = (int) (12);
 break;
}
;
if (_intinterval==0 || _periodsperyear==0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Select periodicity and interest compounding interval!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else if(_deposit<=0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Invalid Deposit Amount!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else if(_interestrate<=0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Invalid Interest Rate!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else if(_mvr<=0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Invalid Maturity Value!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else {
if (_periodsperyear>=_intinterval) { 
// number of whole compounding cycles, converted to periods
_yr = (__c.Logarithm(_mvr,Math.E)-__c.Logarithm(_deposit,Math.E))/__c.Logarithm(1+_interestrate/_intinterval,Math.E);
// Converts whole steps into periods: steps / steps per year × periods per year.
_periodcount = __c.Floor(_yr)/_intinterval*_periodsperyear;
if ((_yr-__c.Floor(_yr))>0) { 
_cl = _deposit*__c.Power(1+_interestrate/_intinterval,__c.Floor(_yr));
// Whole periods of simple interest still needed on the balance after the whole steps; Floor keeps
// the total at or below the target.
_leftover = __c.Floor(((_mvr/(double)_cl)-1)/(_interestrate/_periodsperyear));
if (_leftover>0) { 
_periodcount = _periodcount+_leftover;
 };
 };
// Zero decimals, so the period shown is a whole number.
_period.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_periodcount,(int) (0),(int) (0),(int) (0),__c.False)));
 }else {
// Where one period spans several steps, the fractional step count converts straight into periods
// and is rounded only when formatted.
_yr = (__c.Logarithm(_mvr,Math.E)-__c.Logarithm(_deposit,Math.E))/__c.Logarithm(1+_interestrate/_intinterval,Math.E)/_intinterval*_periodsperyear;
_period.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_yr,(int) (0),(int) (0),(int) (0),__c.False)));
 };
// Shown after every successful period calculation, because the period is rounded to whole periods.
__c.MsgboxAsync(BA.ObjectToCharSequence("Deposit Period calculated is Approximate only!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
_showfdschedule();
 };
return "";
}
/**
 * Computes the maturity value directly. Example: 1000 at 8%, Months with Quarterly, 10 periods:
 * 1000 × 1.02^3 × (1 + 0.08/12) ≈ 1068.28.
 */
public String  _button4_click() throws Exception{
double _deposit = 0;
double _interestrate = 0;
double _periodcount = 0;
String _intcompounding = "";
String _period1 = "";
int _intinterval = 0;
int _periodsperyear = 0;
int _cycles = 0;
int _leftover = 0;
double _mr = 0;
_deposit = 0;
_interestrate = 0;
_periodcount = 0;
_intinterval = 0;
_cycles = 0;
_leftover = 0;
_intcompounding = "";
_period1 = "";
_mr = 0;
_deposit = (__c.IsNumber(_principal.getText())?Double.parseDouble(_principal.getText()):0);
_interestrate = (__c.IsNumber(_irate.getText())?Double.parseDouble(_irate.getText()):0)/(double)100;
_periodcount = (__c.IsNumber(_period.getText())?Double.parseDouble(_period.getText()):0);
_intcompounding = _compounding._getselecteditem();
_period1 = _periodicity._getselecteditem();
switch (BA.switchObjectToInt(_intcompounding,"Daily","Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_intinterval = (int) (360);
 break;
case 1:
_intinterval = (int) (12);
 break;
case 2:
_intinterval = (int) (4);
 break;
case 3:
_intinterval = (int) (2);
 break;
case 4:
_intinterval = (int) (1);
 break;
case 5:
_intinterval = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_period1,"Days","Months","Quarters","Half Years","Years","")) {
case 0:
_periodsperyear = (int) (360);
 break;
case 1:
_periodsperyear = (int) (12);
 break;
case 2:
_periodsperyear = (int) (4);
 break;
case 3:
_periodsperyear = (int) (2);
 break;
case 4:
_periodsperyear = (int) (1);
 break;
case 5:
_periodsperyear = (int) (12);
 break;
}
;
if (_intinterval==0 || _periodsperyear==0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Select periodicity and interest compounding interval!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else if(_deposit<=0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Invalid Deposit Amount!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else if(_interestrate<=0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Invalid Interest Rate!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else if(_periodcount<=0) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Invalid Period!"),BA.ObjectToCharSequence("Fixed Deposit Section"),ba);
 }else {
if (_periodsperyear>=_intinterval) { 
_cycles = (int) (__c.Floor(_periodcount/((double)_periodsperyear/(double)_intinterval)));
_leftover = (int) (__c.Floor(_periodcount-_cycles*((double)_periodsperyear/(double)_intinterval)));
_mr = _deposit*__c.Power(1+_interestrate/_intinterval,_cycles)*(1+(_leftover*(_interestrate/_periodsperyear)));
_matvalue.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_mr,(int) (0),(int) (2),(int) (2),__c.False)));
 }else {
_mr = _deposit*__c.Power(1+_interestrate/_intinterval,_periodcount/_periodsperyear*_intinterval);
_matvalue.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_mr,(int) (0),(int) (2),(int) (2),__c.False)));
 };
_showfdschedule();
 };
return "";
}
/**
 * Clears every input and the schedule and turns sharing off until a new calculation builds another
 * report.
 */
public String  _button5_click() throws Exception{
_principal.setText(BA.ObjectToCharSequence(""));
_matvalue.setText(BA.ObjectToCharSequence(""));
_irate.setText(BA.ObjectToCharSequence(""));
_period.setText(BA.ObjectToCharSequence(""));
_webview1.LoadHtml("");
_button6.setEnabled(__c.False);
_principal.RequestFocus();
return "";
}
/**
 * Does nothing unless FDReport.pdf is in _main._safedir, so the click has no effect until a report
 * has been produced.
 */
public String  _button6_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
if (__c.File.Exists(_main._safedir,"FDReport.pdf")) { 
// The old shared copy is deleted before copying, so the copy starts from an empty target.
if (__c.File.Exists(_main._provider._sharedfolder,"FDReport.pdf")) { 
__c.File.Delete(_main._provider._sharedfolder,"FDReport.pdf");
 };
__c.File.Copy(_main._safedir,"FDReport.pdf",_main._provider._sharedfolder,"FDReport.pdf");
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("application/pdf");
_i.PutExtra("android.intent.extra.STREAM",_main._provider._getfileuri("FDReport.pdf"));
// Lets the receiving app read the provider URI passed as the stream extra.
_i.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
__c.StartActivity(ba,_i.getObject());
 };
return "";
}
public String  _button8_click() throws Exception{
// Looks up this page by its id "FDPage" and closes it.
_b4xpages._closepage(ba,_b4xpages._getpage(ba,"FDPage"));
return "";
}
/**
 * Creates the wrapper objects that _b4xpage_created and the handlers use; it must run before them.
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
 * Named for the "htmltopdf" event prefix given to the converter in _showfdschedule; it returns
 * without doing anything.
 */
public String  _htmltopdf_success() throws Exception{
return "";
}
/**
 * Stores the sender first, then dispatches B4XPAGE_CREATED; any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Reads all four fields and both combos again, builds a summary table and a schedule table, shows
 * them in the web view, saves the HTML, starts the PDF conversion and enables sharing.
 */
public String  _showfdschedule() throws Exception{
String _html = "";
double _deposit = 0;
double _intrate = 0;
double _periodcount = 0;
double _mvalue = 0;
String _compoundingint = "";
String _periodicityint = "";
int _interval = 0;
double _rate1 = 0;
int _cycles = 0;
int _periodsperyear = 0;
int _leftover = 0;
double _interest = 0;
int _cnt = 0;
int _i = 0;
double _tot = 0;
double _inttot = 0;
int _leftoverrow = 0;
com.palmosoft.palmohtmltopdf.HtmlToPdf _htmltopdf = null;
anywheresoftware.b4a.phone.Phone _ph = null;
_html = "";
_cnt = 0;
_deposit = 0;
_intrate = 0;
_periodcount = 0;
_mvalue = 0;
_tot = 0;
_inttot = 0;
_compoundingint = "";
_periodicityint = "";
_interval = 0;
_rate1 = 0;
_cycles = 0;
_periodsperyear = 0;
_leftover = 0;
_interest = 0;
_html = "<HTML>";
_html = _html+"<h2>Interest(ing) Calculator</h2>";
_html = _html+"<h3>Fixed Deposit Section</h3>";
_html = _html+"<h3>Fixed Deposit Schedule</h3>";
_html = _html+"<br>";
_html = _html+"<STYLE>table { border-collapse: collapse }td, th { border-style:outset border-width:1 padding: 2px }table-layout: fixed</STYLE>        ";
_deposit = (__c.IsNumber(_principal.getText())?Double.parseDouble(_principal.getText()):0);
_intrate = (__c.IsNumber(_irate.getText())?Double.parseDouble(_irate.getText()):0)/(double)100;
_periodcount = (__c.IsNumber(_period.getText())?Double.parseDouble(_period.getText()):0);
_mvalue = (__c.IsNumber(_matvalue.getText())?Double.parseDouble(_matvalue.getText()):0);
_compoundingint = _compounding._getselecteditem();
_periodicityint = _periodicity._getselecteditem();
switch (BA.switchObjectToInt(_compoundingint,"Daily","Monthly","Quarterly","Half Yearly","Yearly","")) {
case 0:
_interval = (int) (360);
 break;
case 1:
_interval = (int) (12);
 break;
case 2:
_interval = (int) (4);
 break;
case 3:
_interval = (int) (2);
 break;
case 4:
_interval = (int) (1);
 break;
case 5:
_interval = (int) (12);
 break;
}
;
switch (BA.switchObjectToInt(_periodicityint,"Days","Months","Quarters","Half Years","Years","")) {
case 0:
_periodsperyear = (int) (360);
 break;
case 1:
_periodsperyear = (int) (12);
 break;
case 2:
_periodsperyear = (int) (4);
 break;
case 3:
_periodsperyear = (int) (2);
 break;
case 4:
_periodsperyear = (int) (1);
 break;
case 5:
_periodsperyear = (int) (12);
 break;
}
;
_html = _html+"<table><tr>";
// At least one integer digit and exactly two decimals, without grouping.
_html = _html+"<td>Deposit Amount</td><td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_deposit,(int) (1),(int) (2),(int) (2),__c.False)+"</td>";
_html = _html+"</tr><tr>";
_html = _html+"<td>Interest Rate</td><td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_intrate*100,(int) (1),(int) (2),(int) (2),__c.False)+" %p.a."+"</td>";
_html = _html+"</tr><tr>";
_html = _html+"<td>Period</td><td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_periodcount,(int) (1),(int) (0),(int) (0),__c.False)+" "+_periodicityint+"</td>";
_html = _html+"</tr><tr>";
_html = _html+"<td>Maturity Value</td><td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_mvalue,(int) (1),(int) (2),(int) (2),__c.False)+"</td>";
_html = _html+"</tr><tr>";
_html = _html+"<td>Interest Compounding</td><td align="+__c.QUOTE+"right"+__c.QUOTE+">"+_compoundingint+"</td>";
_html = _html+"</tr></table>";
_html = _html+"<br><br>";
_html = _html+"<table border=1 >";
_html = _html+"<tr>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">No."+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">Op. Balance"+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">Interest"+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">Cl.Balance"+"</td>";
_html = _html+"</tr>";
_inttot = 0;
_cnt = (int) (1);
_interest = 0;
_tot = 0;
if (_periodsperyear>=_interval) { 
// Per-period rate. Interest is charged at each cycle end on _tot, which has collected the balance
// once for each period in the cycle. Example: Months with Quarterly, 1000 at 8%: at i = 3 _tot is
// 3000 and the interest is 3000 × 0.08/12 = 20, that is 2% of 1000.
_rate1 = _intrate/(double)(_periodsperyear);
_cycles = (int) (__c.Floor(_periodcount/((double)_periodsperyear/(double)_interval)));
_leftover = (int) (__c.Floor(_periodcount-_cycles*((double)_periodsperyear/(double)_interval)));
// These two log lines print the cycle and leftover counts.
__c.LogImpl("52162785",BA.NumberToString(_cycles),0);
__c.LogImpl("52162786",BA.NumberToString(_leftover),0);
_i = _cnt;
_leftoverrow = _cnt;
while (_i <= _periodcount) {
_tot = _deposit+_tot;
// True at each cycle boundary, for example i = 3, 6, 9 when one cycle is 3 periods.
if (_i %((double)_periodsperyear/(double)_interval)==0) { 
_interest = _tot*_rate1;
_inttot = _inttot+_interest;
_tot = 0;
 };
// periods left over after the last full compounding cycle
if (_i>(double)(_cycles*_periodsperyear)/_interval) { 
_tot = 0;
// leftoverrow is never reset, so this inner loop covers the leftover periods only once. It also
// advances i, and interest is taken only at the final period.
while (_leftoverrow <= _leftover) {
_tot = _deposit+_tot;
if (_i==_periodcount) { 
_interest = _tot*_rate1;
_tot = 0;
_inttot = _inttot+_interest;
 };
if (_interest>0) { 
_html = _html+"<tr>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_i,(int) (1),(int) (0),(int) (0),__c.False)+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_deposit,(int) (1),(int) (2),(int) (2),__c.False)+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_interest,(int) (1),(int) (2),(int) (2),__c.False)+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_deposit+_interest,(int) (1),(int) (2),(int) (2),__c.False)+"</td>";
_html = _html+"</tr>";
_deposit = _deposit+_interest;
 };
_leftoverrow = _leftoverrow + 1;
_i = _i + 1;
_interest = 0;
}
;
 };
// For periods inside full cycles, a row is added only when interest was charged this period, that
// is at a cycle end, and the balance grows by that interest.
if (_i<=(double)(_cycles*_periodsperyear)/_interval) { 
if (_interest>0) { 
_html = _html+"<tr>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_i,(int) (1),(int) (0),(int) (0),__c.False)+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_deposit,(int) (1),(int) (2),(int) (2),__c.False)+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_interest,(int) (1),(int) (2),(int) (2),__c.False)+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_deposit+_interest,(int) (1),(int) (2),(int) (2),__c.False)+"</td>";
_html = _html+"</tr>";
_deposit = _deposit+_interest;
 };
_interest = 0;
_i = _i + 1;
 };
}
;
 }else {
// One row per compounding step, each charging balance × rate / steps per year.
_rate1 = _intrate/(double)_interval;
{
final int step79 = 1;
// The int cast truncates partial steps: 1.3 years monthly gives 15.6, so 15 rows.
final int limit79 = (int) (_interval*_periodcount/(double)_periodsperyear);
_i = _cnt ;
for (;_i <= limit79 ;_i = _i + step79 ) {
_interest = _deposit*_rate1;
_inttot = _inttot+_interest;
if (_interest>0) { 
_html = _html+"<tr>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_i,(int) (1),(int) (0),(int) (0),__c.False)+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_deposit,(int) (1),(int) (2),(int) (2),__c.False)+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_interest,(int) (1),(int) (2),(int) (2),__c.False)+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_deposit+_interest,(int) (1),(int) (2),(int) (2),__c.False)+"</td>";
_html = _html+"</tr>";
_deposit = _deposit+_interest;
 };
 }
};
 };
// The total row adds up all interest charged in either branch.
_html = _html+"<tr>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+""+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+"Total"+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+__c.NumberFormat2(_inttot,(int) (1),(int) (2),(int) (2),__c.False)+"</td>";
_html = _html+"<td align="+__c.QUOTE+"right"+__c.QUOTE+">"+""+"</td>";
_html = _html+"</tr>";
_html = _html+"</table>";
_html = _html+"</HTML>";
_webview1.LoadHtml(_html);
_webview1.RequestFocus();
// Deleting the old PDF before conversion means button6's existence check cannot pick up a report
// from an earlier calculation.
if (__c.File.Exists(_main._safedir,"FDReport.html")) { 
__c.File.Delete(_main._safedir,"FDReport.html");
 };
if (__c.File.Exists(_main._safedir,"FDReport.pdf")) { 
__c.File.Delete(_main._safedir,"FDReport.pdf");
 };
__c.File.WriteString(_main._safedir,"FDReport.html",_html);
_htmltopdf = new com.palmosoft.palmohtmltopdf.HtmlToPdf();
// The event prefix "htmltopdf" ties the converter's events to _htmltopdf_success.
_htmltopdf.Initialize(ba,"htmltopdf");
_htmltopdf.ConvertFromString(_html,_main._safedir,"FDReport.pdf");
_ph = new anywheresoftware.b4a.phone.Phone();
// Hides the soft keyboard for the activity that holds the root view, so the schedule is not
// covered.
_ph.HideKeyboard((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_root.getObject())));
// Sharing is enabled once conversion has been started; button6 still checks that the PDF exists
// before sending it.
_button6.setEnabled(__c.True);
return "";
}
}
