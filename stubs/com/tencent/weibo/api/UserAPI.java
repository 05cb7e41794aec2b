// Stand-in for the Tencent Weibo SDK's user API: the post screen declares one and calls nothing on it.
package com.tencent.weibo.api;

public class UserAPI {
}
