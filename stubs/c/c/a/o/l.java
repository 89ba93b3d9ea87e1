// Stand-in for Glide's Lifecycle (obfuscated name c.c.a.o.l) that a request manager is bound to.
package c.c.a.o;

public interface l {
}
