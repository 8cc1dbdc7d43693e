// Stand-in for Google Play services' result callback (ResultCallback, scrambled d.g.a.b.d.a.j).
package d.g.a.b.d.a;

public interface j {
    void a(i result);
}
