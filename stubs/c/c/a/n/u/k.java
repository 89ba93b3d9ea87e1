// Stand-in for Glide's DiskCacheStrategy (obfuscated name c.c.a.n.u.k).
package c.c.a.n.u;

public abstract class k {
}
