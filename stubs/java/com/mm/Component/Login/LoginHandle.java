/* Stand-in for the maker's login component's handle type (which can't be had): an SDK login handle. */
package com.mm.Component.Login;

public class LoginHandle {
    public long handle;

    public LoginHandle(long handle) {
        this.handle = handle;
    }
}
