/*
 * Holds an empty class with no fields or methods, so it does nothing.
 */
package com.calsalio.clife.network.api.thirdlogin;

public class ThirdLoginApi {
}
