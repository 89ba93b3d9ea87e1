// Stand-in for Glide's RequestOptions (obfuscated name c.c.a.r.f_2).
package c.c.a.r;

public class f_2 extends a_2<f_2> {
}
