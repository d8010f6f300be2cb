// Stand-in for Tencent's QQ open SDK (com.tencent.tauth.UiError): why a QQ request failed.
package com.tencent.tauth;

public class UiError {

    public final String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
