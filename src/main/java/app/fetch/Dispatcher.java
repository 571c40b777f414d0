/*
 * Contract for obtaining a value of type T from a Task, whose create method produces it.
 */
package app.fetch;

public interface Dispatcher {
    <T> T fetch(Dispatcher.Task<T> task);

    interface Task<T> {
        T create();
    }
}
