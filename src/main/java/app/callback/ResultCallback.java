/*
 * Receives one boolean success flag and one string of information per call.
 */
package app.callback;

public interface ResultCallback {

    void onResult(boolean isSuccess, String info);
}
