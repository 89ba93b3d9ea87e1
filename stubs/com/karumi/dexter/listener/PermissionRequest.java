// Stand-in for Dexter's PermissionRequest: one permission being asked for.
package com.karumi.dexter.listener;

public class PermissionRequest {
}
