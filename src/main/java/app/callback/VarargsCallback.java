/*
 * Single-method callback that receives any number of arguments as one Object array.
 */
package app.callback;

public interface VarargsCallback {
    void accept(Object... args);
}
