/*
 * CueBridge calls this on its handler's thread when the page reports buffering.
 */
package app.webbridge;

public interface BufferingListener
{
    void onBuffering();
}
