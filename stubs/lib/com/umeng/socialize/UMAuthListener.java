// Stand-in for Umeng share (com.umeng.socialize.UMAuthListener): the code only declares fields of this type.
package com.umeng.socialize;

public interface UMAuthListener {
}
