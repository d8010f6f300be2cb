// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI): the code only declares fields of this type.
package com.umeng.socialize;

public class UMShareAPI {
}
