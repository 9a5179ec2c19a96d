/*
 * Empty class; ShareApi writes its request paths inline instead.
 */
package com.calsalio.linnei.share;

public class Urls {
}
