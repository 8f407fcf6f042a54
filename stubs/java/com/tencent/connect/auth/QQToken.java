/*
 * Stand-in for the QQ open SDK's session token (no registry serves that SDK); it holds nothing,
 * since no one is signed in.
 */
package com.tencent.connect.auth;

public class QQToken {
}
