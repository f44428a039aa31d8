/*
 * One-method callback that receives a single result of type T.
 */
package app.core.util;

public interface ResultCallback<T> {
    void accept(T t);
}
