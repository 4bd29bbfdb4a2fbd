/*
 * Declares an Application subclass with no fields or overrides, so it behaves exactly like the
 * base Application.
 */
package com.evromex.enumdam.controller;

import android.app.Application;

public class AppController extends Application {

}
