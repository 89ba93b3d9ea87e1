// Stand-in for Glide's Option (obfuscated name c.c.a.n.n): a key for a request option.
package c.c.a.n;

public class n<T> {
}
