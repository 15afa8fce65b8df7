/*
 * Package-private class with no members, fields or behaviour of its own.
 */
package com.evberix.mobile.user;

class EmptyMarker {}
