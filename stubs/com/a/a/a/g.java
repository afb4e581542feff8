/* Stand-in for the listener of a multitouch gesture library's shove detector (library not served here). */
package com.a.a.a;

public abstract class g {

    /** Called for each shove that detector measures. */
    public abstract boolean a(e detector);
}
