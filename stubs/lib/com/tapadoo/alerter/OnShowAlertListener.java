// Stand-in for Alerter 2.x OnShowAlertListener (com.tapadoo.alerter): called once the alert is shown.
package com.tapadoo.alerter;

public interface OnShowAlertListener {
    void onShow();
}
