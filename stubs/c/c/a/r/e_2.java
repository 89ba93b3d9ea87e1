// Stand-in for Glide's RequestListener (obfuscated name c.c.a.r.e_2).
package c.c.a.r;

public interface e_2<R> {
}
