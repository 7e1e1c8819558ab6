// Stand-in for the XUI Views library's utilities: the pages only declare a field of it.
package in.galvato;

public class xuiviewsutils {
}
