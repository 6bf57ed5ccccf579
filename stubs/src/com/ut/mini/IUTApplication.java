/* Stand-in for the analytics SDK's description of the app, handed in at start. */
package com.ut.mini;

public interface IUTApplication {
}
