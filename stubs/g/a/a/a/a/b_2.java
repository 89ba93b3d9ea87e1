// Stand-in for commons-io's FileFileFilter (obfuscated name g.a.a.a.a.b_2): c accepts regular files.
package g.a.a.a.a;

import org.apache.commons.io.filefilter.FileFileFilter;

public class b_2 extends FileFileFilter {
    public static final b_2 c = new b_2();
}
