// Stand-in for Glide's Glide under its real name; with() forwards to the obfuscated c.c.a.c_2.
package com.bumptech.glide;

import android.content.Context;

import c.c.a.c_2;
import c.c.a.j;

public class Glide {
    public static j with(Context context) {
        return c_2.e(context);
    }
}
