/*
 * Empty class that exposes the QPhoneLibConstants values, such as QPhoneLib.NULL.
 */
package com.daldeno.QPhoneLib;

public class QPhoneLib implements QPhoneLibConstants {
}
