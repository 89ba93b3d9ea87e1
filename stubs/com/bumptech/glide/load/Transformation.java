// Stand-in for Glide's Transformation.
package com.bumptech.glide.load;

public interface Transformation<T> extends Key {
}
