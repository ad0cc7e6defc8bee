// Stand-in for the gms tasks' Task as the code's own listeners see it (the served Task has no j/g/h): TaskImpl is the task.
package f6;

public abstract class j_2 {
    /** isSuccessful. */
    public abstract boolean j();

    /** getException. */
    public abstract Exception g();

    /** getResult. */
    public abstract Object h();
}
