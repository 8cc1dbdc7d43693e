// Stand-in for Google sign-in's API (GoogleSignInApi, scrambled d.g.a.b.b.a.c.a_2); the app reaches its calls through g_2.
package d.g.a.b.b.a.c;

public interface a_2 {
}
