package in.galvato;

/**
 * The starter service's module. The pages only declare a field of it.
 */
public class starter {
}
