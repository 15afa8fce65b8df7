/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evberix.mobile.user.service;

class ServiceHolder {
}
