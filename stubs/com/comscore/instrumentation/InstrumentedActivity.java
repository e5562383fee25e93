package com.comscore.instrumentation;

import android.app.Activity;

/**
 * Plain stand-in for the old comScore API's measured activity base class (the served comScore 6.x no longer
 * has it): a plain Activity that measures nothing.
 */
public class InstrumentedActivity extends Activity {
}
