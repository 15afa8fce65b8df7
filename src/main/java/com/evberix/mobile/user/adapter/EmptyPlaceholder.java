package com.evberix.mobile.user.adapter;

/**
 * 占位符
 */
class EmptyPlaceholder {

}
