/*
 * Builds the main page and links the three calculator sections to it. When the page manager raises
 * B4XPage_Created, the page loads its layout, sets its title, initializes each section and
 * registers it under an id. Each button click then asks b4xpages to show one of those ids.
 * _initialize has to run first, because it creates this page's BA and, through class_globals, the
 * section objects that _b4xpage_created initializes.
 */
package in.galvato;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The main page: three buttons that open the Fixed Deposit, Recurring Deposit and Loan sections.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub table is static. The first instance to initialize loads it by reflection, and every
     * later instance's BA reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once, so calling _initialize again keeps the first one but still
        // reruns class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "in.galvato.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Either branch runs _class_globals, which replaces the root and the three section fields
        // with new objects.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", in.galvato.b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public in.galvato.fdpage _fdpage = null;
public in.galvato.rdpage _rdpage = null;
public in.galvato.loanpage _loanpage = null;
public in.galvato.b4xpages _b4xpages = null;
/**
 * Each section is initialized before addpage registers it, so its own setup is complete by the
 * time b4xpages can show it.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("MainPage",ba);
_b4xpages._settitle(ba,this,"Interest Calculator");
_fdpage._initialize(ba);
_rdpage._initialize(ba);
_loanpage._initialize(ba);
// The sections' back buttons close them by these ids.
_b4xpages._addpage(ba,"FDPage",_fdpage);
_b4xpages._addpage(ba,"RDPage",_rdpage);
_b4xpages._addpage(ba,"LoanPage",_loanpage);
return "";
}
public String  _fdbutton_click() throws Exception{
_b4xpages._showpage(ba,"FDPage");
return "";
}
public String  _rdbutton_click() throws Exception{
_b4xpages._showpage(ba,"RDPage");
return "";
}
public String  _loanbutton_click() throws Exception{
_b4xpages._showpage(ba,"LoanPage");
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_fdpage = new in.galvato.fdpage();
_rdpage = new in.galvato.rdpage();
_loanpage = new in.galvato.loanpage();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Only B4XPAGE_CREATED is answered here, and the name is compared ignoring case. Any other name
 * returns SubNotFound so that the caller looks the sub up in the table.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
