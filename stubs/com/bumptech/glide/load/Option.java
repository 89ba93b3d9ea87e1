// Stand-in for Glide's Option: a key for a request option.
package com.bumptech.glide.load;

public class Option<T> {
}
