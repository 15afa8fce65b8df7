// Stand-in for the Baidu location SDK (device not rebuilt): the readable listener name, a kind of n.
package com.baidu.location;

public interface BDLocationListener extends n {
}
