// Stand-in for Fast Android Networking's DefaultExecutorSupplier (obfuscated name c.b.b.c_2):
// a runs network requests, b immediate ones.
package c.b.b;

public class c_2 {
    public final a_2 a = new a_2(3);
    public final a_2 b = new a_2(2);
}
