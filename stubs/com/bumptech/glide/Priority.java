// Stand-in for Glide's Priority: only its type is used (the options' priority(Priority) the app
// overrides).
package com.bumptech.glide;

public enum Priority {
}
