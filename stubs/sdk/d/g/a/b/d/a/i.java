// Stand-in for Google Play services' result of a call (Result, scrambled d.g.a.b.d.a.i).
package d.g.a.b.d.a;

public interface i {
}
