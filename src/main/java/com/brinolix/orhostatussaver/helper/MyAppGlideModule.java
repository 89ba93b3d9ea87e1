package com.brinolix.orhostatussaver.helper;

import c.c.a.p.a_2;

/**
 * Declares no members, and all behaviour comes from the base class.
 */
public class MyAppGlideModule extends a_2 {
}
