/*
 * Declares the empty interface K in package e.b, which has no members.
 */
package e.b;

public interface K {
}
