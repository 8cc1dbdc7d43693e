// Stand-in for Google Play services' connection result (ConnectionResult, scrambled d.g.a.b.d.b_2).
// The stand-in client never fails to connect, so none is made.
package d.g.a.b.d;

public class b_2 {
}
