/* Stand-in for exomedia's OnCompletionListener (exomedia is not served by any registry): called by
 * the stand-in VideoView when the media it plays reaches its end. */
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
