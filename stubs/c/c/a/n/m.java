// Stand-in for Glide's Key (obfuscated name c.c.a.n.m), used as a request's signature.
package c.c.a.n;

public interface m {
}
