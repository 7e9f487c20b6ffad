/*
 * Holds the API key and secret as public, non-final static strings that any class can read or
 * reassign.
 */
package com.example.song.myhowold;

public class Constant {
    public static String KEY = "YOUR_API_KEY";// 这里填写你创建的应用的api
    // key,可在http://www.faceplusplus.com/获取（登陆-》您的应用然后创建应用）
    public static String SECRET = "YOUR_API_SECRET";// 这里填写你创建的应用的api
    // secret,可在http://www.faceplusplus.com/获取（登陆-》您的应用然后创建应用）
}
