/*
 * Stand-in for the zyyoona7 picker library's OnOptionsSelectedListener (not served by any reachable registry).
 */
package com.zyyoona7.picker.listener;

public interface OnOptionsSelectedListener<T> {
    void onOptionsSelected(int opt1Pos, T opt1Data, int opt2Pos, T opt2Data, int opt3Pos, T opt3Data);
}
