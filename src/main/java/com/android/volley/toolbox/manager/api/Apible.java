/*
 * Empty marker type shared by the request wrapper classes in this package.
 */
package com.android.volley.toolbox.manager.api;

public interface  Apible {

}
