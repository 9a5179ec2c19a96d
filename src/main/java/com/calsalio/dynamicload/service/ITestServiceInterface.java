/*
 * Declares one method, sum, that takes two ints and returns an int.
 */
package com.calsalio.dynamicload.service;

public interface ITestServiceInterface {
	int sum(int i, int j);
}
