/*
 * Declares one callback through which an error string is passed to implementers.
 */
package com.calsalio.dynamicload.clife.interfaces;

public interface SubmitInterface {

	public void ErrorCallinitView(String str);
}
