// Stand-in for the Play services Continuation (obfuscated name c.f.a.b.j.a): turns a completed task
// into the next task.
package c.f.a.b.j;

public interface a {
    h a(h task) throws Exception;
}
