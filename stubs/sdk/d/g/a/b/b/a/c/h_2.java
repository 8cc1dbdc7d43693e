// Stand-in for Google sign-in's table from a client's implementation (b_2.a(), counted from 1) to the way
// LoginButtonListener builds the sign-in intent: 1 the fallback screen, 2 the plain sign-in screen, 3 no implementation.
package d.g.a.b.b.a.c;

public class h_2 {
    public static final int[] a = {1, 2, 3};
}
