// Stand-in for the DateUtils library: the pages only declare a field of it.
package b4a.example;

public class dateutils {
}
