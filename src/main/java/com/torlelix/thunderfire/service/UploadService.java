/*
 * Adds only one member to the class it extends: the public constant DEFAULT_CODE, equal to zero.
 */
package com.torlelix.thunderfire.service;

import f.j.a.g_2;

/**
 * 上传服务
 */
public class UploadService extends g_2 {
    public static final int DEFAULT_CODE = 0;
}
