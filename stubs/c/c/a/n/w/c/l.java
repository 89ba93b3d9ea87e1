// Stand-in for Glide's DownsampleStrategy (obfuscated name c.c.a.n.w.c.l).
package c.c.a.n.w.c;

public abstract class l {
}
