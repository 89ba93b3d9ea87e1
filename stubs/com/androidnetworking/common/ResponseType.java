// Stand-in for Fast Android Networking's ResponseType.
package com.androidnetworking.common;

public enum ResponseType {
    JSON_OBJECT
}
