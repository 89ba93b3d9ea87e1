// Stand-in for Fast Android Networking's ANError (obfuscated name c.b.d.a): why a request failed.
package c.b.d;

public class a extends Exception {
    public a(String message) {
        super(message);
    }
}
