// Stand-in for the B4XCollections library: the pages only declare a field of it.
package in.galvato;

public class b4xcollections {
}
