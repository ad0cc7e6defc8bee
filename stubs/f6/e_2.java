// Stand-in for the gms tasks' OnCompleteListener as the code's tasks (f6.TaskImpl) call it.
package f6;

public interface e_2 {
    void onComplete(j_2 task);
}
