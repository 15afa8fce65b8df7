/*
 * An empty package-private class with no fields or methods.
 */
package com.evberix.mobile.user.adapter;

class Placeholder
{
}
