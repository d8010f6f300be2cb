// Stand-in for Tencent's QQ open SDK (com.tencent.tauth.IUiListener): result of a QQ request.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
