/*
 * An empty Serializable type, with no fields or methods of its own.
 */
package com.evberix.mobile.user.bean;

import java.io.Serializable;

public class BlankVoucherBean implements Serializable {

}
