/*
 * An Application subclass that overrides nothing, so it behaves as android.app.Application.
 */
package com.elneria.jblexp;

import android.app.Application;

public class ChBaseApplication extends Application {
}
