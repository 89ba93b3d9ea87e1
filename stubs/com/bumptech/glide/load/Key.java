// Stand-in for Glide's Key, used as a request's signature.
package com.bumptech.glide.load;

public interface Key {
}
