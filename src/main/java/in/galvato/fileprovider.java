package in.galvato;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Shares the reports through androidx's FileProvider, authority in.galvato.provider: a file
 * copied into the shared folder is handed on by its content Uri.
 */
public class fileprovider extends B4AClass.ImplB4AClass {
public String _sharedfolder = "";
public String  _initialize(BA _ba) throws Exception{
ba = new BA(_ba, this, null, "in.galvato.fileprovider");
java.io.File _folder = new java.io.File(ba.context.getFilesDir(), "shared");
_folder.mkdirs();
_sharedfolder = _folder.getAbsolutePath();
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
return androidx.core.content.FileProvider.getUriForFile(ba.context, "in.galvato.provider", new java.io.File(_sharedfolder, _filename));
}
}
