// Stand-in for Google Play services' task success listener (OnSuccessListener, scrambled d.g.a.b.m.e_2).
package d.g.a.b.m;

public interface e_2 {
    void onSuccess(Object result);
}
