/*
 * Declares an empty class with no fields or methods.
 */
package com.brilevio.t20_worldcup_quick.Utility;

public class
ParamsEnum {
}
