/*
 * Declares an empty class with no fields or methods.
 */
package com.calsalio.clife.ui;

public class BaseActivity {
}
