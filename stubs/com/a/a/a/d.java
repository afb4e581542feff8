/* Stand-in for the listener of a multitouch gesture library's move detector (library not served here). */
package com.a.a.a;

public abstract class d {

    /** Called for each move that detector measures. */
    public abstract boolean a(b detector);
}
