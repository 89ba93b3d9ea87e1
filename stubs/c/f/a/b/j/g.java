// Stand-in for the Play services SuccessContinuation (obfuscated name c.f.a.b.j.g): turns a
// successful result into the next task.
package c.f.a.b.j;

public interface g {
    h a(Object result) throws Exception;
}
