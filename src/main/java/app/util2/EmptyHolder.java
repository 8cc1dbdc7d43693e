/*
 * Empty class with no members, accepted by ExitClickListener's constructor.
 */
package app.util2;

public class EmptyHolder {
}
