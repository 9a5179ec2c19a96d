/*
 * Declares a class with no fields or methods.
 */
package com.calsalio.clife.network.api.device.aroma;

public class AromaApi {
}
