// Stand-in for Google Play services' task failure listener (OnFailureListener, scrambled d.g.a.b.m.d_2).
package d.g.a.b.m;

public interface d_2 {
    void onFailure(Exception e);
}
