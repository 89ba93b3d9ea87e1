// Stand-in for the Play services OnCompleteListener (obfuscated name c.f.a.b.j.c_2).
package c.f.a.b.j;

public interface c_2 {
    void a(h task);
}
