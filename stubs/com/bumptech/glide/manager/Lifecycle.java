// Stand-in for Glide's Lifecycle that a request manager is bound to.
package com.bumptech.glide.manager;

public interface Lifecycle {
}
