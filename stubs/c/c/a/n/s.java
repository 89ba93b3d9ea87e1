// Stand-in for Glide's Transformation (obfuscated name c.c.a.n.s).
package c.c.a.n;

public interface s<T> extends m {
}
