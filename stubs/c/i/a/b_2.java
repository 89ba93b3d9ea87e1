// Stand-in for ScrollGalleryView's MediaInfo (obfuscated name c.i.a.b_2): one gallery entry, shown
// through its loader a.
package c.i.a;

public class b_2 {
    public c.i.a.e.a_2 a;
}
