// Stand-in for Glide's RequestManagerTreeNode (obfuscated name c.c.a.o.q).
package c.c.a.o;

public interface q {
}
